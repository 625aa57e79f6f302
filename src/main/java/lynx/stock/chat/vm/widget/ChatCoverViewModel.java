/*
 * Decides whether the cover over a chat with no messages shows, and what greeting it carries.
 * Attach builds the greeting from the contact's display name and seeds the visibility subject from
 * the stored conversation. It then registers one listener on both incoming and outgoing message
 * events, which detach removes. After attach, message events and every click can only turn the
 * cover off.
 */
package lynx.stock.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;

import lynx.stock.R;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The cover over a chat that has no messages yet: it names whom the user is about to talk to and
 * goes away once the user acts on it or the chat gets a message.
 */
public class ChatCoverViewModel extends BaseViewModel implements ChatWidgetViewModel {
    @Inject protected LocalStorage profile;
    @Inject protected RosterStore conversations;
    @Inject protected UserStore settings;
    @Inject protected Mixpanel mixpanel;
    @Inject protected IConversation conversation;
    @Inject protected Resources resources;

    private final String chatId;
    /**
     * Starts false, so subscribers see a hidden cover until attach checks the conversation.
     */
    private final BehaviorSubject<Boolean> shown = BehaviorSubject.create(false);
    private String primaryText;
    /** A message sent or received in the chat takes the cover away. */
    private final com.fenterex.events.EventListener<Object> onMessage = (sender, message) -> hideOnceChatHasMessages();

    public ChatCoverViewModel(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        // Injection follows the base attach and comes before any injected store below is used.
        super.attach(component, host);
        component.injectChatCoverViewModel(this);
        Contact contact = conversations.getContactById(chatId);
        // asks the user to say hi to them, as the title above already names them
        primaryText = contact == null || contact.getDisplayName() == null ? null : resources.getString(R.string.chat_cover_say_hi, contact.getDisplayName());
        // A missing conversation counts as empty, so the cover shows.
        MessageList list = conversation.getConversation(chatId);
        shown.onNext(list == null || list.getMessages().isEmpty());
        conversation.getIncomingMessages().addListener(onMessage);
        conversation.getOutgoingMessages().addListener(onMessage);
    }

    private void hideOnceChatHasMessages() {
        MessageList list = conversation.getConversation(chatId);
        // ANDing with the current value makes hiding one-way. Shown with an empty list stays
        // shown; shown with one message becomes hidden; hidden stays hidden even if the list reads
        // empty.
        shown.onNext(shown.getValue() && (list == null || list.getMessages().isEmpty()));
    }

    @Override
    public void detach() {
        // conversation stays null if attach never injected it, and then there is nothing to
        // remove.
        if (conversation != null) {
            conversation.getIncomingMessages().removeListener(onMessage);
            conversation.getOutgoingMessages().removeListener(onMessage);
        }
        super.detach();
    }

    @Override
    public Observable<Boolean> visible() {
        return shown;
    }

    @Override
    public Observable<Boolean> visibleStream() {
        return shown;
    }

    @Override
    public String getPrimaryText() {
        return primaryText;
    }

    @Override
    public boolean isPrimaryTextShown() {
        return primaryText != null && !primaryText.isEmpty();
    }

    @Override
    public void onActionClick() {
        // The tap is tracked with the chat id before the cover hides.
        mixpanel.track("Talk To Cover Tapped").put("Chat Id", chatId).send();
        shown.onNext(false);
    }

    @Override
    public void onSecondaryClick() {
        shown.onNext(false);
    }

    @Override
    public void onLabelClicked() {
        shown.onNext(false);
    }
}
