package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Picks the colour of the user's chat bubbles.
 */
public class ChatBubbleSelectionFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectChatBubbleSelectionFragment(this);
    }
}
