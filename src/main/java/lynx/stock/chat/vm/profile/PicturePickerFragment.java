/*
 * A dialog fragment that opens a gallery or a picture picker on creation and turns the activity
 * result into result data for its caller. The boolean argument chooses the picker.
 * onActivityResult handles the picker's request codes, sets "Image Success" and, on failure, a
 * fail code, then finishes. The shared ProfilePicturePicker holds state between calls and is reset
 * on completion and cancellation.
 */
package lynx.stock.chat.vm.profile;

import android.content.Intent;
import android.os.Bundle;

import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.interfaces.KeyValueStore;

import lynx.stock.chat.fragment.KikScopedDialogFragment;
import lynx.stock.util.ProfilePicturePicker;

public class PicturePickerFragment extends KikScopedDialogFragment {

    /**
     * This argument key is shared by the bundle writer and reader, so both sides must use it.
     */
    private static final String BUNDLE_ARG_PICTURE_PICKER_TYPE = "PICTURE.PICKER.FRAGMENT_IS.GALLERY.PICKER";

    public static final class PicturePickerBundle extends FragmentBase.FragmentBundle {
        private boolean isGalleryPicker() {
            return getBoolean(BUNDLE_ARG_PICTURE_PICKER_TYPE);
        }

        /**
         * Returns this so the setter can be chained while building fragment arguments.
         */
        public final PicturePickerBundle setGalleryPicker(boolean isGalleryPicker) {
            putBoolean(BUNDLE_ARG_PICTURE_PICKER_TYPE, isGalleryPicker);

            return this;
        }
    }

    @Inject KeyValueStore cardPickerService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so cardPickerService is set before any result arrives in
        // onActivityResult.
        getCoreComponent().injectPicturePickerFragment(this);
        PicturePickerBundle args = new PicturePickerBundle();
        args.setBundle(getArguments());
        // The argument bundle picks between the gallery picker and the general picture picker.
        if (args.isGalleryPicker()) {
            ProfilePicturePicker.getInstance().showGalleryPicker(this);
        } else {
            ProfilePicturePicker.getInstance().showPicturePicker(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // A fresh bundle is built per result. It is only attached to the fragment on the failure
        // and completion paths below.
        Bundle returnBundle = new Bundle();
        // 10334 and 10335 carry a picked picture, 10336 reports a finished pick
        if ((10334 == requestCode || 10335 == requestCode) && resultCode == -1) {
            boolean handledregularPicture = ProfilePicturePicker.getInstance().handlePictureResult(this, getActivity(), requestCode, resultData, this.cardPickerService);
            // When handlePictureResult returns true, nothing is set or finished here, and the
            // fragment stays open for a later result.
            if (!handledregularPicture) {
                returnBundle.putBoolean("Image Success", false);
                returnBundle.putInt("Image Fail Code", -4);
                setResultData(returnBundle);
                setHasResult(true);
                finish();
            }
        } else if (10336 == requestCode && resultCode == -1) {
            // The finally block resets the shared picker even if setting the result or finishing
            // throws.
            try {
                returnBundle.putBoolean("Image Success", true);
                setHasResult(true);
                setResultData(returnBundle);
                finish();
            } finally {
                ProfilePicturePicker.getInstance().reset();
            }
        } else {
            // Any other request code, or a result code other than -1, resets the picker and
            // finishes without setting a result.
            ProfilePicturePicker.getInstance().reset();
            finish();
        }
    }
}
