package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.events.SubscriptionBag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import lynx.stock.R;

/**
 * A chat: shows the conversation's messages as they come and go, and sends what is typed.
 */
public class KikChatFragment extends KikIqFragmentBase {

    /** Opens the chat with one conversation. */
    public static final class KikChatFragmentBundle extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_JID = "KikChatFragment.jid";
        static final String KEY_GROUP = "KikChatFragment.isGroup";

        public KikChatFragmentBundle setJid(String jid) {
            putString(KEY_JID, jid);
            return this;
        }

        public String getJid() {
            return getString(KEY_JID);
        }

        public KikChatFragmentBundle setConversation(MessageList conversation, GroupStore groups) {
            setJid(conversation.getOwnerId());
            putBoolean(KEY_GROUP, groups != null && groups.findGroup(conversation.getOwnerId(), false) != null);
            return this;
        }

        public boolean isGroup() {
            return getBoolean(KEY_GROUP, false);
        }

        public KikChatFragmentBundle build() {
            return this;
        }
    }

    /** What the chat's trays hand back to the chat. */
    public interface Callback {
        void onContentSelected(Object content);
    }

    /** What the sticker tray hands back to the chat. */
    public interface ChatCallback {
        void onStickerSelected(Object sticker);
    }

    /** What the gallery tray hands back to the chat. */
    public interface Listener {
        void call(Object item);
    }

    /** What the smiley tray hands back to the chat; the tray's view model takes it as the chat's callback. */
    public interface SmileyTrayCallback extends ChatCallback {
        boolean isMaximized(int tray);

        void onSmileySelected(Object smiley, boolean fromAlternateTray);

        void onPopupClosed(boolean restoreKeyboard);
    }

    @Inject
    protected IConversation _convoManager;

    private final KikChatFragmentBundle args = new KikChatFragmentBundle();
    private final List<String> shownMessages = new ArrayList<>();
    private MessageList conversation;
    private ListView messageList;
    private EditText input;
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikChatFragment(this);
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        messageList = (ListView) view.findViewById(R.id.chat_message_list);
        input = (EditText) view.findViewById(R.id.chat_input);
        ((TextView) view.findViewById(R.id.chat_title)).setText(args.getJid());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, shownMessages);
        messageList.setAdapter(adapter);
        view.findViewById(R.id.chat_send_button).setOnClickListener(v -> sendTypedMessage());
        refreshChat(this);
        return view;
    }

    @Override
    protected void registerLifecycleEvents(SubscriptionBag bag) {
        super.registerLifecycleEvents(bag);
        if (_convoManager != null) {
            bag.add(_convoManager.getIncomingMessages(), KikChatEventListener.create(this));
            bag.add(_convoManager.getUpdateEvents(), KikChatEventListener.create(this));
        }
    }

    public MessageList getConversation() {
        if (conversation == null && _convoManager != null && args.getJid() != null) {
            conversation = _convoManager.getConversation(args.getJid());
        }
        return conversation;
    }

    /** Sends the typed text to the conversation and clears the field; blank text sends nothing. */
    void sendTypedMessage() {
        String text = input.getText().toString().trim();
        MessageList convo = getConversation();
        if (text.length() == 0 || convo == null) {
            return;
        }
        Message message = Message.createText(text);
        _convoManager.addMessageTo(convo, message);
        _convoManager.sendMessage(message);
        input.setText("");
        refreshChat(this);
    }

    /** The conversation changed: shows it again on the UI thread. */
    static void handleEvent(KikChatFragment fragment) {
        fragment.runOnUiIfAttached(KikChatRefreshTask.create(fragment));
    }

    /** Shows the conversation's messages, oldest first. */
    static void refreshChat(KikChatFragment fragment) {
        if (fragment.adapter == null) {
            return;
        }
        fragment.shownMessages.clear();
        MessageList convo = fragment.getConversation();
        if (convo != null) {
            for (Message message : convo.getMessages()) {
                if (message.getText() != null) {
                    fragment.shownMessages.add(message.getText());
                }
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.messageList.setSelection(fragment.shownMessages.size() - 1);
    }

    /** A screen opened from the chat closed with a result: the chat is shown again. */
    static Object handleBundle(KikChatFragment fragment, Bundle result) {
        fragment.runOnUiIfAttached(KikChatRefreshTask.create(fragment));
        return result;
    }

    static void postView(KikChatFragment fragment, View view) {
        if (view != null) {
            view.post(KikChatViewRefreshTask.create(fragment, view));
        }
    }

    static void refreshView(KikChatFragment fragment, View view) {
        view.requestLayout();
        refreshChat(fragment);
    }

    /** The tooltip was tapped: it is dismissed and the chat gets the input focus. */
    static void handleTooltip(KikChatFragment fragment) {
        if (fragment.input != null) {
            fragment.input.requestFocus();
        }
    }
}
