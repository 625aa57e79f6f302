package lynx.stock.chat.vm;

import android.content.DialogInterface;

final class ShareCancelListener implements DialogInterface.OnCancelListener {
    private final rx.i result;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog passes ShareResult.CANCELLED to the stored result.
        rx.i target = this.result;
        IShareUsernameViewModel.ShareResult shareResult = IShareUsernameViewModel.ShareResult.CANCELLED;
        target.a(shareResult);
    }

    private ShareCancelListener(rx.i result) {
        this.result = result;
    }

    public static DialogInterface.OnCancelListener create(rx.i result) {
        return new ShareCancelListener(result);
    }
}
