package lynx.stock.chat.vm.messaging;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.Message;

import rx.Observable;

/**
 * A content bubble that also reads the sender's profile, with the repository
 * FriendingMessageViewModel_MembersInjector fills in beside the content fields.
 */
public abstract class FriendingMessageViewModel extends ContentMessageViewModel {
    @Inject protected IContactProfileRepository profileRepository;

    protected FriendingMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected, Observable<Boolean> dismissable) {
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected, dismissable);
    }
}
