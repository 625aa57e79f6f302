/*
 * Wraps one dialog action as a selectable list row: select sends the action's label on the
 * selection stream shared with its sibling rows and marks this row checked, while deselect only
 * clears the check. The checked state is held in a behavior subject, so each new observer first
 * gets the latest value.
 */
package lynx.stock.chat.vm;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class DialogOptionViewModel extends BaseViewModel implements IDialogOptionViewModel {

    private final DialogViewModel.DialogAction option;
    private final PublishSubject<String> selectionSubject;
    private rx.subjects.BehaviorSubject<Boolean> checkedSubject = rx.subjects.BehaviorSubject.create();

    public DialogOptionViewModel(DialogViewModel.DialogAction option, PublishSubject<String> selectionSubject) {
        this.option = option;
        // The checked subject is first given option.isDismissOnClick(). select then gives it
        // true, and deselect gives it false.
        checkedSubject.onNext(option.isDismissOnClick());
        this.selectionSubject = selectionSubject;
    }

    @Override
    public final String getTitle() {
        return option.getLabel();
    }

    @Override
    public final Observable<Boolean> getCheckedObservable() {
        return checkedSubject.asObservable();
    }

    @Override
    public final void select() {
        selectionSubject.onNext(option.getLabel());
        checkedSubject.onNext(true);
    }

    @Override
    public final void deselect() {
        checkedSubject.onNext(false);
    }

    @Override
    public final DialogViewModel.DialogAction getOption() {
        return option;
    }

    @Override
    public final long getListItemId() {
        // The id is the action's hash code widened to long.
        return option.hashCode();
    }

}
