/*
 * Relays events from an InputController to an InputPresenterListener and drives the view's clear
 * button and search focus. attach registers this object as the view's listener, so the view's
 * focus, text and reset callbacks arrive here and are forwarded only while a listener is set.
 * reset acts only while a view is attached. detach drops the view reference but does not
 * unregister from the view.
 */
package lynx.stock.chat.presentation;

import lynx.stock.chat.view.InputController;
import lynx.stock.util.DisplayFormatUtil;

public final class InputPresenterImpl implements InputPresenter, InputController.InputListener
{
    private InputController view;

    private InputPresenterListener listener;

    public InputPresenterImpl()
    {
    }

    @Override
    public final void attach(InputController view)
    {
        // A null view is rejected rather than stored; detach is the way to drop the view.
        if (view == null)
        {
            throw new IllegalArgumentException("You cannot supply a null view. You can call detachView if necessary.");
        }
        else
        {
            this.view = view;
            this.view.setListener(this);
        }
    }

    @Override
    public final void detach()
    {
        this.view = null;
    }

    @Override
    public final void setListener(InputPresenterListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void reset()
    {
        if (this.view != null)
        {
            this.view.clearSearchFocus();
        }
    }

    @Override
    public final void onFocusChanged(boolean focused)
    {
        if (this.listener != null)
        {
            this.listener.onSearchFocusChanged(focused);
        }
    }

    @Override
    public final void onText(String text)
    {
        if (this.listener != null)
        {
            this.listener.onTextChanged(text);

            // The listener hears the text first, even with no view attached; the clear button is
            // updated only while a view is present.
            if (this.view == null)
            {
                return;
            }

            // Null or empty text hides the clear button and any other text shows it. Nothing
            // happens while no listener is set.
            if (DisplayFormatUtil.isNullOrEmpty(text))
            {
                this.view.hideClearButton();
            }
            else
            {
                this.view.showClearButton();
            }
        }
    }

    @Override
    public final void onReset()
    {
        if (this.listener != null)
        {
            this.listener.onSearchReset();
        }
    }
}
