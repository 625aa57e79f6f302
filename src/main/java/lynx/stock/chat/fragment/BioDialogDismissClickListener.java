package lynx.stock.chat.fragment;

import android.view.View;

/**
 * Forwards a click to onCancelRequested on the fragment. The clicked view is ignored, so one
 * instance can serve several views.
 */
final class BioDialogDismissClickListener implements View.OnClickListener {
    private final ProfileEditBioDialogFragment fragment;

    private BioDialogDismissClickListener(final ProfileEditBioDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final ProfileEditBioDialogFragment fragment) {
        return new BioDialogDismissClickListener(fragment);
    }

	@Override
    public final void onClick(final View v) {
        fragment.onCancelRequested();
    }
}
