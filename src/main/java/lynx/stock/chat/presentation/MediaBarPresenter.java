package lynx.stock.chat.presentation;

import lynx.stock.chat.view.ChatComposer;

public interface MediaBarPresenter extends ViewPresenter<ChatComposer>
{
    void setListener(MediaBarPresenterListener listener);

    /**
     * The implementation forwards these callbacks from the composer and skips each one while no
     * listener is set.
     */
    interface MediaBarPresenterListener
    {
        void onVisibilityChanged(boolean visible);

        void onSuggestionSelected(String suggestion);

        void onDismissed();
    }

    /**
     * Calls send on the view and clears its draft.
     */
    void clearSuggestions();

    /**
     * Calls send on the view without clearing its draft.
     */
    void hideTray();
}
