/*
 * One interest row whose checked state lives in a BehaviorSubject seeded from the constructor.
 * Toggling does not flip the flag itself: it passes the name to the StringValidator and publishes
 * whatever boolean comes back.
 */
package lynx.stock.chat.vm;

import kik.core.interfaces.StringValidator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class InterestViewModel extends BaseViewModel implements SelectableItemViewModel {
    private BehaviorSubject<Boolean> checkedSubject;
    private String name;
    private StringValidator store;

    public InterestViewModel(String name, boolean selected, StringValidator stringValidator) {
        this.name = name;
        this.checkedSubject = BehaviorSubject.create(Boolean.valueOf(selected));
        this.store = stringValidator;
    }

    @Override
    public final long getId() {
        return 0;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void toggle() {
        // With the interests editor as validator, this emits true when the name was added, and
        // false when it was removed or refused at the limit.
        this.checkedSubject.onNext(Boolean.valueOf(this.store.isValid(this.name)));
    }

    @Override
    public final Observable<Boolean> isSelectedObservable() {
        return this.checkedSubject;
    }
}
