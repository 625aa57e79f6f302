package lynx.stock.chat.vm;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * One row of a dialog. selectionSubject is shared by all rows of one DialogOptionsViewModel.
 */
public final class DialogOptionViewModel extends BaseViewModel implements DialogHostViewModel {

    private final DialogViewModel.DialogAction option;
    private final PublishSubject<String> selectionSubject;
    private rx.subjects.BehaviorSubject<Boolean> enabledSubject = rx.subjects.BehaviorSubject.create();

    public DialogOptionViewModel(DialogViewModel.DialogAction option, PublishSubject<String> selectionSubject) {
        this.option = option;
        // The enabled subject is first given option.isDismissOnClick(). dismiss then gives it
        // true, and confirm gives it false.
        enabledSubject.onNext(option.isDismissOnClick());
        this.selectionSubject = selectionSubject;
    }

    @Override
    public final String getTitle() {
        return option.getLabel();
    }

    @Override
    public final Observable<Boolean> getEnabledObservable() {
        return enabledSubject.asObservable();
    }

    @Override
    public final void dismiss() {
        // Passes this row's label to the shared subject that DialogOptionsViewModel listens on
        // through SelectionAction.
        selectionSubject.onNext(option.getLabel());
        enabledSubject.onNext(true);
    }

    @Override
    public final void confirm() {
        enabledSubject.onNext(false);
    }

    @Override
    public final DialogViewModel.DialogAction getDialogBuilder() {
        return option;
    }

    @Override
    public final long getListItemId() {
        // The id is the option's hashCode, so options with equal hashes share an id.
        return option.hashCode();
    }

}
