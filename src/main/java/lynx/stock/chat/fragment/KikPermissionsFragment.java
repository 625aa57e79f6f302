package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Asks for the Android permissions a screen needs before it opens.
 */
public class KikPermissionsFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikPermissionsFragment(this);
    }
}
