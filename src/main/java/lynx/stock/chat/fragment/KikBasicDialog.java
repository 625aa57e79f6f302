/*
 * Builds a KikBasicDialog through KikDialogFragment.Builder, turning string resource ids into text
 * with the given context at the moment each setter is called. Buttons take a View.OnClickListener,
 * which forward adapts to the dialog's own click listener type, and setButton is another name for
 * the positive button. build returns whatever the wrapped builder produces.
 */
package lynx.stock.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A plain dialog of a title, a message and up to two buttons, built from string resources.
 */
public class KikBasicDialog extends KikDialogFragment {

    public static class DialogBuilder {
        private final Context context;
        private final KikDialogFragment.Builder builder;

        public DialogBuilder(Context context) {
            this.context = context;
            // Each DialogBuilder wraps one new KikBasicDialog, created here before any setter
            // runs.
            this.builder = new KikDialogFragment.Builder(new KikBasicDialog());
        }

        public DialogBuilder setTitle(int titleRes) {
            // The string is looked up now, so the context must resolve resources when the setter
            // is called, not only at build time.
            builder.setTitle(context.getString(titleRes));
            return this;
        }

        public DialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public DialogBuilder setMessage(int messageRes) {
            builder.setMessage(context.getString(messageRes));
            return this;
        }

        public DialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            builder.setCancelListener(listener);
            return this;
        }

        /** The dialog's main button. */
        public DialogBuilder setButton(int textRes, View.OnClickListener listener) {
            return setPositiveButton(textRes, listener);
        }

        public DialogBuilder setPositiveButton(int textRes, View.OnClickListener listener) {
            builder.setPositiveButton(context.getString(textRes), forward(listener));
            return this;
        }

        public DialogBuilder setNegativeButton(int textRes, View.OnClickListener listener) {
            builder.setNegativeButton(context.getString(textRes), forward(listener));
            return this;
        }

        private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        // The dialog has no view to pass, so listeners get null and must not read
                        // their argument; with a null listener the button adds no action of its
                        // own.
                        listener.onClick(null);
                    }
                }
            };
        }

        public KikDialogFragment build() {
            return builder.build();
        }
    }
}
