package lynx.stock.chat.vm.profile;

import rx.Observable;
import rx.functions.Action1;

/**
 * Adds a checked stream and a checked-change action that takes a Boolean.
 */
public interface ProfileEditViewModel extends ProfileViewModel {
    Observable<Boolean> observeChecked();

    Action1<Boolean> getCheckedChangeAction();
}
