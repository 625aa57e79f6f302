package lynx.stock.callback;

/**
 * An activity that takes the status bar colour its fragments ask for.
 */
public interface StatusBarColorHost {
    void setStatusBarColor(int color);
}
