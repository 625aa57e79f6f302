/*
 * Holds what a dialog screen needs: style, icon, title, message, a cancel flag, positive and
 * negative buttons and a list of extra actions. Values are written only through the nested
 * Builder, which fills one instance and returns it from build. create chains those setters to make
 * a two-button dialog. DialogAction pairs a label with an optional Runnable and a dismiss flag.
 */
package lynx.stock.chat.vm;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DialogViewModel extends BaseViewModel implements ModalViewModel {

    public enum DialogStyle {
        PLAIN,
        CALL_TO_ACTION,
        SINGLE_SELECT_RADIO
    }

    /**
     * A single button or option. run invokes the callback only when it is not null, so an action
     * with only a label does nothing when pressed.
     */
    public static final class DialogAction {

        private boolean dismissOnClick = false;
        private String label;
        private Runnable callback;

        public DialogAction(String label, Runnable callback, boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            this.label = label;
            this.callback = callback;
        }

        /**
         * The two-argument form leaves dismissOnClick false.
         */
        public DialogAction(String label, Runnable callback) {
            this(label, callback, false);
        }

        public final String getLabel() {
            return label;
        }

        public final void run() {
            if(callback != null) {
                callback.run();
            }
        }

        public final boolean isDismissOnClick() {
            return dismissOnClick;
        }
    }



    /**
     * T is the concrete builder type, so subclasses keep their own type through chained calls.
     * Each setter casts this to T unchecked.
     */
    public static class Builder<T extends Builder> {

        /**
         * The dialog is created together with the builder, so calling build twice returns the same
         * object, and setters called after build still change it.
         */
        protected DialogViewModel dialog = new DialogViewModel();

        public DialogViewModel build () {
            return dialog;
        }

        public final T setStyle(DialogStyle value) {
            dialog.style = value;
            return (T) this;
        }

        public final T setIcon(Drawable icon) {
            dialog.icon = icon;
            return (T) this;
        }

        public final T setTitle(String title) {
            dialog.title = title;
            return (T) this;
        }

        public final T setMessage(String message) {
            dialog.message = message;
            return (T) this;
        }

        public final T setCancelable(boolean value) {
            dialog.cancelable = value;
            return (T) this;
        }

        /**
         * The positive and negative actions are replaced on each call and never dismiss on click.
         * addAction instead appends to the list, so repeated calls pile up entries in call order.
         */
        public final T setPositiveAction(String label, Runnable action) {
            dialog.positiveAction = new DialogAction(label, action);
            return (T) this;
        }

        public final T setNegativeAction(String label, Runnable action) {
            dialog.negativeAction = new DialogAction(label, action);
            return (T) this;
        }

        public final T addAction(String label, Runnable action) {
            return addAction(label, action, false);
        }

        public final T addAction(String label, Runnable action, boolean dismissOnClick) {
            dialog.actions.add(new DialogAction(label, action, dismissOnClick));
            return (T) this;
        }

        // The short forms some callers use for the setters above.

        public final T title(String title) {
            return setTitle(title);
        }

        public final T message(String message) {
            return setMessage(message);
        }

        public final T cancelable(boolean value) {
            return setCancelable(value);
        }

        public final T confirmAction(String label, Runnable action) {
            return setPositiveAction(label, action);
        }

        public final T positiveButton(String label, Runnable action) {
            return setPositiveAction(label, action);
        }

        /**
         * Unlike the two-argument addAction, options are added with dismissOnClick set to true.
         */
        public final T addOption(String label, Runnable action) {
            return addAction(label, action, true);
        }
    }

    /**
     * Any action may be null, and such a button then does nothing when run.
     */
    public static DialogViewModel create(String title, String message, String positiveLabel, Runnable positiveAction, String negativeLabel, Runnable negativeAction) {
        return new Builder<>()
                .setTitle(title)
                .setMessage(message)
                .setPositiveAction(positiveLabel, positiveAction)
                .setNegativeAction(negativeLabel, negativeAction)
                .build();
    }

    private String title;

    public String getDialogTitle() { return title; }

    private String message;

    public final String getMessage() { return message; }

    private boolean cancelable;

    public boolean isCancelable() { return cancelable; }

    private DialogAction positiveAction;

    public final DialogAction getPositiveAction() { return positiveAction; }

    private DialogAction negativeAction;

    public final DialogAction getNegativeAction() { return negativeAction; }

    /**
     * Starts empty and is handed out directly by getActions, so callers change the list the dialog
     * holds.
     */
    private List<DialogAction> actions = new ArrayList<>();

    public final List<DialogAction> getActions() { return actions; }

    /**
     * Stays PLAIN unless the builder sets a style.
     */
    private DialogStyle style = DialogStyle.PLAIN;

    public final DialogStyle getStyle() { return style; }

    private Drawable icon;

    public final Drawable getIcon() { return icon; }

    private int accentColor = -1;


}
