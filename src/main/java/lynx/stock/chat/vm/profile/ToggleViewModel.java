package lynx.stock.chat.vm.profile;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public abstract class ToggleViewModel extends BaseProfileViewModel implements ProfileEditViewModel {
    boolean checked;
    PublishSubject<Boolean> toggleSubject = PublishSubject.create();

    public ToggleViewModel() {
        // Remember the last emitted state so the next toggle can invert it
        getSubscriptions().add(toggleSubject.subscribe(value -> checked = value));
    }

    @Override
    public void onTapped() {
        // Emits the inverse of the last value seen on the subject. Before any emission checked is
        // false, so the first call emits true.
        boolean currentState = checked;
        boolean newCheckedState = !currentState;
        this.toggleSubject.onNext(newCheckedState);
    }

    @Override
    public Observable<Boolean> observeChecked() {
        // Repeated values are dropped, so a checked-change action that re-sends the current state does
        // not notify observers again.
        return this.toggleSubject.distinctUntilChanged();
    }

    @Override
    public final Action1<Boolean> getCheckedChangeAction() {
        return (value) -> {
            this.toggleSubject.onNext(value);
        };
    }
}
