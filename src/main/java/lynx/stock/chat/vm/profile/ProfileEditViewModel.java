package lynx.stock.chat.vm.profile;

import rx.Observable;
import rx.functions.Action1;

/**
 * Adds a disabled stream and a dismiss action that takes a Boolean.
 */
public interface ProfileEditViewModel extends ProfileViewModel {
    Observable<Boolean> observeDisabled();

    Action1<Boolean> getDismissAction();
}
