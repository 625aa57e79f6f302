package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Item type of DialogListViewModel: one radio option row. It carries an id through
 * IdentifiedViewModel.
 */
public interface IDialogOptionViewModel extends IdentifiedViewModel {

    String getTitle();

    Observable<Boolean> getCheckedObservable();

    void select();

    void deselect();

    DialogViewModel.DialogAction getOption();

}
