/*
 * Shared stateless Runnable that asks the ProfilePicturePicker singleton to cancel its upload; it
 * backs Cancel in the upload-failed dialog of ChangePhotoVm.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import lynx.stock.util.ProfilePicturePicker;

final class CancelUploadAction
        implements Runnable
{
    private static final CancelUploadAction INSTANCE = new CancelUploadAction();

    public static Runnable instance()
    {
        return INSTANCE;
    }

    @Override
    public final void run()
    {
        ProfilePicturePicker.getInstance().cancelUpload();
    }
}
