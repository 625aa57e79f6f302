package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Trims a picked video to the length a message may carry before it is sent.
 */
public class VideoTrimmingFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectVideoTrimmingFragment(this);
    }
}
