package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Item type of DialogListViewModel. It carries an id through IdentifiedViewModel.
 */
public interface DialogHostViewModel extends IdentifiedViewModel {

    String getTitle();

    Observable<Boolean> getEnabledObservable();

    void dismiss();

    void confirm();

    DialogViewModel.DialogAction getDialogBuilder();

}
