/*
 * Defers one call: each run asks the InlineBotListView given at creation to
 * setSelectionAfterHeaderView, so the selection moves only when the runnable is executed.
 */
package lynx.stock.chat.view;

final class SelectAfterHeaderRunnable implements Runnable {

    private final InlineBotListView view;

    private SelectAfterHeaderRunnable(InlineBotListView inlineBotListView) {
        this.view = inlineBotListView;
    }

    public static Runnable create(InlineBotListView inlineBotListView) {
        return new SelectAfterHeaderRunnable(inlineBotListView);
    }

    public void run() {
        this.view.setSelectionAfterHeaderView();
    }
}
