package lynx.stock.chat.vm.profile;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/**
 * Extended by ProfileScreenViewModel and ProfileEditViewModel. Icon level, subtitle and title are
 * all streams.
 */
public interface ProfileViewModel extends IdentifiedViewModel {
    Observable<Integer> observeIconLevel();

    Observable<String> observeSubtitle();

    Observable<String> getTitle();

    boolean isWarning();

    void onTapped();

    Observable<Boolean> observeVisible();

    Observable<Integer> observeTitleColor();
}
