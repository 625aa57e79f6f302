/*
 * Holds an InlineBotListView and a BotsAdapter.State fixed at creation; each run passes that same
 * pair to the static InlineBotListView.onStateChanged, so the state delivered is the captured one,
 * not whatever the adapter holds when the runnable runs.
 */
package lynx.stock.chat.view;

import com.fenterex.view.adapters.BotsAdapter;

final class BotsStateRunnable implements Runnable {

    private final BotsAdapter.State state;
    private final InlineBotListView view;

    private BotsStateRunnable(InlineBotListView inlineBotListView,
                              BotsAdapter.State state) {
        this.view = inlineBotListView;
        this.state = state;
    }

    public static Runnable create(InlineBotListView inlineBotListView,
                                  BotsAdapter.State state) {
        return new BotsStateRunnable(inlineBotListView, state);
    }

    public void run() {
        InlineBotListView.onStateChanged(this.view, this.state);
    }
}
