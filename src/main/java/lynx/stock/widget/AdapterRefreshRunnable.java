/*
 * Runnable that ChangeEventAction posts to the RecyclerView; when the view's thread runs it, the
 * adapter drains its queued list changes through flushPendingChanges.
 */
package lynx.stock.widget;

final class AdapterRefreshRunnable implements Runnable {
    private final ViewModelRecyclerAdapter adapter;

    private AdapterRefreshRunnable(final ViewModelRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public static Runnable create(final ViewModelRecyclerAdapter adapter) {
        return new AdapterRefreshRunnable(adapter);
    }

    @Override
    public void run() {
        this.adapter.flushPendingChanges();
    }
}
