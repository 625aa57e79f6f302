/*
 * Injects this dialog fragment's dependencies from the core component in onCreate, after the
 * superclass has created it.
 */
package lynx.stock.chat.fragment.settings;

import android.os.Bundle;
import lynx.stock.chat.fragment.KikScopedDialogFragment;

/**
 * Changes the account's password from settings.
 */
public class EditPasswordFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectEditPasswordFragment(this);
    }
}
