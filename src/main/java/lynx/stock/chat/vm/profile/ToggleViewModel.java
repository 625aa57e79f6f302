package lynx.stock.chat.vm.profile;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public abstract class ToggleViewModel extends BaseProfileViewModel implements ProfileEditViewModel {
    boolean muted;
    PublishSubject<Boolean> toggleSubject = PublishSubject.create();

    public ToggleViewModel() {
        // Remember the last emitted state so the next toggle can invert it
        getSubscriptions().add(toggleSubject.subscribe(value -> muted = value));
    }

    @Override
    public void unblock() {
        // Emits the inverse of the last value seen on the subject. Before any emission muted is
        // false, so the first call emits true.
        boolean currentState = muted;
        boolean newDisabledState = !currentState;
        this.toggleSubject.onNext(newDisabledState);
    }

    @Override
    public Observable<Boolean> observeDisabled() {
        // Repeated values are dropped, so a dismiss action that re-sends the current state does
        // not notify observers again.
        return this.toggleSubject.distinctUntilChanged();
    }

    @Override
    public final Action1<Boolean> getDismissAction() {
        return (value) -> {
            this.toggleSubject.onNext(value);
        };
    }
}
