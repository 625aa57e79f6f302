package lynx.stock.chat.fragment;

import android.content.DialogInterface;

/**
 * Captures the builder, listener and text at creation but shows nothing until run. The builder is
 * held by reference, so changes made to it before run are seen.
 */
final class DialogDisplayTask implements Runnable {
    private final KikDialogFragment.Builder builder;
    private final DialogInterface.OnClickListener listener;
    private final String text;
    private final KikScopedDialogFragment fragment;

    private DialogDisplayTask(KikScopedDialogFragment kikScopedDialogFragment, KikDialogFragment.Builder builder, DialogInterface.OnClickListener onClickListener, String str) {
        this.fragment = kikScopedDialogFragment;
        this.builder = builder;
        this.listener = onClickListener;
        this.text = str;
    }

    public static Runnable create(KikScopedDialogFragment kikScopedDialogFragment, KikDialogFragment.Builder builder, DialogInterface.OnClickListener onClickListener, String str) {
        return new DialogDisplayTask(kikScopedDialogFragment, builder, onClickListener, str);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The fragment is passed first, followed by the captured values in constructor order.
        KikScopedDialogFragment.showDialog(this.fragment, this.builder, this.listener, this.text);
    }
}
