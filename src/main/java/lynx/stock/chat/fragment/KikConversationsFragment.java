package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;

/**
 * The chat list, the logged-in user's home screen.
 */
public class KikConversationsFragment extends KikIqFragmentBase {

    /** Opens the chat list. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikConversationsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversations, container, false);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_chats;
    }
}
