/*
 * Text message view model combining timestamp, profile-editing and message contracts, with
 * observable subtitle, description and footer text.
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;

import rx.Observable;

public interface TextMessageViewModel extends TimestampedViewModel, EditProfileViewModel, IMessageViewModel {
    Observable<String> getSubtitle();

    Observable<String> getDescription();

    Observable<String> getFooter();
}
