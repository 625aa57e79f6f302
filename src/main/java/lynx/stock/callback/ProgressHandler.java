package lynx.stock.callback;

/**
 * Shows a wait's progress and its failure: progress shows and hides around the wait, and an
 * error shows when it failed.
 */
public interface ProgressHandler {
    void showError();

    void showProgress();

    void hideProgress();
}
