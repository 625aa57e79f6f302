/*
 * Routes a click on a dialog list entry to the dialog model's action at the clicked index.
 */
package lynx.stock.chat.vm;

import android.content.DialogInterface;

import java.util.List;

final class ModelClickListener implements DialogInterface.OnClickListener {
    private final DialogViewModel model;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        List<DialogViewModel.DialogAction> actions = this.model.getActions();
        // Only indices below the action count run anything: with three actions, index 3 does
        // nothing. No dismiss happens in this listener.
        if (i < actions.size()) {
            actions.get(i).run();
        }
    }

    private ModelClickListener(DialogViewModel dialogViewModel) {
        this.model = dialogViewModel;
    }

    public static DialogInterface.OnClickListener create(DialogViewModel dialogViewModel) {
        return new ModelClickListener(dialogViewModel);
    }
}
