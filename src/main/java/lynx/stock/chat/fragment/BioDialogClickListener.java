package lynx.stock.chat.fragment;

import android.view.View;

/**
 * Forwards every click to the fragment's saveBio. It never checks which view fired.
 */
final class BioDialogClickListener implements View.OnClickListener {
    private final ProfileEditBioDialogFragment fragment;

    private BioDialogClickListener(final ProfileEditBioDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final ProfileEditBioDialogFragment fragment) {
        return new BioDialogClickListener(fragment);
    }

	@Override
    public final void onClick(final View v) {
        fragment.saveBio();
    }
}
