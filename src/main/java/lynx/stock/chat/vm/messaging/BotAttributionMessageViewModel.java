/*
 * Abstract view model for content messages that may carry bot attribution, read from string fields
 * of the message's ContentMessage attachment. getBotInfo wraps those fields. getDisplayTitle and
 * onTap use them only when the message is attributed and the "bot_content_message_attribution"
 * experiment reports "show"; otherwise they fall back to AbstractMessageViewModel. A tap either
 * binds a LabeledActionViewModel or starts an asynchronous user lookup that ends in
 * openBotProfile, and it logs one analytics event either way. forward goes through
 * forwardInternal, which first asks to leave a running video chat and calls itself again once the
 * user agrees.
 */
package lynx.stock.chat.vm.messaging;

import com.zenlafen.stock.Mixpanel;
import com.elrorel.kik.conference.LeaveReason;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import kik.core.datatypes.BotInfo;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.ExperimentManager;

import lynx.stock.R;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.LabeledActionViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.ProfileViewModelBuilder;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.net.http.ContentUploadItem;
import lynx.stock.net.http.HttpClient;
import lynx.stock.net.http.UploadItem;
import kik.core.util.MessageUtils;
import lynx.stock.videochat.VideoChatSession;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.PromiseCallback;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.BlockingObservable;

public abstract class BotAttributionMessageViewModel extends AbstractMessageViewModel {

  /**
   * Field injection sets these after the constructor returns, so they are still null while the
   * superclass constructor runs.
   */
  @Inject
  protected HttpClient contentUploader;

  @Inject
  protected ExperimentManager experiments;

  @Inject
  protected VideoChatSession videoChatSession;

  @Inject
  protected UserDirectory userDomain;

  /**
   * Taken from the singleton when the object is built, not injected.
   */
  protected PlatformHelper platformHelper = PlatformHelper.getInstance();


  public BotAttributionMessageViewModel(
          Message message, String baseUri, Observable<MessageList> messageList,
          Observable<Message> incomingMessage, Observable<Message> outgoingMessage,
          Observable<IMessageViewModel> parentViewModel, Observable<Boolean> enabled) {
    super(message, baseUri, messageList, incomingMessage, outgoingMessage, parentViewModel, enabled);
  }

  /**
   * Emits a single false and completes.
   */
  @Override
  public Observable<Boolean> getInitialState()
  {
    return Observable.just(false);
  }

  /**
   * Null when the message has no ContentMessage attachment; forwardInternal checks for that before
   * using it.
   */
  protected ContentMessage getContentMessage() {
    return MessageAttachment.getAttachment(getMessage(), ContentMessage.class);
  }

  /**
   * Always starts with ignoreVideoChat false, so a running video chat is checked first.
   */
  protected final void forward(boolean isContextMenu)
  {
    forwardInternal(isContextMenu, false);
  }

  /**
   * Reads the three strings when this method is called and wraps a single BotInfo in just(), so
   * every subscriber sees those same values. The constructor takes jid, username and display name,
   * in an order that differs from the reads.
   */
  public final Observable<BotInfo> getBotInfo() {
    ContentMessage message = getContentMessage();
    String botDisplayName = message.getString("bot-display-name");
    String botJid = message.getString("bot-jid");
    String botUsername = message.getString("bot-username");

    return Observable.just(new BotInfo(botJid, botUsername, botDisplayName, getMessage()));
  }

  @Override
  public Observable<String> getDisplayTitle() {
    return getBotInfo().flatMap(new Func1<BotInfo, Observable<String>>() {
      @Override
      public Observable<String> call(BotInfo botInfo) {
        // Read on each subscription, not cached.
        boolean isShowBotEnabled =
                experiments.isExperimentEnabled("bot_content_message_attribution", "show");

        if (botInfo.isAttributed() && isShowBotEnabled) {
          // Fall back to the username when the bot has no display name
          String name = botInfo.getDisplayName();
          if (name == null) {
            name = botInfo.getUsername();
          }
          // Example: a null display name with username "helper" gives name "helper". isBot() then
          // picks R.string.botname_bot, otherwise R.string.shared_from_botname, and both are
          // formatted with that name.
          return botInfo.isBot()
                  ? Observable.just(getResourceHelper().getString(R.string.botname_bot, name))
                  : Observable.just(getResourceHelper().getString(
                          R.string
                                  .shared_from_botname, name));
        }
        // Unattributed messages, or the experiment being off, fall back to the inherited title.
        return BotAttributionMessageViewModel.super.getDisplayTitle();
      }
    });
  }

  @Override
  public void onTap() {
    // Returns at once, because getBotInfo emits synchronously from just().
    BotInfo botInfo = BlockingObservable.from(getBotInfo()).first();
    boolean isShowBotEnabled =
            experiments.isExperimentEnabled("bot_content_message_attribution", "show");


    if (botInfo.isAttributed() && isShowBotEnabled) {
      // One event is filled across both branches and sent once at the end.
      Mixpanel.Event event = mixpanel.event("Link Attribution Tapped");

      Contact contact = roster.getContactById(botInfo.getJid());
      // A known bot contact outside the roster opens a LabeledActionViewModel; a missing contact,
      // a non-bot or a roster member takes the profile path instead.
      if (contact != null && contact.isBot() && !contact.isInRoster()) {
        getHost().bindViewModel(new LabeledActionViewModel(botInfo.getJid()));
        event.put("Destination", "Conversation");
      } else {
        ChatAttribution.ChatNavigationParams params =
                new ChatAttribution.ChatNavigationParams("link-attribution", null, null, null);

        Jid botJid = Jid.parse(botInfo.getJid());

        // Only the first UserInfo is used, and an error is replaced by a fallback value before
        // mapping to a Boolean. The result arrives asynchronously, so the event below can be sent
        // before the profile opens.
        userDomain.getUserInfo(botJid)
                  .take(1)
                  .toSingle()
                  .onErrorReturn(DefaultValueFunction.getInstance())
                  .map(IsBotUserFunction.getInstance())
                  .subscribe(OpenBotProfileAction.create(this, botInfo, params));


        event.put("Destination", "Profile");
      }

      // Bot-jid and Referral-jid are always set; the two name fields only when non-null.
      event.put("Bot-jid", botInfo.getJid());
      if (botInfo.getDisplayName() != null) {
        event.put("Bot-display-name", botInfo.getDisplayName());
      }
      if (botInfo.getUsername() != null) {
        event.put("Bot-name", botInfo.getUsername());
      }
      event.put("Referral-jid", getReferralJid());

      event.build().send();
    } else {
      super.onTap();
    }
  }

  // Fallback value for the bot profile lookup in onTap()
  static UserInfo noUserInfo() {
    // isBotUser maps this null to false.
    return null;
  }

  /**
   * A null UserInfo counts as not a bot, so this never yields a null Boolean for openBotProfile to
   * unbox.
   */
  static Boolean isBotUser(UserInfo userInfo) {
    return userInfo != null && userInfo.isBot();
  }

  // Opens the bot's profile once the lookup in onTap() has finished
  static void openBotProfile(BotAttributionMessageViewModel model, BotInfo botInfo,
          ChatAttribution.ChatNavigationParams params, Boolean isBot) {
    model.getHost().bindViewModel(ProfileViewModelBuilder.forJid(Jid.parse(botInfo.getJid()))
            .setNavigationParams(params)
            .setBot(isBot.booleanValue())
            .build());
  }

  private void forwardInternal(final boolean isContextMenu, boolean ignoreVideoChat) {
    // The recursive call passes true and so skips this check, which means the user is asked only
    // once.
    if (!ignoreVideoChat && videoChatSession.isConnected()) {
      // Ask before leaving the running video chat; forward only once confirmed
      videoChatSession.confirmLeave(LeaveReason.NAVIGATE_AWAY)
        .addListener(new PromiseCallback<Boolean>() {
          @Override
          public void succeeded(Boolean userConfirmedLeave) {
            // On a refusal nothing is forwarded.
            if (userConfirmedLeave) {
              forwardInternal(isContextMenu, true);
            }
          }
        });
      // Returning here keeps forwarding from running before the user answers.
      return;
    }

    ContentMessage message = getContentMessage();
    Message model = getMessage();
    if (message != null) {
      // Either the map holds no entry or the weak reference has been cleared; in both cases the
      // attach step is skipped.
      WeakReference<UploadItem> refContentUploadItem =
              contentUploader.getUploadReference(message.getUploadKey());
      if (refContentUploadItem != null) {
        ContentUploadItem contentUploadItem = (ContentUploadItem) refContentUploadItem.get();
        if (contentUploadItem != null) {
          contentUploadItem.attach(message);
        }
      }

      // "Is Incoming" is false when there is no underlying Message.
      mixpanel.event("Forward Tapped")
              .put("App ID", message.getAppId())
              .put("Message Type", MessageUtils.getType(message))
              .put("Card URL", MessageUtils.getCardUrl(message))
              .put("Is Incoming", model != null && model.isIncoming())
              .put("From Context Menu", isContextMenu)
              .build()
              .send();

      message.setLocalId(message.getLocalId());

    }
    platformHelper.forwardMessage(new ContentMessage(message, true), false);
    ViewModelHost host = getHost();
    new Object() {};
    // Input is cleared only after the forward call has returned.
    host.clearInput();
  }
}
