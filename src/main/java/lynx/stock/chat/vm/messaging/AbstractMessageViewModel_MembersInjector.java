package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.storage.OneTimeUseFlagStore;

import com.fenterex.core.domain.users.UserDirectory;

import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.videochat.VideoChatSession;

/**
 * Injects the sixteen fields shared by every AbstractMessageViewModel; the content and media
 * injectors repeat these assignments in the same order.
 */
public final class AbstractMessageViewModel_MembersInjector implements MembersInjector<AbstractMessageViewModel> {
    private final Provider<MetricsReporter> messageStoreProvider;
    /**
     * Field names do not follow the provided types: blockProvider yields ExperimentManager,
     * messageStoreProvider yields MetricsReporter, userProvider yields RosterStore and
     * contactProvider yields GroupStore. Keep each field paired by type when editing.
     */
    private final Provider<ExperimentManager> blockProvider;
    private final Provider<VideoChatSession> videoChatProvider;
    private final Provider<RosterStore> userProvider;
    private final Provider<IConversation> conversationProvider;
    private final Provider<kik.core.messages.MessageStore> mediaProvider;
    private final Provider<GroupStore> contactProvider;
    private final Provider<UserDirectory> usersProvider;
    private final Provider<LocalStorage> settingsProvider;
    private final Provider<kik.core.content.ContentManager> contentProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<TimestampSource> notificationProvider;
    private final Provider<ChatBubbleManager> chatBubbleManagerProvider;
    private final Provider<OneTimeUseFlagStore> coreProvider;
    private final Provider<StreamSource<Bitmap>> bitmapProvider;
    
    /**
     * Parameter order differs from field order and follows the constructor: provider feeds
     * messageStoreProvider, provider2 feeds userProvider, provider11 feeds blockProvider and
     * provider16 feeds usersProvider.
     */
    public static MembersInjector<AbstractMessageViewModel> create(final Provider<MetricsReporter> provider, final Provider<RosterStore> provider2, final Provider<IConversation> provider3, final Provider<GroupStore> provider4, final Provider<LocalStorage> provider5, final Provider<ChatBubbleManager> provider6, final Provider<kik.core.content.ContentManager> provider7, final Provider<Resources> provider8, final Provider<TimestampSource> provider9, final Provider<Mixpanel> provider10, final Provider<ExperimentManager> provider11, final Provider<OneTimeUseFlagStore> provider12, final Provider<VideoChatSession> provider13, final Provider<StreamSource<Bitmap>> provider14, final Provider<kik.core.messages.MessageStore> provider15, final Provider<UserDirectory> provider16) {
        return new AbstractMessageViewModel_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }
    
    @Override
    public void injectMembers(final AbstractMessageViewModel abstractMessageViewModel) {
        // A null target throws before any provider is queried.
        if (abstractMessageViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets its own get() call and the injector caches nothing, so scoping is left
        // to the providers. If a provider throws, the fields after it stay unset.
        abstractMessageViewModel.messageStore = this.messageStoreProvider.get();
        abstractMessageViewModel.user = this.userProvider.get();
        abstractMessageViewModel.conversation = this.conversationProvider.get();
        abstractMessageViewModel.contact = this.contactProvider.get();
        abstractMessageViewModel.settings = this.settingsProvider.get();
        abstractMessageViewModel.chatBubbleManager = this.chatBubbleManagerProvider.get();
        abstractMessageViewModel.content = this.contentProvider.get();
        abstractMessageViewModel.resources = this.resourcesProvider.get();
        abstractMessageViewModel.notification = this.notificationProvider.get();
        abstractMessageViewModel.mixpanel = this.mixpanelProvider.get();
        abstractMessageViewModel.block = this.blockProvider.get();
        abstractMessageViewModel.core = this.coreProvider.get();
        abstractMessageViewModel.videoChat = this.videoChatProvider.get();
        abstractMessageViewModel.bitmap = this.bitmapProvider.get();
        abstractMessageViewModel.media = this.mediaProvider.get();
        abstractMessageViewModel.users = this.usersProvider.get();
    }
    
    private AbstractMessageViewModel_MembersInjector(final Provider<MetricsReporter> messageStoreProvider, final Provider<RosterStore> userProvider, final Provider<IConversation> conversationProvider, final Provider<GroupStore> contactProvider, final Provider<LocalStorage> settingsProvider, final Provider<ChatBubbleManager> chatBubbleManagerProvider, final Provider<kik.core.content.ContentManager> contentProvider, final Provider<Resources> resourcesProvider, final Provider<TimestampSource> notificationProvider, final Provider<Mixpanel> mixpanelProvider, final Provider<ExperimentManager> blockProvider, final Provider<OneTimeUseFlagStore> coreProvider, final Provider<VideoChatSession> videoChatProvider, final Provider<StreamSource<Bitmap>> bitmapProvider, final Provider<kik.core.messages.MessageStore> mediaProvider, final Provider<UserDirectory> usersProvider) {
        // These asserts run only with assertions enabled; with them off, a null provider is stored
        // and fails on the first injectMembers.
        assert messageStoreProvider != null;
        this.messageStoreProvider = messageStoreProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert conversationProvider != null;
        this.conversationProvider = conversationProvider;
        assert contactProvider != null;
        this.contactProvider = contactProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert chatBubbleManagerProvider != null;
        this.chatBubbleManagerProvider = chatBubbleManagerProvider;
        assert contentProvider != null;
        this.contentProvider = contentProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert blockProvider != null;
        this.blockProvider = blockProvider;
        assert coreProvider != null;
        this.coreProvider = coreProvider;
        assert videoChatProvider != null;
        this.videoChatProvider = videoChatProvider;
        assert bitmapProvider != null;
        this.bitmapProvider = bitmapProvider;
        assert mediaProvider != null;
        this.mediaProvider = mediaProvider;
        assert usersProvider != null;
        this.usersProvider = usersProvider;
    }
}
