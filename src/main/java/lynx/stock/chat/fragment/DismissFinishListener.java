/*
 * Dialog button listener that calls finish on the registration fragment captured by create,
 * whatever dialog or button index the click reports. The listener keeps a strong reference to that
 * fragment for as long as it is itself held.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnClickListener {
    private final KikRegistrationFragmentAbstract fragment;

    private DismissFinishListener(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static DialogInterface.OnClickListener create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new DismissFinishListener(kikRegistrationFragmentAbstract);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.finish();
    }
}
