package lynx.stock.chat.vm;

import kik.core.datatypes.ContactRecord;

import lynx.stock.chat.vm.widget.ItemPickerView;
import lynx.stock.widget.PageChangeListener;

/**
 * Adds empty, error, share-item and success states to item picking and page-change callbacks.
 */
public interface ShareDialogView extends ItemPickerView, PageChangeListener {
    void showEmpty();

    void showError(ContactRecord contactRecord);

    void showShareItem(ContactRecord contactRecord);

    void showSuccess(ContactRecord contactRecord);
}
