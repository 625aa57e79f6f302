package lynx.stock.chat.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;
import android.widget.EditText;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.view.adapters.BotsListAdapter;
import com.fenterex.view.adapters.MediaTrayTabAdapter;
import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.smileys.Smiley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.Unbinder;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;
import kik.core.manager.BotSearchManager;
import kik.core.manager.InlineBotRepository;
import kik.core.net.outgoing.ReadReceiptRequest;
import kik.core.video.ConvoVideoApi;

import lynx.stock.R;
import lynx.stock.chat.AppForegroundSource;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.presentation.BotSearchPresenterImpl;
import lynx.stock.chat.presentation.InlineBotPresenter;
import lynx.stock.chat.presentation.InlineBotPresenterImpl;
import lynx.stock.chat.presentation.MediaTrayPresenterImpl;
import lynx.stock.chat.presentation.SuggestedResponsePresenter;
import lynx.stock.chat.view.BotSearchViewImpl;
import lynx.stock.chat.view.InlineBotListView;
import lynx.stock.chat.view.MessageComposeViewImpl;
import lynx.stock.chat.view.SuggestedResponseBar;
import lynx.stock.chat.view.SuggestedResponseRecyclerView;
import lynx.stock.chat.vm.messaging.AudioRecordingViewModel;
import lynx.stock.chat.vm.messaging.MessageListViewModelImpl;
import lynx.stock.chat.vm.profile.ProfileBuilder;
import lynx.stock.chat.vm.widget.ChatCoverViewModel;
import lynx.stock.chat.vm.widget.ResponseStickerListViewModel;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.gallery.GalleryCursorLoader;
import lynx.stock.gallery.SelectionModel;
import lynx.stock.gallery.SelectionModelImpl;
import lynx.stock.gallery.vm.AbstractGalleryListItemViewModel;
import lynx.stock.gallery.vm.GalleryWidgetViewModel;
import lynx.stock.gifs.api.GifApiProvider;
import lynx.stock.gifs.vm.GifSearchBarViewModel;
import lynx.stock.gifs.vm.GifTrendingResultsViewModel;
import lynx.stock.gifs.vm.GifWidgetViewModel;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.videochat.VideoChatViewController;
import lynx.stock.widget.SmileyWidget;
import lynx.stock.widget.StickerWidget;

import rx.Observable;

/**
 * A chat: shows the conversation's messages as bubbles (activity_chat, bound to the chat's
 * MessageListViewModelImpl) as they come and go, and sends what is typed.
 */
public class KikChatFragment extends KikIqFragmentBase {

    /** Opens the chat with one conversation. */
    public static final class KikChatFragmentBundle extends FragmentBase.FragmentBundle {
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
    protected InlineBotRepository _botRepository;
    @Inject
    protected ExperimentManager _abManager;
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected RosterStore _profileStore;
    @Inject
    @Named("ContactImageLoader")
    protected KikVolleyImageLoader _contactImageLoader;

    private final KikChatFragmentBundle args = new KikChatFragmentBundle();
    private final MediaPages trays = new MediaPages();
    private MessageList conversation;
    private EditText input;
    private MessageListViewModelImpl messages;
    private ChatCoverViewModel cover;
    /** The media trays the chat opens; the camera tray is a CameraFragment in R.id.tray. */
    public GifTrendingResultsViewModel gifTray;
    private GifSearchBarViewModel gifSearchBar;
    public GifWidgetViewModel gifWidget;
    public GalleryWidgetViewModel galleryTray;
    public AudioRecordingViewModel voiceTray;
    private InlineBotPresenter inlineBots;
    @Inject
    protected BotSearchManager _botSearch;
    @Inject
    protected SuggestedResponsePresenter _suggestedResponses;
    private BotSearchPresenterImpl botSearch;
    SuggestedResponseBar suggestions;
    public VideoChatViewController videoChat;
    /** The composer: what the trays picked is attached to the message being written and sent with it. */
    public MediaTrayPresenterImpl mediaTray;
    private Unbinder mediaTrayViews;
    @Inject
    protected VideoChatSession _videoChat;
    @Inject
    protected ConvoVideoApi _convoVideoApi;
    @Inject
    protected AppForegroundSource _foreground;
    @Inject
    protected ICommunication _communication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first: the base's onCreate registers the lifecycle events, which need _convoManager.
        getCoreComponent().injectKikChatFragment(this);
        super.onCreate(savedInstanceState);
        args.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityChatBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_chat, container, false);
        View view = binding.getRoot();
        input = (EditText) view.findViewById(R.id.txt_new_message);
        mediaTray = new MediaTrayPresenterImpl();
        mediaTrayViews = mediaTray.attach(view);
        InlineBotListView menu = binding.inlineBotListView;
        inlineBots = new InlineBotPresenterImpl(_botRepository, menu, _abManager, _mixpanel, _profileStore, args.getJid());
        menu.setBotsAdapter(new BotsListAdapter(inflater.getContext(), _contactImageLoader, _profileStore, _mixpanel, inlineBots));
        MessageComposeViewImpl.attach(input, inlineBots);
        // The chat exists before the video bar reads its type.
        getConversation();
        videoChat = new VideoChatViewController(view, (FragmentWrapperActivity) getActivity(),
                _videoChat, _convoVideoApi, _profileStore.getContactOrNull(args.getJid(), false), _convoManager, false,
                _foreground.getForegroundEvents(), null);
        messages = new MessageListViewModelImpl(args.getJid());
        messages.attach(getCoreComponent(), getNavigator());
        cover = new ChatCoverViewModel(args.getJid());
        cover.attach(getCoreComponent(), getNavigator());
        binding.setVariable(14, messages);
        binding.setViewModel(cover);
        binding.talkToCoverBinding.setViewModel(cover);
        ResponseStickerListViewModel responseStickers = attachVm(new ResponseStickerListViewModel(args.getJid(), false));
        responseStickers.setMediaTrayPresenter(mediaTray);
        binding.talkToCoverBinding.setStateViewModel(responseStickers);
        view.findViewById(R.id.gif_tray_button).setOnClickListener(v -> openGifTray());
        view.findViewById(R.id.gallery_tray_button).setOnClickListener(v -> openGalleryTray());
        view.findViewById(R.id.camera_tray_button).setOnClickListener(v -> openCameraTray());
        view.findViewById(R.id.bot_search_button).setOnClickListener(v -> openBotSearch());
        suggestions = new SuggestedResponseBar((SuggestedResponseRecyclerView) view.findViewById(R.id.suggested_response_list_view), _suggestedResponses, _convoManager, args.getJid());
        suggestions.attach(getCoreComponent(), getNavigator());
        binding.mediaTrayBinding.setSuggestedResponsesViewModel(suggestions);
        // the media bar, bound as the root's child, sits at the foot of the chat's column, so the list
        // and the trays above it stay clear of it however tall it grows
        View bar = binding.mediaTrayBinding.getRoot();
        ((ViewGroup) bar.getParent()).removeView(bar);
        ((ViewGroup) view.findViewById(R.id.chat_column)).addView(bar);
        MediaTrayTabAdapter pages = new MediaTrayTabAdapter(getChildFragmentManager());
        StickerWidget stickers = new StickerWidget();
        stickers.setChatCallback(trays);
        pages.addTab("stickers", MediaPages.STICKERS, stickers);
        SmileyWidget smileys = new SmileyWidget();
        smileys.setChatCallback(trays);
        pages.addTab("smileys", MediaPages.SMILEYS, smileys);
        binding.mediaTrayBinding.mediaViewPager.setAdapter(pages);
        view.findViewById(R.id.sticker_tab_icon).setOnClickListener(v -> openMediaPage(MediaPages.STICKERS));
        view.findViewById(R.id.smiley_tab_icon).setOnClickListener(v -> openMediaPage(MediaPages.SMILEYS));
        voiceTray = attachVm(new AudioRecordingViewModel(Observable.fromCallable(() -> ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED), AsyncTask.THREAD_POOL_EXECUTOR, PlatformHelper.getInstance()));
        binding.mediaTrayBinding.mediaBarInner.audioTrayInner.setViewModel(voiceTray);
        binding.executePendingBindings();
        view.findViewById(R.id.button_send_message).setOnClickListener(v -> sendTypedMessage());
        view.findViewById(R.id.chat_notifications_button).setOnClickListener(
                v -> startFragmentForResult(new NotificationsFragment.NotificationsFragmentBundle().setJid(args.getJid())));
        binding.titleText.setOnClickListener(v -> openInfo());
        refreshChat(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        markShownRead();
    }

    /** The incoming messages the open chat shows are read now: the chat is marked read and their senders get a read receipt. */
    void markShownRead() {
        MessageList convo = getConversation();
        if (convo == null || !isResumed()) {
            return;
        }
        List<String> read = new ArrayList<>();
        for (Message m : new ArrayList<>(convo.getMessages())) {
            if (m.isIncoming() && !m.wasRead()) {
                m.setWasRead(true);
                read.add(m.getId());
            }
        }
        if (!read.isEmpty()) {
            _convoManager.markChatsRead(Collections.singletonList(convo));
            _communication.sendPacket(new ReadReceiptRequest(read));
        }
    }

    @Override
    public void onDestroyView() {
        if (inlineBots != null) {
            inlineBots.detach();
        }
        if (videoChat != null) {
            videoChat.destroy();
        }
        if (messages != null) {
            messages.detach();
            cover.detach();
        }
        if (botSearch != null) {
            botSearch.detach();
        }
        _suggestedResponses.detach();
        suggestions.detach();
        if (mediaTrayViews != null) {
            mediaTrayViews.unbind();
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
        // Media picked in the trays (GIFs, camera, voice) comes back through the platform helper
        // and is attached to the message being written.
        bag.add(PlatformHelper.getInstance().getOutgoingContent(), (sender, out) -> {
            if (!out.forwarded && mediaTray != null) {
                mediaTray.handleContentMessage(out.message);
            }
        });
    }

    /** What the gallery tray is handed: it attaches the item picked to the message being written. */
    public Listener getGalleryListener() {
        return item -> {
            if (item instanceof AbstractGalleryListItemViewModel.ContentItem) {
                mediaTray.handleContentMessage(((AbstractGalleryListItemViewModel.ContentItem) item).content);
            }
        };
    }

    /** Sends one attached piece of media to the conversation. */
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

    /** Opens one media tray page in R.id.tray in place of the one open before (0: none); the sticker and smiley pages close. */
    ViewDataBinding showTray(int layout) {
        Fragment page = getChildFragmentManager().findFragmentById(R.id.tray);
        if (page != null) {
            getChildFragmentManager().beginTransaction().remove(page).commitNow();
        }
        ViewGroup tray = (ViewGroup) getView().findViewById(R.id.tray);
        tray.removeAllViews();
        getView().findViewById(R.id.media_item_area).setVisibility(View.GONE);
        return layout == 0 ? null : DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, tray, true);
    }

    /** What the sticker and smiley trays, pages of the media bar's pager, hand back: a picked sticker is sent, a smiley goes into the text. */
    final class MediaPages implements SmileyTrayCallback {
        static final int STICKERS = 0;
        static final int SMILEYS = 1;

        @Override
        public void onStickerSelected(Object sticker) {
            sendContent((ContentMessage) sticker);
        }

        @Override
        public boolean isMaximized(int tray) {
            return false;
        }

        @Override
        public void onSmileySelected(Object smiley, boolean fromAlternateTray) {
            input.getText().insert(Math.max(0, input.getSelectionStart()), ((Smiley) smiley).getText());
        }

        @Override
        public void onPopupClosed(boolean restoreKeyboard) {
            if (restoreKeyboard) {
                input.requestFocus();
            }
        }
    }

    /** A tray tab was tapped: its page opens in the media bar (the other trays close), or closes when it is open. */
    void openMediaPage(int page) {
        ViewPager pages = (ViewPager) getView().findViewById(R.id.media_item_area);
        boolean open = pages.getVisibility() != View.VISIBLE || pages.getCurrentItem() != page;
        showTray(0);
        pages.setVisibility(open ? View.VISIBLE : View.GONE);
        pages.setCurrentItem(page, false);
    }

    void openGifTray() {
        if (gifTray == null) {
            gifTray = attachVm(new GifTrendingResultsViewModel(new GifApiProvider(), null, picked -> showTray(0), null));
            gifSearchBar = new GifSearchBarViewModel();
            getCoreComponent().injectGifSearchBarViewModel(gifSearchBar);
            gifWidget = attachVm(new GifWidgetViewModel(gifTray, gifSearchBar, picked -> showTray(0)));
        }
        ViewDataBinding tray = showTray(R.layout.gif_widget);
        tray.setVariable(9, gifTray);
        tray.setVariable(16, gifSearchBar);
        tray.setVariable(14, gifWidget);
        tray.setVariable(20, gifWidget.getTabs());
        tray.setVariable(6, gifWidget.getEmojiList());
        tray.setVariable(17, gifWidget.getSearchResults());
    }

    void openGalleryTray() {
        if (galleryTray == null) {
            galleryTray = attachVm(new GalleryWidgetViewModel(new GalleryCursorLoader(getActivity(), getActivity().getSupportLoaderManager()),
                    new SelectionModelImpl(new SelectionModel.SelectionListener() {
                        public void onSelectionChanged() {
                        }

                        public void onDeselected(String name) {
                        }
                    }, true), getGalleryListener()));
        }
        showTray(R.layout.gallery_widget).setVariable(14, galleryTray);
    }

    void openCameraTray() {
        showTray(0);
        getChildFragmentManager().beginTransaction().add(R.id.tray, new CameraFragment()).commitNow();
    }

    void openBotSearch() {
        showTray(0);
        if (botSearch != null) {
            botSearch.detach();
        }
        botSearch = new BotSearchPresenterImpl(_botSearch, _profileStore, _mixpanel);
        BotSearchViewImpl.show((ViewGroup) getView().findViewById(R.id.tray), botSearch, _profileStore);
    }

    /** The header was tapped: opens the group's info for a group, else the contact's (or bot's) profile. */
    void openInfo() {
        Contact contact = _profileStore.getContactOrNull(args.getJid(), false);
        ProfileBuilder profile = ProfileBuilder.create(Jid.parse(args.getJid()));
        if (contact instanceof Group) {
            profile.withPermissions(((Group) contact).getPermissions());
        }
        // a bot's profile is the disabled one, which shows the bot's rating (as the group screens build it)
        getNavigator().navigateTo(profile.withDisabled(contact != null && contact.isBot()).build());
    }

    public MessageList getConversation() {
        if (conversation == null && _convoManager != null && args.getJid() != null) {
            conversation = _convoManager.getConversation(args.getJid());
        }
        return conversation;
    }

    /**
     * Sends what the composer holds: each attached piece of media, then the typed text; then clears
     * them. Blank text with nothing attached sends nothing.
     */
    void sendTypedMessage() {
        String text = input.getText().toString().trim();
        MessageList convo = getConversation();
        List<ContentMessage> content = new ArrayList<>(mediaTray.getAttachedContent());
        if ((text.length() == 0 && content.isEmpty()) || convo == null) {
            return;
        }
        for (ContentMessage attached : content) {
            sendContent(attached);
        }
        if (text.length() > 0) {
            Message message = Message.createText(text);
            _convoManager.addMessageTo(convo, message);
            _convoManager.sendMessage(message);
        }
        mediaTray.onMessageSent();
        refreshChat(this);
    }

    /** The conversation changed: shows it again on the UI thread. */
    static void handleEvent(KikChatFragment fragment) {
        fragment.runOnUiIfAttached(KikChatRefreshTask.create(fragment));
    }

    /** Shows the conversation's messages again, oldest first. */
    static void refreshChat(KikChatFragment fragment) {
        if (fragment.messages != null) {
            fragment.messages.refresh();
        }
        if (fragment.suggestions != null) {
            fragment.suggestions.show(fragment.getConversation());
        }
        fragment.markShownRead();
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
