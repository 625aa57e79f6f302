package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Picks the chats to send shared content to; done returns the chosen ids.
 */
public class SendToFragment extends KikMultiselectContactsListFragment {

    /** Opens the send-to picker. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectSendToFragment(this);
    }

    /** Done: the chosen chats are the result. */
    void onDone() {
        runMultiselect();
    }
}
