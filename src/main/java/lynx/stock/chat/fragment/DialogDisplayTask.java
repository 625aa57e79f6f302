package lynx.stock.chat.fragment;

import android.content.DialogInterface;

/**
 * Captures the builder, listener and button text at creation but shows nothing until run. The builder is
 * held by reference, so changes made to it before run are seen.
 */
final class DialogDisplayTask implements Runnable {
    private final KikDialogFragment.Builder builder;
    private final DialogInterface.OnClickListener listener;
    private final String buttonText;
    private final KikScopedDialogFragment fragment;

    private DialogDisplayTask(KikScopedDialogFragment fragment, KikDialogFragment.Builder builder, DialogInterface.OnClickListener listener, String buttonText) {
        this.fragment = fragment;
        this.builder = builder;
        this.listener = listener;
        this.buttonText = buttonText;
    }

    public static Runnable create(KikScopedDialogFragment fragment, KikDialogFragment.Builder builder, DialogInterface.OnClickListener listener, String buttonText) {
        return new DialogDisplayTask(fragment, builder, listener, buttonText);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The fragment is passed first, followed by the captured values in constructor order.
        KikScopedDialogFragment.showDialog(this.fragment, this.builder, this.listener, this.buttonText);
    }
}
