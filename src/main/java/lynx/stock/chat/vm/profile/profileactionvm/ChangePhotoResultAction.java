/*
 * Handles each UploadResult from the picture stream that ChangePhotoVm.onTapped subscribes to. A
 * successful result starts the upload through ChangePhotoVm.uploadPhoto, and error code -4 shows a
 * cancelable dialog whose text comes from the view model's errorProvider_.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.UploadResult;

import rx.functions.Action1;

final class ChangePhotoResultAction
        implements Action1
{
    private final ChangePhotoVm vm_;

    private ChangePhotoResultAction(ChangePhotoVm vm)
    {this.vm_ = vm;}

    public static Action1 create(ChangePhotoVm vm)
    {
        return new ChangePhotoResultAction(vm);
    }

    @Override
    public final void call(Object data)
    {
        // The cast assumes the stream emits only UploadResult. Any other failing code skips both
        // branches, so it shows no dialog and starts no upload.
        UploadResult result = (UploadResult) data;
        if (result.isSuccessful())
        {
            this.vm_.uploadPhoto();
        }
        else if (-4 == result.getErrorCode())
        {
            DialogViewModel vm = new DialogViewModel.Builder<>()
                    .setTitle(this.vm_.errorProvider_.nextExclamation())
                    .setMessage(this.vm_.errorProvider_.getErrorMessage(-4))
                    .setCancelable(true)
                    .setNegativeAction(this.vm_.getString(R.string.ok), null)
                    .build();
            this.vm_.getNavigator().showDialog(vm);
        }
    }
}
