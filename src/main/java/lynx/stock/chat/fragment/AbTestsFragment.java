package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * Lists the experiments the account takes part in (a debug screen).
 */
public class AbTestsFragment extends KikScopedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectAbTestsFragment(this);
    }
}
