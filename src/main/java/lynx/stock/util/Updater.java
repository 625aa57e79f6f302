package lynx.stock.util;

/**
 * Something a screen refreshes on a schedule (a chat fragment posts its update as a Runnable).
 */
public interface Updater {
    void update();
}
