/*
 * Turns one chat's stored messages into a window of bubble view models and a set of state streams.
 * attach injects the dependencies, registers reloader on the conversation's incoming, outgoing and
 * update events and contactChanged on the roster, then calls refresh; each later event schedules
 * refresh on the main thread. refresh rebuilds the messages window and pushes the state subjects,
 * which the Observable getters return directly. createItem builds each row's view model from that
 * window, picking its type by content, and detach removes the listeners.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.EventListener;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.content.ContentStore;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.messages.MessageStore;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.JoinGifTrayHelper;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.MessageScrollState;
import lynx.stock.chat.vm.SelectionListener;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.GifWidgetResourceProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The messages of one chat as bubble view models. It reads the chat's MessageList from the
 * conversation and reloads it whenever a message is sent, received or updated.
 */
public class MessageListViewModelImpl extends ListViewModel<IMessageViewModel> implements MessageListViewModel {
    /** Messages shown at first and added by each loadMore. */
    static final int PAGE_SIZE = 50;

    /**
     * Filled by injectMessageListViewModelImpl in attach and null before it; refresh and detach
     * test conversationManager and chatRepository for null so they can run before injection.
     */
    @Inject protected IConversation conversationManager;
    @Inject protected RosterStore chatRepository;
    @Inject protected ChatBubbleManager bubbleManager;
    @Inject protected GifWidgetResourceProvider preferences;
    @Inject protected LocalStorage settingsStore;
    @Inject protected Mixpanel analytics;
    @Inject protected ContentStore mediaLinkStore;
    @Inject protected Resources resources;
    @Inject protected MessageStore mediaBlurPolicy;
    @Inject protected ExperimentManager experiments;
    @Inject protected JoinGifTrayHelper gifTrayHelper;
    @Inject protected UserStore accountProvider;
    @Inject protected OneTimeUseFlagStore messageService;

    private final String chatId;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Size of the window of newest messages kept: it starts at PAGE_SIZE, grows by PAGE_SIZE on
     * each loadMore and never shrinks.
     */
    private int shown = PAGE_SIZE;
    /**
     * Count of non-hidden messages at the last successful refresh; it is compared with
     * messages.size() to tell whether older ones remain.
     */
    private int total;
    /**
     * Each subject holds its last value and replays it to a new subscriber, so a view bound after
     * a refresh still gets the current state.
     */
    private final BehaviorSubject<Boolean> refreshing = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> empty = BehaviorSubject.create(true);
    private final BehaviorSubject<Boolean> moreToLoad = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> scrolling = BehaviorSubject.create(false);
    private final BehaviorSubject<Integer> unread = BehaviorSubject.create(0);
    private final BehaviorSubject<String> header = BehaviorSubject.create((String) null);
    private final BehaviorSubject<Boolean> error = BehaviorSubject.create(false);
    /**
     * Newest shown message, or null for an empty chat; createItem, smoothScrollToPosition and
     * needAuthorize react to its changes.
     */
    private final BehaviorSubject<Message> latest = BehaviorSubject.create((Message) null);
    /** The store's events come on the network's threads; the list and its views change on the main thread. */
    private final EventListener<Object> reloader = (sender, value) -> com.fenterex.util.SchedulerUtils.mainThread().createWorker().schedule(this::refresh);
    /** The roster's change of this chat's contact (a group renamed) reloads its title. */
    private final EventListener<Contact> contactChanged = (sender, contact) -> {
        // Only a change to this chat's own contact triggers a reload; chatId must be non-null or
        // equals throws.
        if (contact != null && getChatId().equals(contact.getJidString())) {
            reloader.onEvent(sender, contact);
        }
    };
    private final MessageScrollState state = new MessageScrollState();

    public MessageListViewModelImpl(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        // Injection comes first because the listener registrations below dereference
        // conversationManager and chatRepository.
        component.injectMessageListViewModelImpl(this);
        super.attach(component, host);
        conversationManager.getIncomingMessages().addListener(reloader);
        conversationManager.getOutgoingMessages().addListener(reloader);
        conversationManager.getUpdateEvents().addListener(reloader);
        chatRepository.getContactChangeEvents().addListener(contactChanged);
        // Away from the bottom (the last visible position short of the count) counts as scrolling.
        getSubscriptions().add(state.observeVisibleRange().subscribe(range -> scrolling.onNext(range.last < getCount())));
        // Loads the list once on attach; later loads come from events, loadMore and retry.
        refresh();
    }

    @Override
    public void detach() {
        // Null only when attach never ran, in which case no listener was added.
        if (conversationManager != null) {
            conversationManager.getIncomingMessages().removeListener(reloader);
            conversationManager.getOutgoingMessages().removeListener(reloader);
            conversationManager.getUpdateEvents().removeListener(reloader);
            chatRepository.getContactChangeEvents().removeListener(contactChanged);
        }
        super.detach();
    }

    /** Rereads the chat's last messages (at most those loaded so far) and rebinds the list. */
    @Override
    public void refresh() {
        refreshing.onNext(true);
        // With no injected conversation manager error stays false; a manager that returns no list
        // for the chat sets error true, and both cases leave the previous messages as they were.
        MessageList list = conversationManager == null ? null : conversationManager.getConversation(chatId);
        if (list == null) {
            error.onNext(conversationManager != null);
            refreshing.onNext(false);
            return;
        }
        List<Message> all = new ArrayList<>();
        for (Message m : list.getMessages()) {
            if (!m.isHidden()) {
                all.add(m);
            }
        }
        total = all.size();
        messages.clear();
        // Keeps the newest shown messages in order: with 120 visible messages and shown 50 this
        // takes indices 70 to 119, after one loadMore 20 to 119; with 30 and shown 50 the start
        // clamps to 0 and all 30 are kept.
        messages.addAll(all.subList(Math.max(0, total - shown), total));
        int unreadCount = 0;
        for (Message m : messages) {
            if (m.isIncoming() && !m.wasRead()) {
                unreadCount++;
            }
        }
        // someone outside the roster is named by the roster's placeholder for the jid
        Contact contact = chatRepository == null ? null : chatRepository.getContactOrNull(chatId, false);
        header.onNext(contact != null && contact.getDisplayName() != null ? contact.getDisplayName() : chatId);
        error.onNext(false);
        empty.onNext(messages.isEmpty());
        // True while older messages lie beyond the window, e.g. 120 in total with 50 shown.
        moreToLoad.onNext(total > messages.size());
        unread.onNext(unreadCount);
        latest.onNext(messages.isEmpty() ? null : messages.get(messages.size() - 1));
        refreshing.onNext(false);
        // The subjects change even while detached; only the adapter notification needs an attached
        // list.
        if (isAttached()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore() {
        // Does nothing once the whole history is shown, so shown always stays less than one page
        // above the visible count.
        if (total > messages.size()) {
            shown += PAGE_SIZE;
            refresh();
        }
    }

    @Override
    public void retry() {
        refresh();
    }

    @Override
    public void clear() {
        // Only empties the window; total and shown are kept, so the next refresh refills it with
        // the same number of messages.
        messages.clear();
        empty.onNext(true);
        if (isAttached()) {
            notifyDataSetChanged();
        }
    }

    /** Sends every failed outgoing message of the chat again. */
    public void retryFailed() {
        // Loops over a copy so that a refresh rebuilding messages during a send cannot disturb the
        // iteration; conversationManager must have been injected by attach before this is called.
        for (Message m : new ArrayList<>(messages)) {
            if (!m.isIncoming() && AbstractMessageViewModel.receiptFor(m.getStatus()) == IMessageViewModel.Receipt.Error) {
                m.incrementRetryCount();
                conversationManager.sendMessage(m);
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        refreshing.onNext(loading);
    }

    @Override
    protected IMessageViewModel createItem(int position) {
        Message message = messages.get(position);
        // The first row gets null as its previous message.
        Observable<Message> previous = Observable.just(position > 0 ? messages.get(position - 1) : null);
        // The newest row has no next message yet, so it waits on latest: right after a refresh the
        // current value is this same message and is skipped, and the first different message to
        // arrive becomes its next.
        Observable<Message> next = position + 1 < messages.size() ? Observable.just(messages.get(position + 1)) : latest.filter(m -> m != message).take(1);
        Observable<MessageList> chat = Observable.just(conversationManager.getConversation(chatId));
        Observable<IMessageViewModel> replyTo = Observable.empty();
        Observable<Boolean> selected = Observable.just(false);
        ContentMessage content = MessageAttachment.getAttachment(message, ContentMessage.class);
        // The checks run in this order and the first match wins; anything unmatched becomes a
        // plain text bubble.
        if (GroupInviteMessageViewModel.hasGroupLink(message)) {
            return new GroupInviteMessageViewModel(message, chatId, chat, previous, next, replyTo, selected);
        }
        if (StickerMessageViewModel.isSticker(content)) {
            return new StickerMessageViewModel(message, chatId, chat, previous, next, replyTo, selected);
        }
        if (content != null && GifMessageViewModel.isGifMessage(content)) {
            return new GifMessageViewModel(message, chatId, chat, previous, next, replyTo, Observable.just(false));
        }
        if (content != null && AudioMessageViewModel.isAudioMessage(content)) {
            return new AudioMessageViewModel(message, chatId, chat, previous, next, replyTo, selected, Observable.just(false));
        }
        if (VideoContentMessageViewModel.isVideo(content)) {
            return new VideoContentMessageViewModel(message, chatId, chat, previous, next, replyTo, selected, Observable.just(false));
        }
        if (ImageContentMessageViewModel.isImage(content)) {
            return new ImageContentMessageViewModel(message, chatId, chat, previous, next, replyTo, selected);
        }
        return new PlainTextMessageViewModel(message, chatId, chat, previous, next, replyTo, selected);
    }

    @Override
    protected String getItemKey(int position) {
        // An out-of-range position gets a null key instead of an exception.
        return position >= 0 && position < messages.size() ? messages.get(position).getId() : null;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Observable<Boolean> isRefreshing() {
        return refreshing;
    }

    @Override
    public Observable<Boolean> isEmpty() {
        return empty;
    }

    @Override
    public Observable<Boolean> canLoadMore() {
        return moreToLoad;
    }

    @Override
    public Observable<Boolean> isScrolling() {
        return scrolling;
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        return unread;
    }

    @Override
    public Observable<String> getHeader() {
        return header;
    }

    @Override
    public SelectionListener getSelectionListener() {
        // Selecting any row above the last marks the list as away from the bottom, which stops
        // autoScroll and smoothScrollToPosition.
        return position -> scrolling.onNext(position.getRow() < getCount() - 1);
    }

    @Override
    public MessageScrollState getState() {
        return state;
    }

    @Override
    public Observable<Integer> smoothScrollToPosition() {
        // Each new latest message yields the last row index unless the user is away from the
        // bottom; with 12 rows it emits 11.
        return latest.filter(m -> m != null && !scrolling.getValue()).map(m -> getCount() - 1);
    }

    @Override
    public Observable<Boolean> needAuthorize() {
        // Recomputed on every latest change: true when the chat's contact exists but is outside
        // the roster; an unknown contact or a missing roster gives false.
        return latest.map(m -> {
            Contact contact = chatRepository == null ? null : chatRepository.getContactById(chatId);
            return contact != null && !contact.isInRoster();
        });
    }

    @Override
    public Observable<Boolean> autoScroll() {
        return scrolling.map(away -> !away);
    }

    @Override
    public void hideAll() {
        // Expanded items go through onRecycle; collapsed ones are left as they are.
        for (IMessageViewModel item : getItems()) {
            if (item.isExpanded()) {
                item.onRecycle();
            }
        }
    }

    @Override
    public Observable<Boolean> hasError() {
        return error;
    }
}
