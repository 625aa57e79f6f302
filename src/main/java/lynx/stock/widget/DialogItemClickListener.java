/*
 * Click handler for a list dialog: the tapped row index picks the matching DialogOption from the
 * given list and runs it, so the list must line up with the dialog's item labels.
 */
package lynx.stock.widget;

import android.content.DialogInterface;

import java.util.List;

import lynx.stock.chat.vm.DialogBuilder;

final class DialogItemClickListener implements DialogInterface.OnClickListener {
    private final List items;

    private DialogItemClickListener(final List items) {
        this.items = items;
    }

    public static DialogInterface.OnClickListener create(final List items) {
        return new DialogItemClickListener(items);
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        ((DialogBuilder.DialogOption) this.items.get(which)).run();
    }
}
