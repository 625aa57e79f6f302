/*
 * View click listener that calls finish on the registration fragment captured by create. The
 * clicked view is ignored, so any view it is set on triggers the same finish call.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private final KikRegistrationFragmentAbstract fragment;

    private FinishClickListener(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static View.OnClickListener create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new FinishClickListener(kikRegistrationFragmentAbstract);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.finish();
    }
}
