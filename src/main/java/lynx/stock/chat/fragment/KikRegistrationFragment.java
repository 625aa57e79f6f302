package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;
import lynx.stock.util.ProfilePicturePicker;
import lynx.stock.widget.CircularBitmapDrawable;

public class KikRegistrationFragment extends KikRegistrationFragmentAbstract {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setStatusBarColor(getRequestedStatusBarColor());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate so the injected fields are in place. Tapping the photo
        // opens the photo picker with this fragment and its activity.
        photoClickAction = () -> ProfilePicturePicker.getInstance().showPhotoPicker(this, getActivity());
    }

    @Override
    protected final int getLayoutResource() {
        return R.layout.registration_fragment;
    }

    @Override
    protected final String formatTermsText(final String s) {
        return this.getStringFromResource(R.string.first_run_by_clicking_sign_up_tos_and_privacy, s);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_sign_up;
    }

    @Override
    protected final void setupButtons() {
        super.setupButtons();
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The positive button
        // gets the done label, and the negative one gets null text.
        this.dialog.setButton(-1, this.getStringFromResource(R.string.title_done_caps), this.dialog);
        this.dialog.setButton(-2, null, this.dialog);
        this.dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected final void setupProfilePhotoView() {
        // The photo shows once one is picked; until then the view offers to add one.
        if (ProfilePicturePicker.getInstance().getPhotoBitmap() == null) {
            this._setProfilePhotoView.hideProfilePhoto();
        } else {
            this._setProfilePhotoView.showProfilePhoto();
        }
        // The drawable is wrapped in a CircularBitmapDrawable around the bitmap
        // ProfilePicturePicker currently holds.
        this._setProfilePhotoView.setProfilePhotoDrawable(new CircularBitmapDrawable(ProfilePicturePicker.getInstance().getPhotoBitmap()));
    }
}
