/*
 * Retry action of the upload-failed dialog in ChangePhotoVm; each run calls uploadPhoto, which
 * starts a new upload task.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

final class RetryUploadAction
        implements Runnable
{
    private final ChangePhotoVm vm_;

    private RetryUploadAction(ChangePhotoVm vm)
    {this.vm_ = vm;}

    public static Runnable create(ChangePhotoVm vm)
    {
        return new RetryUploadAction(vm);
    }

    @Override
    public final void run()
    {
        this.vm_.uploadPhoto();
    }
}
