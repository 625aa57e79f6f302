/*
 * Wraps a clearFocus call on one MediaBarEditText in a Runnable so it can be posted or run later.
 * The text field is bound once, through create.
 */
package lynx.stock.chat.presentation;

import lynx.stock.widget.MediaBarEditText;

final class EditTextClearFocusRunnable implements Runnable
{
    private final MediaBarEditText editText;

    private EditTextClearFocusRunnable(MediaBarEditText editText)
    {
        this.editText = editText;
    }

    public static Runnable create(MediaBarEditText editText)
    {
        return new EditTextClearFocusRunnable(editText);
    }

    @Override
    public final void run()
    {
        editText.clearFocus();
    }
}
