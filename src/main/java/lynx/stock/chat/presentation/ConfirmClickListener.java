/*
 * Each instance binds one presenter to a view, flag and string fixed when the dialog is built, and
 * is made only through create. The fields are final, so every click on any button it is set on
 * hands the same captured values to the presenter.
 */
package lynx.stock.chat.presentation;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog listener that passes the captured view, flag and message, plus the clicked dialog, to
 * dismissAndRestoreDraft.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    private final MediaTrayPresenterImpl presenter;
    private final View view;
    private final boolean enabled;
    private final String message;

    private ConfirmClickListener(final MediaTrayPresenterImpl presenter, final View view, final boolean enabled, final String message)
    {
        this.presenter = presenter;
        this.view = view;
        this.enabled = enabled;
        this.message = message;
    }

    public static DialogInterface.OnClickListener create(final MediaTrayPresenterImpl presenter, final View view, final boolean enabled, final String message)
    {
        return new ConfirmClickListener(presenter, view, enabled, message);
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // The button index is dropped, so every button using this listener has the same effect.
        MediaTrayPresenterImpl.dismissAndRestoreDraft(presenter, view, enabled, message, dialog);
    }
}
