package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Shows the user's own code for others to scan.
 */
public class KikCodeFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikCodeFragment(this);
    }
}
