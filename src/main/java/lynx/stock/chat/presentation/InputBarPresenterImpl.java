package lynx.stock.chat.presentation;

import kik.core.interfaces.Resettable;
import lynx.stock.chat.view.ChatSearchView;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.KeyboardManipulator;

/**
 * Acts as the search view's listener and as a Resettable. Both callbacks are forwarded to the
 * listeners set here, and are dropped when none is set.
 */
public final class InputBarPresenterImpl implements InputBarPresenter,
                                                       ChatSearchView.ChatSearchListener, Resettable {

    private InputTextListener textListener;
    private Resettable listener;
    private KeyboardManipulator keyboardManipulator;
    private ChatSearchView view;

    @Override
    public void attach(ChatSearchView view) {
        final ChatSearchView searchView = (ChatSearchView) view;
        this.view = searchView;
        // detach only drops the reference. These registrations on the view remain.
        searchView.setListener(this);
        searchView.setContact(this);
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void onQuery(String query) {
        if (textListener != null) {
            textListener.onQuery(query);
        }
    }

    @Override
    public void reset() {
        if (listener != null) {
            listener.reset();
        }
    }

    @Override
    public void setTextListener(InputTextListener textListener) {
        this.textListener = textListener;
    }

    @Override
    public void setKeyboardManipulator(KeyboardManipulator keyboard) {
        keyboardManipulator = keyboard;
    }

    @Override
    public void setListener(Resettable resettable) {
        listener = resettable;
    }

    @Override
    public void reset(boolean isDetectable){
        // Like showText and refresh, this does nothing until a view is attached.
        if (view == null) {
            return;
        }

        // The keyboard is detached here and reattached only by showText's hint branch.
        view.detachKeyboard(keyboardManipulator);
        view.setHint("");
        view.setMaxLines(8);
        view.setPadding(8);
        view.setRightIcon(8);
        view.setTextColor(8);
        if (isDetectable) {
            view.setLeftIcon(8);
            view.setIconRes(0);
        } else {
            showDefaultState();
        }
    }

    @Override
    public void showText(final String text, final boolean isRoot){
        if (view == null) {
            return;
        }

        view.setMaxLines(0);
        view.setIconRes(8);
        view.setLeftIcon(8);
        // Non-empty text outside the root shows the right icon. Empty text or root instead uses
        // text as the hint and attaches the keyboard.
        if (!DisplayFormatUtil.isNullOrEmpty(text) && !isRoot) {
            view.setPadding(8);
            view.setRightIcon(0);
            view.setTextColor(0);
        } else {
            view.setPadding(0);
            view.attachKeyboard(keyboardManipulator);
            view.setTextColor(0);
            view.setRightIcon(8);
            view.setHint(text);
        }
    }

    @Override
    public void refresh(){
        if (view == null) {
            return;
        }
        showDefaultState();
    }

    /**
     * Callers must check view for null first.
     */
    private void showDefaultState() {
        view.setLeftIcon(0);
        view.setIconRes(8);
    }
}
