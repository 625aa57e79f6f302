package lynx.stock.chat.vm;

/**
 * A list of DialogHostViewModel items that can also be refreshed.
 */
public interface DialogListViewModel extends IListViewModel<DialogHostViewModel> {
    void refresh();
}
