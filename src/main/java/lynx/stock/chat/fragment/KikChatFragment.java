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
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import com.fenterex.view.adapters.BotsListAdapter;

import lynx.stock.R;
import lynx.stock.chat.presentation.InlineBotPresenter;
import lynx.stock.chat.presentation.InlineBotPresenterImpl;
import lynx.stock.chat.view.InlineBotListView;
import lynx.stock.chat.view.MessageComposeViewImpl;
import lynx.stock.gallery.vm.AbstractGalleryListItemViewModel;
import lynx.stock.internal.platform.PlatformHelper;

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
    @Inject
    protected kik.core.manager.ConversationCache _botRepository;
    @Inject
    protected kik.core.interfaces.ExperimentManager _abManager;
    @Inject
    protected com.zenlafen.stock.Mixpanel _mixpanel;
    @Inject
    protected kik.core.interfaces.RosterStore _profileStore;
    @Inject
    @javax.inject.Named("ContactImageLoader")
    protected com.fenterex.cache.KikVolleyImageLoader _contactImageLoader;

    private final KikChatFragmentBundle args = new KikChatFragmentBundle();
    private final List<String> shownMessages = new ArrayList<>();
    /** The message of each row shown. */
    private final List<Message> shownRows = new ArrayList<>();
    private MessageList conversation;
    private ListView messageList;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private InlineBotPresenter inlineBots;
    private lynx.stock.videochat.VideoChatViewController videoChat;
    @Inject
    protected lynx.stock.videochat.VideoChatSession _videoChat;
    @Inject
    protected kik.core.video.ConvoVideoApi _convoVideoApi;
    @Inject
    protected lynx.stock.chat.AppForegroundSource _foreground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first: the base's onCreate registers the lifecycle events, which need _convoManager.
        getCoreComponent().injectKikChatFragment(this);
        super.onCreate(savedInstanceState);
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        messageList = (ListView) view.findViewById(R.id.chat_message_list);
        input = (EditText) view.findViewById(R.id.chat_input);
        InlineBotListView menu = (InlineBotListView) view.findViewById(R.id.inline_bot_suggestion_list);
        inlineBots = new InlineBotPresenterImpl(_botRepository, menu, _abManager, _mixpanel, _profileStore, args.getJid());
        menu.setBotsAdapter(new BotsListAdapter(inflater.getContext(), _contactImageLoader, _profileStore, _mixpanel, inlineBots));
        MessageComposeViewImpl.attach(input, inlineBots);
        // The chat exists before the video bar reads its type.
        getConversation();
        videoChat = new lynx.stock.videochat.VideoChatViewController(view, (lynx.stock.chat.activity.FragmentWrapperActivity) getActivity(),
                _videoChat, _convoVideoApi, _profileStore.getContactOrNull(args.getJid(), false), _convoManager, false,
                _foreground.getForegroundEvents(), null);
        ((TextView) view.findViewById(R.id.chat_title)).setText(args.getJid());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, shownMessages);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener((parent, row, position, id) -> openMedia(shownRows.get(position)));
        view.findViewById(R.id.chat_send_button).setOnClickListener(v -> sendTypedMessage());
        view.findViewById(R.id.chat_notifications_button).setOnClickListener(
                v -> startFragmentForResult(new NotificationsFragment.NotificationsFragmentBundle().setJid(args.getJid())));
        refreshChat(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (inlineBots != null) {
            inlineBots.detach();
        }
        if (videoChat != null) {
            videoChat.destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected void registerLifecycleEvents(SubscriptionBag bag) {
        super.registerLifecycleEvents(bag);
        if (_convoManager != null) {
            bag.add(_convoManager.getIncomingMessages(), KikChatEventListener.create(this));
            bag.add(_convoManager.getUpdateEvents(), KikChatEventListener.create(this));
        }
        // Media picked in the trays (GIFs, camera) comes back through the platform helper.
        bag.add(PlatformHelper.getInstance().getOutgoingContent(), (sender, out) -> {
            if (!out.forwarded) {
                sendContent(out.message);
            }
        });
    }

    /** What the gallery tray is handed: it sends the item picked to this chat. */
    public Listener getGalleryListener() {
        return item -> {
            if (item instanceof AbstractGalleryListItemViewModel.ContentItem) {
                sendContent(((AbstractGalleryListItemViewModel.ContentItem) item).content);
            }
        };
    }

    /** Sends a picked piece of media to the conversation; the trays may call from a worker thread. */
    void sendContent(ContentMessage content) {
        MessageList convo = getConversation();
        if (content == null || convo == null) {
            return;
        }
        Message message = Message.createText(null);
        message.addAttachment(content);
        _convoManager.addMessageTo(convo, message);
        _convoManager.sendMessage(message);
        runOnUiIfAttached(KikChatRefreshTask.create(this));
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

    /** A tapped photo or video opens in the media viewer. */
    void openMedia(Message message) {
        if (MessageAttachment.getAttachment(message, ContentMessage.class) != null) {
            MediaViewerFragment.show(getActivity(), args.getJid(), message.getId());
        }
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
        fragment.shownRows.clear();
        MessageList convo = fragment.getConversation();
        if (convo != null) {
            for (Message message : convo.getMessages()) {
                ContentMessage content = MessageAttachment.getAttachment(message, ContentMessage.class);
                String text = message.getText() != null ? message.getText() : content == null ? null
                        : fragment.getString(content.isVideo() ? R.string.chat_row_video : R.string.chat_row_photo);
                if (text != null) {
                    fragment.shownMessages.add(text);
                    fragment.shownRows.add(message);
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
