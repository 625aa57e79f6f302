/*
 * Presenter for a search input view. It extends ViewPresenter with a reset call and a listener for
 * text, focus and reset events.
 */
package lynx.stock.chat.presentation;

import lynx.stock.chat.view.InputController;

public interface InputPresenter extends ViewPresenter<InputController>
{
    public void setListener(InputPresenterListener listener);

    public void reset();

    public interface InputPresenterListener
    {
        public void onSearchReset();

        public void onTextChanged(String text);

        public void onSearchFocusChanged(boolean focused);
    }
}
