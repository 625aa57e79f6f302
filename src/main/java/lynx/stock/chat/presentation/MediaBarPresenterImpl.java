package lynx.stock.chat.presentation;

import lynx.stock.chat.view.ChatComposer;

/**
 * Bridges one ChatComposer and one MediaBarPresenterListener; calls on the view are dropped while
 * detached.
 */
public final class MediaBarPresenterImpl implements MediaBarPresenter, ChatComposer.ComposerListener
{
    private MediaBarPresenterListener listener;
    private ChatComposer view;

    @Override
    public final void attach(final ChatComposer composer)
    {
        // Registers itself on the view, so composer events arrive here until detach.
        view = (ChatComposer) composer;
        view.setListener(this);
    }

    @Override
    public final void detach()
    {
        if (view != null)
        {
            // Unregisters first so the old view stops calling this presenter.
            view.setListener(null);
        }
        view = null;
    }

    @Override
    public final void setListener(final MediaBarPresenter.MediaBarPresenterListener listener)
    {
        this.listener = listener;
    }

    /**
     * Calls send on the view and clears its draft.
     */
    @Override
    public final void clearSuggestions()
    {
        if (view != null)
        {
            // Order matters: send runs first, then the draft is cleared.
            view.send();
            view.setDraft(null);
        }
    }

    /**
     * Calls send on the view; the draft is kept.
     */
    @Override
    public final void hideTray()
    {
        if (view != null)
        {
            view.send();
        }
    }

    /**
     * Forwards visibility changes to the listener.
     */
    @Override
    public final void onFocusChanged(final boolean visible)
    {
        if (listener != null)
        {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public final void onTextChanged(final String text)
    {
        // Every text change is passed on as onSuggestionSelected.
        if (listener != null)
        {
            listener.onSuggestionSelected(text);
        }
    }

    @Override
    public final void onSend()
    {
        if (listener != null)
        {
            listener.onDismissed();
        }
    }

    @Override
    public final void onCancel()
    {
        // Needs an attached view; this method has no null check.
        view.setDraft(null);
    }
}
