package lynx.stock.scan.fragment;

import lynx.stock.chat.fragment.KikFragmentBase;

/**
 * The screen that scans codes with the camera. The app's component injects it.
 */
public class ScanFragment extends KikFragmentBase {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectScanFragment(this);
    }
}
