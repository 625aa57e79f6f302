package lynx.stock.chat.vm;

/**
 * A list of IDialogOptionViewModel items whose selected option can be run.
 */
public interface DialogListViewModel extends IListViewModel<IDialogOptionViewModel> {
    void runSelectedOption();
}
