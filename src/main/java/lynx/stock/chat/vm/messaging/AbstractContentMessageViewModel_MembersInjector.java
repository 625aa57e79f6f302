/*
 * Dagger members injector that fills the fields of a BotAttributionMessageViewModel from seventeen
 * providers. The constructor stores each provider as given, with no null checks. injectMembers
 * then reads them in a fixed order: first the sixteen fields that
 * AbstractMessageViewModel_MembersInjector also sets, in the same order, then the HTTP client into
 * contentUploader, then three fields from providers already used. Unlike most injectors here, it
 * has no create factory and its fields are not final.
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
import lynx.stock.net.http.HttpClient;
import lynx.stock.videochat.VideoChatSession;

/**
 * Although the class is named for the content base class, its type argument is
 * BotAttributionMessageViewModel, so that is the only type it accepts.
 */
public final class AbstractContentMessageViewModel_MembersInjector implements MembersInjector<BotAttributionMessageViewModel> {
    /**
     * These provider fields are not final; nothing here reassigns them after the constructor.
     */
    private Provider<HttpClient> httpProvider;
    private Provider<ExperimentManager> abManagerProvider;
    private Provider<VideoChatSession> videoChatProvider;
    private Provider<RosterStore> rosterProvider;
    private Provider<IConversation> conversationProvider;
    private Provider<kik.core.messages.MessageStore> messagesProvider;
    private Provider<MetricsReporter> metricsProvider;
    private Provider<GroupStore> groupsProvider;
    private Provider<UserDirectory> usersProvider;
    private Provider<LocalStorage> settingsProvider;
    private Provider<kik.core.content.ContentManager> contentProvider;
    private Provider<Mixpanel> mixpanelProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<TimestampSource> timestampsProvider;
    private Provider<ChatBubbleManager> chatBubbleManagerProvider;
    private Provider<OneTimeUseFlagStore> oneTimeFlagsProvider;
    private Provider<StreamSource<Bitmap>> bitmapProvider;

    /**
     * This is a public constructor, and its argument order (HTTP client, AB manager, video chat
     * first) differs from the order in which injectMembers reads the providers. A null argument is
     * stored as is and only surfaces as a NullPointerException when injectMembers calls get() on
     * it.
     */
    public AbstractContentMessageViewModel_MembersInjector(Provider<HttpClient> httpProvider, Provider<ExperimentManager> abManagerProvider, Provider<VideoChatSession> videoChatProvider, Provider<RosterStore> rosterProvider, Provider<IConversation> conversationProvider, Provider<kik.core.messages.MessageStore> messagesProvider, Provider<MetricsReporter> metricsProvider, Provider<GroupStore> groupsProvider, Provider<UserDirectory> usersProvider, Provider<LocalStorage> settingsProvider, Provider<kik.core.content.ContentManager> contentProvider, Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampsProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<OneTimeUseFlagStore> oneTimeFlagsProvider, Provider<StreamSource<Bitmap>> bitmapProvider) {
        this.httpProvider = httpProvider;
        this.abManagerProvider = abManagerProvider;
        this.videoChatProvider = videoChatProvider;
        this.rosterProvider = rosterProvider;
        this.conversationProvider = conversationProvider;
        this.messagesProvider = messagesProvider;
        this.metricsProvider = metricsProvider;
        this.groupsProvider = groupsProvider;
        this.usersProvider = usersProvider;
        this.settingsProvider = settingsProvider;
        this.contentProvider = contentProvider;
        this.mixpanelProvider = mixpanelProvider;
        this.resourcesProvider = resourcesProvider;
        this.timestampsProvider = timestampsProvider;
        this.chatBubbleManagerProvider = chatBubbleManagerProvider;
        this.oneTimeFlagsProvider = oneTimeFlagsProvider;
        this.bitmapProvider = bitmapProvider;
    }
    
    @Override
    public void injectMembers(final BotAttributionMessageViewModel botAttributionMessageViewModel) {
        // The null target check comes before any get(), so a rejected call reads no provider.
        if (botAttributionMessageViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first sixteen assignments match AbstractMessageViewModel_MembersInjector field for
        // field and in the same order, so a change to the shared base fields may need to be made
        // in both places.
        botAttributionMessageViewModel.metrics = this.metricsProvider.get();
        botAttributionMessageViewModel.roster = this.rosterProvider.get();
        botAttributionMessageViewModel.conversation = this.conversationProvider.get();
        botAttributionMessageViewModel.groups = this.groupsProvider.get();
        botAttributionMessageViewModel.settings = this.settingsProvider.get();
        botAttributionMessageViewModel.chatBubbleManager = this.chatBubbleManagerProvider.get();
        botAttributionMessageViewModel.content = this.contentProvider.get();
        botAttributionMessageViewModel.resources = this.resourcesProvider.get();
        botAttributionMessageViewModel.timestamps = this.timestampsProvider.get();
        botAttributionMessageViewModel.mixpanel = this.mixpanelProvider.get();
        botAttributionMessageViewModel.abManager = this.abManagerProvider.get();
        botAttributionMessageViewModel.oneTimeFlags = this.oneTimeFlagsProvider.get();
        botAttributionMessageViewModel.videoChat = this.videoChatProvider.get();
        // bitmaps receives a StreamSource<Bitmap>, not a single bitmap.
        botAttributionMessageViewModel.bitmaps = this.bitmapProvider.get();
        botAttributionMessageViewModel.messages = this.messagesProvider.get();
        botAttributionMessageViewModel.users = this.usersProvider.get();
        // contentUploader is the only field here that gets the HTTP client; httpProvider is read
        // nowhere else.
        botAttributionMessageViewModel.contentUploader = this.httpProvider.get();
        // These reuse providers already read above: experiments and abManager share
        // abManagerProvider, videoChatSession and videoChat share videoChatProvider, and userDomain
        // and users share usersProvider. Each get() is a separate call, so whether paired fields hold the same
        // instance depends on the provider's scope.
        botAttributionMessageViewModel.experiments = this.abManagerProvider.get();
        botAttributionMessageViewModel.videoChatSession = this.videoChatProvider.get();
        botAttributionMessageViewModel.userDomain = this.usersProvider.get();
    }
}
