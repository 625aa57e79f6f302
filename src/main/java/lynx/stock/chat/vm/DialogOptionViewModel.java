package lynx.stock.chat.vm;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * One row of a dialog. selectionSubject is shared by all rows of one DialogOptionsViewModel.
 */
public final class DialogOptionViewModel extends BaseViewModel implements DialogHostViewModel {

    private final DialogViewModel.DialogAction option;
    private final PublishSubject<String> selectionSubject;
    private rx.subjects.a_2<Boolean> enabledSubject = rx.subjects.a_2.l();

    public DialogOptionViewModel(DialogViewModel.DialogAction option, PublishSubject<String> selectionSubject) {
        this.option = option;
        // The enabled subject is first given option.isDismissOnClick(). dismiss then gives it
        // true, and confirm gives it false.
        enabledSubject.a(option.isDismissOnClick());
        this.selectionSubject = selectionSubject;
    }

    @Override
    public final String getTitle() {
        return option.getLabel();
    }

    @Override
    public final Observable<Boolean> getEnabledObservable() {
        return enabledSubject.f();
    }

    @Override
    public final void dismiss() {
        // Passes this row's label to the shared subject that DialogOptionsViewModel listens on
        // through SelectionAction.
        selectionSubject.a(option.getLabel());
        enabledSubject.a(true);
    }

    @Override
    public final void confirm() {
        enabledSubject.a(false);
    }

    @Override
    public final DialogViewModel.DialogAction getDialogBuilder() {
        return option;
    }

    @Override
    public final long getId2() {
        // The id is the option's hashCode, so options with equal hashes share an id.
        return option.hashCode();
    }

}
