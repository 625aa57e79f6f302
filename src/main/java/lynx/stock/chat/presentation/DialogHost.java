/*
 * Shows a dialog fragment with a scope and tag, or replaces the current dialog with another.
 */
package lynx.stock.chat.presentation;

import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.chat.fragment.KikScopedDialogFragment;

public interface DialogHost {
    void show(KikDialogFragment fragment, KikScopedDialogFragment.DialogScope scope, String tag);
    void replaceDialog(KikDialogFragment fragment);
}
