/*
 * Dagger members injector for AbstractMessageViewModel that sets sixteen fields, one per provider.
 * create forwards its arguments to the private constructor, which asserts that each is non-null
 * and stores it. injectMembers then calls get() once per provider and assigns the result. The same
 * sixteen assignments, in the same order, open injectMembers in the bot attribution and video
 * message injectors.
 */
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
 * The type argument is the base class, so an instance of any AbstractMessageViewModel subtype can
 * be passed, but only the sixteen base fields are set.
 */
public final class AbstractMessageViewModel_MembersInjector implements MembersInjector<AbstractMessageViewModel> {
    /**
     * The fields are final and set once in the constructor, so an injector always uses the
     * providers it was created with.
     */
    private final Provider<MetricsReporter> metricsProvider;
    private final Provider<ExperimentManager> abManagerProvider;
    private final Provider<VideoChatSession> videoChatProvider;
    private final Provider<RosterStore> rosterProvider;
    private final Provider<IConversation> conversationProvider;
    private final Provider<kik.core.messages.MessageStore> messagesProvider;
    private final Provider<GroupStore> groupsProvider;
    private final Provider<UserDirectory> usersProvider;
    private final Provider<LocalStorage> settingsProvider;
    private final Provider<kik.core.content.ContentManager> contentProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<TimestampSource> timestampsProvider;
    private final Provider<ChatBubbleManager> chatBubbleManagerProvider;
    private final Provider<OneTimeUseFlagStore> oneTimeFlagsProvider;
    private final Provider<StreamSource<Bitmap>> bitmapProvider;
    
    /**
     * Parameter order differs from field order and follows the constructor.
     */
    public static MembersInjector<AbstractMessageViewModel> create(final Provider<MetricsReporter> metricsProvider, final Provider<RosterStore> rosterProvider, final Provider<IConversation> conversationProvider, final Provider<GroupStore> groupsProvider, final Provider<LocalStorage> settingsProvider, final Provider<ChatBubbleManager> chatBubbleManagerProvider, final Provider<kik.core.content.ContentManager> contentProvider, final Provider<Resources> resourcesProvider, final Provider<TimestampSource> timestampsProvider, final Provider<Mixpanel> mixpanelProvider, final Provider<ExperimentManager> abManagerProvider, final Provider<OneTimeUseFlagStore> oneTimeFlagsProvider, final Provider<VideoChatSession> videoChatProvider, final Provider<StreamSource<Bitmap>> bitmapProvider, final Provider<kik.core.messages.MessageStore> messagesProvider, final Provider<UserDirectory> usersProvider) {
        // Arguments pass through by position. Every parameter has a distinct type, so a misordered
        // call here or in the constructor fails to compile rather than crossing two providers.
        return new AbstractMessageViewModel_MembersInjector(metricsProvider, rosterProvider, conversationProvider, groupsProvider, settingsProvider, chatBubbleManagerProvider, contentProvider, resourcesProvider, timestampsProvider, mixpanelProvider, abManagerProvider, oneTimeFlagsProvider, videoChatProvider, bitmapProvider, messagesProvider, usersProvider);
    }
    
    @Override
    public void injectMembers(final AbstractMessageViewModel abstractMessageViewModel) {
        // A null target throws before any provider is read.
        if (abstractMessageViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so repeated calls yield a shared or a fresh instance
        // depending on each provider's scope.
        abstractMessageViewModel.metrics = this.metricsProvider.get();
        abstractMessageViewModel.roster = this.rosterProvider.get();
        abstractMessageViewModel.conversation = this.conversationProvider.get();
        abstractMessageViewModel.groups = this.groupsProvider.get();
        abstractMessageViewModel.settings = this.settingsProvider.get();
        abstractMessageViewModel.chatBubbleManager = this.chatBubbleManagerProvider.get();
        abstractMessageViewModel.content = this.contentProvider.get();
        abstractMessageViewModel.resources = this.resourcesProvider.get();
        abstractMessageViewModel.timestamps = this.timestampsProvider.get();
        abstractMessageViewModel.mixpanel = this.mixpanelProvider.get();
        abstractMessageViewModel.abManager = this.abManagerProvider.get();
        abstractMessageViewModel.oneTimeFlags = this.oneTimeFlagsProvider.get();
        abstractMessageViewModel.videoChat = this.videoChatProvider.get();
        // bitmaps is a StreamSource<Bitmap>, not a single bitmap.
        abstractMessageViewModel.bitmaps = this.bitmapProvider.get();
        abstractMessageViewModel.messages = this.messagesProvider.get();
        abstractMessageViewModel.users = this.usersProvider.get();
    }
    
    private AbstractMessageViewModel_MembersInjector(final Provider<MetricsReporter> metricsProvider, final Provider<RosterStore> rosterProvider, final Provider<IConversation> conversationProvider, final Provider<GroupStore> groupsProvider, final Provider<LocalStorage> settingsProvider, final Provider<ChatBubbleManager> chatBubbleManagerProvider, final Provider<kik.core.content.ContentManager> contentProvider, final Provider<Resources> resourcesProvider, final Provider<TimestampSource> timestampsProvider, final Provider<Mixpanel> mixpanelProvider, final Provider<ExperimentManager> abManagerProvider, final Provider<OneTimeUseFlagStore> oneTimeFlagsProvider, final Provider<VideoChatSession> videoChatProvider, final Provider<StreamSource<Bitmap>> bitmapProvider, final Provider<kik.core.messages.MessageStore> messagesProvider, final Provider<UserDirectory> usersProvider) {
        // These asserts take effect only when the JVM runs with assertions enabled; without them a
        // null provider passes here and throws a NullPointerException on the first injectMembers
        // call.
        assert metricsProvider != null;
        this.metricsProvider = metricsProvider;
        assert rosterProvider != null;
        this.rosterProvider = rosterProvider;
        assert conversationProvider != null;
        this.conversationProvider = conversationProvider;
        assert groupsProvider != null;
        this.groupsProvider = groupsProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert chatBubbleManagerProvider != null;
        this.chatBubbleManagerProvider = chatBubbleManagerProvider;
        assert contentProvider != null;
        this.contentProvider = contentProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert timestampsProvider != null;
        this.timestampsProvider = timestampsProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert abManagerProvider != null;
        this.abManagerProvider = abManagerProvider;
        assert oneTimeFlagsProvider != null;
        this.oneTimeFlagsProvider = oneTimeFlagsProvider;
        assert videoChatProvider != null;
        this.videoChatProvider = videoChatProvider;
        assert bitmapProvider != null;
        this.bitmapProvider = bitmapProvider;
        assert messagesProvider != null;
        this.messagesProvider = messagesProvider;
        assert usersProvider != null;
        this.usersProvider = usersProvider;
    }
}
