/*
 * Builds a progress dialog. The nested Builder wraps a KikDialogFragment.Builder around a new
 * KikIndeterminateProgressDialog set to indeterminate progress style, forwards each setter to it,
 * and returns that builder's build() result.
 */
package lynx.stock.chat.fragment;

import android.content.Context;

/**
 * A dialog with a spinner and a title or message, shown while the app waits on the server.
 */
public class KikIndeterminateProgressDialog extends KikDialogFragment {

    public static class Builder {
        private final Context context;
        /**
         * Public, so callers can set options this class does not forward; build() returns whatever
         * it has been configured with.
         */
        public final KikDialogFragment.Builder dialogBuilder;

        /**
         * The context is kept only to resolve string resources for setTitle(int) and
         * setMessageResource.
         */
        public Builder(Context context) {
            this.context = context;
            this.dialogBuilder = new KikDialogFragment.Builder(new KikIndeterminateProgressDialog()).setIndeterminateProgressStyle();
        }

        public Builder setTitle(int titleRes) {
            dialogBuilder.setTitle(context.getString(titleRes));
            return this;
        }

        public Builder setTitle(String title) {
            dialogBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialogBuilder.setMessage(message);
            return this;
        }

        public Builder setMessageResource(int messageRes) {
            dialogBuilder.setMessage(context.getString(messageRes));
            return this;
        }

        /**
         * Forwarded as is; setDialogCancelable below sets the wrapped builder's separate
         * dialog-level flag.
         */
        public Builder setCancelable(boolean cancelable) {
            dialogBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setDialogCancelable(boolean cancelable) {
            dialogBuilder.setDialogCancelable(cancelable);
            return this;
        }

        public KikDialogFragment build() {
            return dialogBuilder.build();
        }
    }
}
