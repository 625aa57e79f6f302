package lynx.stock.chat.fragment;

import android.os.Bundle;

/**
 * The scan-code screen, with a tab to scan someone's code and a tab showing the user's own.
 */
public class ScanCodeTabFragment extends KikScopedDialogFragment {

    /** The tab the screen opens on. */
    public enum OpenTypes {
        SCAN,
        MY_CODE
    }

    /** Opens the screen on a tab. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_OPEN_TYPE = "ScanCodeTabFragment.openType";

        public Args setOpenType(OpenTypes type) {
            putInt(KEY_OPEN_TYPE, type.ordinal());
            return this;
        }

        public OpenTypes getOpenType() {
            int i = getInt(KEY_OPEN_TYPE, OpenTypes.SCAN.ordinal());
            return i >= 0 && i < OpenTypes.values().length ? OpenTypes.values()[i] : OpenTypes.SCAN;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectScanCodeTabFragment(this);
    }
}
