/*
 * Turns a dialog cancel into a successful share result. Cancelling emits CANCELLED to the waiting
 * single, so its subscribers get a value rather than an error.
 */
package lynx.stock.chat.vm;

import android.content.DialogInterface;

final class ShareCancelListener implements DialogInterface.OnCancelListener {
    private final rx.SingleEmitter result;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        rx.SingleEmitter target = this.result;
        IShareUsernameViewModel.ShareResult shareResult = IShareUsernameViewModel.ShareResult.CANCELLED;
        // Uses onSuccess, not onError, so cancelling is treated as an ordinary outcome downstream.
        target.onSuccess(shareResult);
    }

    private ShareCancelListener(rx.SingleEmitter result) {
        this.result = result;
    }

    public static DialogInterface.OnCancelListener create(rx.SingleEmitter result) {
        return new ShareCancelListener(result);
    }
}
