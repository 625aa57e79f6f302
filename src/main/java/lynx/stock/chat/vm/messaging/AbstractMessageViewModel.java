/*
 * Shared view-model logic for one chat message bubble. The constructor takes the message, its chat
 * id, and observables for the neighbouring messages, the replied-to model and selection. Most
 * display state is mapped from messageSubject, so one notifyChanged call refreshes the time,
 * receipt, text and unread streams together. Grouping, dividers and margins come from comparing
 * the message with its neighbours through isGroupedWith. The static helpers at the end take the
 * model as an argument and lead into notifyChanged, setSenderName or the visible subject.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenterex.clientmetrics.MetricsClient;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.presentation.MediaTrayPresenter;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.DialogBuilder;
import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.chat.vm.TitleSubtitleItem;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Base of every message bubble's view model: holds the message, its neighbours in the list and the
 * state the bubble binds (receipt, grouping, selection, expansion, timestamp), and the services
 * AbstractMessageViewModel_MembersInjector fills in.
 */
public abstract class AbstractMessageViewModel extends BaseViewModel implements IMessageViewModel {

    /** How the timestamp under a bubble animates when the bubble is tapped. */
    public enum TimeStampTransition {
        /**
         * NO_ANIMATION is both the start value and what onRecycle resets to, so a reused view
         * shows no transition.
         */
        NO_ANIMATION,
        IN,
        DARKEN,
        LIGHTEN
    }

    /** A bubble that ActiveMessageViewModelHolder opens one at a time. */
    public interface Expandable {
        void toggleExpanded();

        boolean isExpanded();
    }

    /**
     * Several methods below check roster, resources or conversation for null and fall back to a
     * default rather than failing.
     */
    @Inject protected MetricsReporter metrics;
    @Inject protected RosterStore roster;
    @Inject protected IConversation conversation;
    @Inject protected GroupStore groups;
    @Inject protected LocalStorage settings;
    @Inject protected ChatBubbleManager chatBubbleManager;
    @Inject protected kik.core.content.ContentManager content;
    @Inject protected Resources resources;
    @Inject protected TimestampSource timestamps;
    @Inject protected Mixpanel mixpanel;
    @Inject protected ExperimentManager abManager;
    @Inject protected OneTimeUseFlagStore oneTimeFlags;
    @Inject protected VideoChatSession videoChat;
    @Inject protected StreamSource<Bitmap> bitmaps;
    @Inject protected kik.core.messages.MessageStore messages;
    @Inject protected UserDirectory users;

    private final Message message;
    private final String chatId;
    private final Observable<?> chat;
    private final Observable<Message> previousMessage;
    private final Observable<Message> nextMessage;
    private final Observable<IMessageViewModel> replyTo;
    private final Observable<Boolean> selected;

    /**
     * senderName starts null and collapsed starts true. A new bubble is therefore clipped to eight
     * lines and has no name until setSenderName is called.
     */
    private final BehaviorSubject<String> senderName = BehaviorSubject.create((String) null);
    private final BehaviorSubject<Boolean> collapsed = BehaviorSubject.create(true);
    private final BehaviorSubject<Boolean> visible = BehaviorSubject.create(true);
    private final BehaviorSubject<TimeStampTransition> timeStampTransition = BehaviorSubject.create(TimeStampTransition.NO_ANIMATION);
    /**
     * messageSubject is seeded in the constructor and only ever re-emits that same Message
     * instance. Its streams therefore reflect changes made to that object in place.
     */
    private final BehaviorSubject<Message> messageSubject;
    private MediaTrayPresenter mediaTrayPresenter;
    /**
     * expanded is the plain flag behind isExpanded, and collapsed always carries its negation for
     * observers.
     */
    private boolean expanded;
    /**
     * bound is true between onBind and onUnbind, and isTrueWhileBound reads it.
     */
    private boolean bound;

    protected AbstractMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected) {
        this.message = message;
        this.chatId = chatId;
        this.chat = chat;
        this.previousMessage = previousMessage;
        this.nextMessage = nextMessage;
        this.replyTo = replyTo;
        this.selected = selected;
        this.messageSubject = BehaviorSubject.create(message);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
    }

    public Message getMessage() {
        return message;
    }

    public String getChatId() {
        return chatId;
    }

    protected Observable<?> getChat() {
        return chat;
    }

    protected Observable<IMessageViewModel> getReplyTo() {
        return replyTo;
    }

    @Override
    public long getId() {
        // A missing message or id gives 0. Otherwise the id string's int hashCode is widened to
        // long.
        return message == null || message.getId() == null ? 0 : message.getId().hashCode();
    }

    /** The jid of whoever sent the message: the correspondent for incoming messages, else null. */
    protected String getSenderJid() {
        // Outgoing messages give null here, so onNameClicked does nothing for them.
        return message != null && message.isIncoming() ? message.getSender() : null;
    }

    /** The jid of the other side of the chat. */
    protected String getContactJid() {
        // Falls back to chatId when the message or its sender is missing.
        return message != null && message.getSender() != null ? message.getSender() : chatId;
    }

    /** The sender's contact, looked up in the roster. */
    protected Observable<Contact> observeContact() {
        // someone outside the roster is named by the placeholder the roster gives for the jid
        Contact c = roster == null ? null : roster.getContactOrNull(getContactJid(), false);
        // A lookup that finds no contact gives an empty stream, so subscribers receive no item
        // rather than a null.
        return c == null ? Observable.<Contact>empty() : Observable.just(c);
    }

    protected Observable<Contact> getContact() {
        return observeContact();
    }

    protected Resources getResourceHelper() {
        return resources;
    }

    protected String getReferralJid() {
        return getContactJid();
    }

    protected Map<String, Object> getExtras() {
        // Builds a new map on each call, holding only the chat id under the key chat-id, so
        // callers can add entries without affecting each other.
        Map<String, Object> extras = new HashMap<>();
        extras.put("chat-id", chatId);
        return extras;
    }

    protected boolean isDismissible(String url) {
        return url != null;
    }

    /** Opens a link the bubble shows in the host's browser. */
    protected void openLink(final String url) {
        // A null url does nothing. The link text is read once, before navigating, so the item
        // keeps the text it had at that moment.
        if (url != null) {
            final String title = getLinkText();
            getNavigator().navigateTo(new TitleSubtitleItem() {
                @Override
                public String getTitle() {
                    return title;
                }

                @Override
                public String getSubtitle() {
                    return url;
                }
            });
        }
    }

    protected boolean isContentMessage(Message m) {
        return false;
    }

    protected String getLinkText() {
        return null;
    }

    public Observable<Boolean> isLinkHidden() {
        return isLinkVisible().map(v -> !v);
    }

    protected List<DialogBuilder.DialogOption> getDialogOptions() {
        return Collections.emptyList();
    }

    public List<DialogBuilder.DialogOption> getBubbleActions() {
        return getDialogOptions();
    }

    @Override
    public DialogBuilder getProfile() {
        return null;
    }

    /** Two messages sit in one group when the same side sent them. */
    protected boolean isGroupedWith(Message other) {
        // A null neighbour never groups. Senders are compared with null-safe equality, so two
        // messages on the same side that both have null senders do group.
        return other != null && message != null && other.isIncoming() == message.isIncoming()
                && (other.getSender() == null ? message.getSender() == null : other.getSender().equals(message.getSender()));
    }

    /** Shown when both flags hold and the contact, if any, is not blocked. */
    Boolean combineState(Contact sender, Boolean visible, Boolean enabled) {
        // Null flags count as false. For example, a null sender with TRUE and TRUE gives true, but
        // a blocked contact with the same flags gives false.
        return Boolean.TRUE.equals(visible) && Boolean.TRUE.equals(enabled) && (sender == null || !sender.isBlocked());
    }

    public Observable<Boolean> getInitialState() {
        return Observable.just(false);
    }

    public Observable<Boolean> isHighlighted() {
        return isSelected();
    }

    public Observable<Boolean> isEnabled() {
        return Observable.just(true);
    }

    public Observable<String> getDisplayTitle() {
        return getTitle();
    }

    public void onClick() {
        onTap();
    }

    /** Re-emits the current message so bound views refresh. */
    public void notifyChanged() {
        // The same instance is sent again, and every stream mapped from messageSubject recomputes
        // from it.
        messageSubject.onNext(message);
    }

    protected Observable<Message> observeMessage() {
        return messageSubject;
    }

    // IMessageViewModel

    @Override
    public boolean isAvatarShown() {
        return message != null && message.isIncoming();
    }

    @Override
    public boolean isOutgoing() {
        return message != null && !message.isIncoming();
    }

    @Override
    public Observable<Integer> getMaxLines() {
        // A collapsed bubble clips its text to 8 lines. An expanded one gets Integer.MAX_VALUE,
        // which removes the limit.
        return collapsed.map(c -> c ? 8 : Integer.MAX_VALUE);
    }

    @Override
    public void setSenderName(String name) {
        senderName.onNext(name);
    }

    @Override
    public Observable<String> getTitle() {
        return Observable.just(getLinkText());
    }

    @Override
    public Observable<String> getSenderName() {
        return senderName;
    }

    @Override
    public Observable<String> getTimeText() {
        // Formats with the pattern h:mm a, so a message at 15:05 shows as 3:05 PM. A null message
        // gives an empty string.
        return messageSubject.map(m -> m == null ? "" : android.text.format.DateFormat.format("h:mm a", m.getTimestamp()).toString());
    }

    @Override
    public Observable<Boolean> isSending() {
        return getReceipt().map(r -> r == Receipt.Sending);
    }

    @Override
    public Observable<Boolean> isPending() {
        // Pending covers both Sending and Sent, so it stays true until the receipt is neither.
        return getReceipt().map(r -> r == Receipt.Sending || r == Receipt.Sent);
    }

    @Override
    public Observable<Boolean> isFailed() {
        return getReceipt().map(r -> r == Receipt.Error);
    }

    @Override
    public Observable<Boolean> isBlocked() {
        return Observable.just(roster != null && message != null && message.getSender() != null && roster.isBlocked(message.getSender()));
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    /** Opens or closes the bubble's timestamp, darkening it on open and lightening it on close. */
    public void toggleExpanded() {
        // Flips expanded and pushes its negation into collapsed, so getMaxLines switches between 8
        // and unlimited. It emits IN when opening and LIGHTEN when closing.
        expanded = !expanded;
        collapsed.onNext(!expanded);
        timeStampTransition.onNext(expanded ? TimeStampTransition.IN : TimeStampTransition.LIGHTEN);
    }

    @Override
    public Observable<Boolean> isCollapsed() {
        return collapsed;
    }

    @Override
    public void onTap() {
        // messageSubject always holds a value, so first() returns at once instead of waiting. A
        // failed message is retried and is not expanded.
        if (isFailed().toBlocking().first()) {
            onRetry();
            return;
        }
        toggleExpanded();
    }

    /** Sends a failed outgoing message again through the conversation. */
    protected void onRetryMessage() {
        if (conversation != null && message != null && !message.isIncoming()) {
            // The retry count on the Message is raised before the same object is sent again.
            // Incoming messages are skipped.
            message.incrementRetryCount();
            conversation.sendMessage(message);
        }
    }

    @Override
    public Observable<Boolean> isMine() {
        return Observable.just(message != null && !message.isIncoming());
    }

    @Override
    public Observable<PagedSource<Bitmap>> getAvatar() {
        return Observable.just(null);
    }

    @Override
    public Observable<EmojiStatus> getEmojiStatus() {
        return Observable.just(null);
    }

    @Override
    public RobotoTextView.TextListener getTextListener() {
        return this::openLink;
    }

    /**
     * The message's status rises by hundreds as it travels: 100 sending, 200 sent, 300 pushed,
     * 400 delivered, 500 read; a negative status (-100) is a failed send.
     */
    static Receipt receiptFor(int status) {
        // Any negative status is an error, however large its magnitude.
        if (status < 0) {
            return Receipt.Error;
        }
        // Each hundred maps to an index into Receipt.values(). For example, 250 gives 250/100-1 =
        // 1, and 50 gives -1, which is clamped to 0. High values are capped at Receipt.Read's
        // intValue.
        return Receipt.values()[Math.max(0, Math.min(Receipt.Read.intValue(), status / 100 - 1))];
    }

    @Override
    public Observable<Receipt> getReceipt() {
        // A null message is treated as status 0, which clamps to index 0.
        return messageSubject.map(m -> receiptFor(m == null ? 0 : m.getStatus()));
    }

    @Override
    public Observable<Boolean> isVisible() {
        return visible;
    }

    @Override
    public Observable<Boolean> isUnread() {
        return messageSubject.map(m -> m != null && m.isIncoming() && !m.wasRead());
    }

    @Override
    public Observable<Boolean> isFirstInGroup() {
        // If previousMessage completes without emitting, there is no neighbour and the bubble
        // counts as first. A neighbour from the other side or another sender also starts a new
        // group.
        return previousMessage.map(m -> !isGroupedWith(m)).defaultIfEmpty(true);
    }

    @Override
    public Observable<Boolean> isLastInGroup() {
        return nextMessage.map(m -> !isGroupedWith(m)).defaultIfEmpty(true);
    }

    @Override
    public Observable<Boolean> isGrouped() {
        // True when the bubble touches at least one neighbour of its group. A lone bubble, which
        // is both first and last, is not grouped.
        return Observable.combineLatest(isFirstInGroup(), isLastInGroup(), (first, last) -> !(first && last));
    }

    @Override
    public Observable<Boolean> isSelected() {
        return selected;
    }

    @Override
    public Observable<Boolean> isReplyable() {
        return Observable.just(message != null && message.isIncoming());
    }

    @Override
    public Observable<Boolean> isForwardable() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isEdited() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isLinkVisible() {
        return Observable.just(getLinkText() != null);
    }

    @Override
    public Observable<Boolean> isSubtitleVisible() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isFooterVisible() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isDescriptionVisible() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isTitleVisible() {
        return getTitle().map(t -> t != null && !t.isEmpty());
    }

    @Override
    public void setMediaTrayPresenter(MediaTrayPresenter presenter) {
        this.mediaTrayPresenter = presenter;
    }

    protected MediaTrayPresenter getMediaTrayPresenter() {
        return mediaTrayPresenter;
    }

    @Override
    public Observable<Integer> getLeftMargin() {
        return Observable.just(0);
    }

    @Override
    public Observable<Integer> getRightMargin() {
        return Observable.just(0);
    }

    @Override
    public Observable<Integer> getTopMargin() {
        // A group gets 8 of space above its first bubble and 2 between the bubbles inside it.
        return isFirstInGroup().map(first -> first ? 8 : 2);
    }

    @Override
    public Observable<TimeStampTransition> getTimeStampTransition() {
        return timeStampTransition;
    }

    @Override
    public Observable<Boolean> isBigSmiley() {
        return Observable.just(false);
    }

    /** Outgoing bubbles take the chat bubble colour, incoming ones are white. */
    @Override
    public Observable<Integer> bubbleColor() {
        if (!isOutgoing()) {
            return Observable.just(0xFFFFFFFF);
        }
        // Without injected resources, a fixed opaque colour is used instead of the BLUE bubble
        // colour resource.
        return Observable.just(resources == null ? 0xFF2C8EE8 : resources.getColor(ChatBubbleManager.ChatBubbleColours.BLUE.getColourResource()));
    }

    @Override
    public Observable<String> messageText() {
        return messageSubject.map(m -> m == null || m.getText() == null ? "" : m.getText());
    }

    @Override
    public Observable<Boolean> showsMessageText() {
        return messageText().map(t -> !t.isEmpty());
    }

    @Override
    public Observable<Integer> messageTextColor() {
        // Own bubbles get white text and other bubbles get black text.
        return isMine().map(mine -> mine ? 0xFFFFFFFF : 0xFF000000);
    }

    @Override
    public Observable<Boolean> isDividerVisible() {
        // Unlike isFirstInGroup, an empty previous stream gives false here, so the first message
        // in the list shows no divider.
        return previousMessage.map(m -> !isGroupedWith(m)).defaultIfEmpty(false);
    }

    @Override
    public Observable<Boolean> isThumbnailVisible() {
        return messageSubject.map(this::isContentMessage);
    }

    @Override
    public Observable<Boolean> isPopupMenuVisible() {
        // Only the last bubble of an incoming group shows the popup menu.
        return isLastInGroup().map(last -> last && isAvatarShown());
    }

    @Override
    public Observable<PagedSource<Bitmap>> popupMenuImage() {
        return getAvatar();
    }

    @Override
    public Observable<Integer> avatarResource() {
        return Observable.just(lynx.stock.R.drawable.prof_pic_placeholder);
    }

    @Override
    public Observable<Boolean> isStatusIconVisible() {
        return isFailed();
    }

    @Override
    public void onStatusIconClicked() {
        onRetry();
    }

    @Override
    public Observable<String> footerText() {
        return Observable.just("");
    }

    /** Replies are not counted per message: the label stays hidden. */
    @Override
    public Observable<Boolean> isReplyCountVisible() {
        return Observable.just(false);
    }

    @Override
    public void onReplyCountClicked() {
    }

    @Override
    public Observable<Boolean> isEmojiStatusEnabled() {
        return Observable.just(isAvatarShown());
    }

    @Override
    public Observable<Boolean> allowClicks() {
        // Reads the block state once, at call time, through isBlocked, and emits it as a single
        // value.
        return isBlocked().map(blocked -> !blocked);
    }

    @Override
    public void onNameClicked() {
        String jid = getSenderJid();
        // Nothing happens for outgoing messages or while the model is detached.
        if (jid != null && isAttached()) {
            getNavigator().showContact(new lynx.stock.chat.vm.ContactRequest(jid));
        }
    }

    @Override
    public void onAvatarClick() {
        onNameClicked();
    }

    @Override
    public Observable<Boolean> isContentGone() {
        return messageSubject.map(m -> !isContentMessage(m));
    }

    @Override
    public Observable<Boolean> isPressed() {
        return isSelected();
    }

    @Override
    public void onTextAction(String text) {
        openLink(text);
    }

    @Override
    public void onRecycle() {
        // A recycled view starts again collapsed and without a timestamp animation, whatever state
        // the bubble had before.
        expanded = false;
        collapsed.onNext(true);
        timeStampTransition.onNext(TimeStampTransition.NO_ANIMATION);
    }

    @Override
    public void onBind() {
        bound = true;
    }

    @Override
    public void onUnbind() {
        bound = false;
    }

    protected boolean isBound() {
        return bound;
    }

    @Override
    public void clear() {
        // Ends every subscription this model added to its subscription set.
        getSubscriptions().unsubscribe();
    }

    // PopupMenuSource: a bubble has no menu of its own.

    @Override
    public Observable<MenuActionHandler> getMenuObservable() {
        return Observable.empty();
    }

    @Override
    public void onMenuShown() {
        notifyChanged();
    }

    @Override
    public void onMenuDismissed() {
    }

    /** Sends the retry of a failed message; subclasses with content re-upload it. */
    public void onRetry() {
        onRetryMessage();
    }

    // Static entry points of the helper functions and tasks beside this class.

    static String getEmojiUnicode(EmojiStatus status) {
        // A null or unset status gives an empty string rather than null.
        return status == null || !status.isSet() ? "" : status.toUnicode();
    }

    static String messageKey(Contact contact) {
        return contact == null || contact.getJid() == null ? null : contact.getJid().toString();
    }

    static Boolean combineFlags(Boolean first, Boolean second, Boolean third) {
        return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second) && Boolean.TRUE.equals(third);
    }

    static Boolean combineMessages(Boolean enabled, Contact first, Contact second) {
        // True only when enabled is TRUE and both contacts have equal, non-null jid strings. If
        // either contact or its jid is missing, the result is false.
        return Boolean.TRUE.equals(enabled) && first != null && second != null && messageKey(first) != null && messageKey(first).equals(messageKey(second));
    }

    static Observable<Boolean> combineResult(AbstractMessageViewModel model, PagedSource<?> messages, Boolean force) {
        return Observable.just(Boolean.TRUE.equals(force) || messages != null);
    }

    static void handleBundle(AbstractMessageViewModel model, Bundle bundle) {
        // Toggles only when the saved expanded flag differs from the current one, so applying the
        // same bundle twice leaves the bubble unchanged. A missing key counts as false.
        if (bundle != null && bundle.getBoolean("expanded", false) != model.isExpanded()) {
            model.toggleExpanded();
        }
    }

    static Message lookupMessage(AbstractMessageViewModel model, String id) {
        // Returns the held message only when its id equals the given id, and null otherwise.
        return model.message != null && model.message.getId() != null && model.message.getId().equals(id) ? model.message : null;
    }

    static Contact lookupSource(AbstractMessageViewModel model, String username) {
        return model.roster == null ? null : model.roster.getContactById(username);
    }

    static String mapString(AbstractMessageViewModel model, String key) {
        if (key == null || model.resources == null) {
            return key;
        }
        // Looks the key up as a string resource name in the package that owns title_oops. An
        // unknown name gives id 0, and the key itself is returned.
        int id = model.resources.getIdentifier(key, "string", model.resources.getResourcePackageName(lynx.stock.R.string.title_oops));
        return id == 0 ? key : model.resources.getString(id);
    }

    static void publishMetrics(MetricsClient client, String text, PublishSubject<String> subject) {
        // Completing after the text means later onNext calls on this subject are ignored.
        // recordSubject below leaves the subject open for more values.
        subject.onNext(text);
        subject.onCompleted();
    }

    static void recordSubject(MetricsClient client, String text, PublishSubject<String> subject) {
        subject.onNext(text);
    }

    static void refreshContent(AbstractMessageViewModel model, Contact contact, Group group) {
        model.notifyChanged();
    }

    static void refreshModel(AbstractMessageViewModel model) {
        model.notifyChanged();
    }

    static void reportMessage(AbstractMessageViewModel model, String comment, ReportDialogViewModel.ReportContext context, Contact contact) {
        // Sends a Message Reported event with the comment as Reason and the chat id. The report
        // context and contact are not included.
        model.mixpanel.track("Message Reported").put("Reason", comment).put("Chat Id", model.chatId).send();
    }

    static Boolean toggleResult(AbstractMessageViewModel model, Boolean selected, String statusMessage) {
        return Boolean.TRUE.equals(selected) && statusMessage != null;
    }

    static void updateContent(AbstractMessageViewModel model, Contact contact, Group group) {
        model.notifyChanged();
    }

    static void updateFeedback(AbstractMessageViewModel model, Contact contact, MessageList list) {
        model.notifyChanged();
    }

    static void updateFlagged(AbstractMessageViewModel model, Contact contact, Group group, boolean flagged) {
        // A flagged message hides its bubble, and clearing the flag shows it again.
        model.visible.onNext(!flagged);
    }

    static void updateMessage(AbstractMessageViewModel model, Contact contact) {
        if (contact != null) {
            model.setSenderName(contact.getDisplayName());
        }
    }

    static void updateMessages(AbstractMessageViewModel model, Contact contact, Contact previous) {
        updateMessage(model, contact);
    }

    static void updateMetadata(AbstractMessageViewModel model, Contact contact, Group group) {
        // When a group is given, it names the bubble instead of the contact.
        updateMessage(model, group != null ? group : contact);
    }

    static void updateState(AbstractMessageViewModel model, Contact contact, Group group) {
        model.notifyChanged();
    }

    static void updateStatus(AbstractMessageViewModel model, String text, Boolean done) {
        if (Boolean.TRUE.equals(done)) {
            // The hint is set only when done is TRUE, and null counts as not done.
            model.getNavigator().setHint(text);
        }
    }

    static void updateText(AbstractMessageViewModel model, String text) {
        model.setSenderName(text);
    }

    static void onUserFound(AbstractMessageViewModel model, Contact contact, Mixpanel.EventBuilder<?> event) {
        // Marks the event's destination as Profile and sends it, then names the bubble after the
        // found contact.
        event.put("Destination", "Profile");
        event.send();
        updateMessage(model, contact);
    }

    static String prependPrefix(String prefix, String text) {
        // Joins the two strings while tolerating nulls: (null, x) gives x, (p, null) gives p, and
        // (p, x) gives px.
        return prefix == null ? text : text == null ? prefix : prefix + text;
    }

    static Boolean isEnabledWithList(Boolean enabled, MessageList list) {
        return Boolean.TRUE.equals(enabled) && list != null;
    }

    static Boolean bothTrue(Boolean first, Boolean second) {
        return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second);
    }

    static Boolean isAtOrAfter(AbstractMessageViewModel model, Long timestamp, Boolean enabled, Message m) {
        // The comparison is inclusive, so a message stamped exactly at timestamp passes.
        return Boolean.TRUE.equals(enabled) && m != null && timestamp != null && m.getTimestamp() >= timestamp;
    }

    static Boolean isGroupedWithMessage(AbstractMessageViewModel model, Message m) {
        return model.isGroupedWith(m);
    }

    static Boolean isTrueWhileBound(AbstractMessageViewModel model, Boolean flag) {
        return Boolean.TRUE.equals(flag) && model.isBound();
    }

    static Boolean publishVisible(AbstractMessageViewModel model, Boolean visible) {
        // Null is published as false but returned unchanged.
        model.visible.onNext(Boolean.TRUE.equals(visible));
        return visible;
    }

    static Boolean isPresent(IMessageViewModel viewModel) {
        return viewModel != null;
    }

    static Boolean isTrueAndGroupedWith(AbstractMessageViewModel model, Message m, Boolean flag) {
        return Boolean.TRUE.equals(flag) && model.isGroupedWith(m);
    }

    static Boolean isTrueWithMessage(Boolean flag, Message m) {
        return Boolean.TRUE.equals(flag) && m != null;
    }

    static String pickString(String first, String second, Boolean useFirst) {
        // Falls back to second when useFirst is not TRUE or when first is null.
        return Boolean.TRUE.equals(useFirst) && first != null ? first : second;
    }

    static void updateSenderPreferringFirst(AbstractMessageViewModel model, Contact first, Contact second) {
        // Prefers the first contact and falls back to the second. If both are null, the name stays
        // unchanged, because updateMessage ignores null.
        updateMessage(model, first != null ? first : second);
    }

    static void updateMetadata(AbstractMessageViewModel model, Contact contact, MessageList list, Group group) {
        updateMetadata(model, contact, group);
    }

    static void updateSenderPreferringSecond(AbstractMessageViewModel model, Contact first, Contact second) {
        updateMessage(model, second != null ? second : first);
    }

    static void setSenderNamePreferringFirst(AbstractMessageViewModel model, String first, String second) {
        model.setSenderName(first != null ? first : second);
    }

    static void updateMetadata(AbstractMessageViewModel model, Group group, Contact contact, String text) {
        updateMetadata(model, contact, group);
    }

    static void updateMessage(AbstractMessageViewModel model, Contact contact, MessageList list) {
        updateMessage(model, contact);
    }
}
