package lynx.stock.chat.vm.profile;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/**
 * Extended by ProfileScreenViewModel and ProfileEditViewModel. Count, subtitle and title are all
 * streams.
 */
public interface ProfileViewModel extends IdentifiedViewModel {
    Observable<Integer> observeCount();

    Observable<String> observeSubtitle();

    Observable<String> getTitle();

    boolean isExpanded();

    void unblock();

    Observable<Boolean> observeMuted();

    Observable<Integer> observeTotal();
}
