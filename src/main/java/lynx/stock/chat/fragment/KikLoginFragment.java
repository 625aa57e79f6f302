package lynx.stock.chat.fragment;

import lynx.stock.R;

/**
 * The log-in screen opened from the intro.
 */
public class KikLoginFragment extends KikLoginFragmentAbstract {

    /** Opens the log-in screen. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_log_in;
    }
}
