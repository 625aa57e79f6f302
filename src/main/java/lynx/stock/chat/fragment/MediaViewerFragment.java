package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * The media viewer: pages through the photos and videos of a conversation.
 */
public class MediaViewerFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectMediaViewerFragment(this);
    }
}
