package lynx.stock.chat.view;

/**
 * Something closable; canDismiss reports whether dismiss applies in its current state.
 */
public interface Dismissible {

    void dismiss();

    boolean canDismiss();
}
