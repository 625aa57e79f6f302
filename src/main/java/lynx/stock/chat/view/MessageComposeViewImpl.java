package lynx.stock.chat.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kik.core.datatypes.BotSearchItem.BotProfile;
import kik.core.datatypes.Message;
import lynx.stock.chat.presentation.InlineBotPresenter;

/**
 * A chat's text box as the inline bot presenter sees it: the draft is the box's text, each edit
 * of it goes to the presenter, and the bot a finished mention names (its profile, added as the
 * draft's content) shows as the box's hint until the next query drops it.
 */
public final class MessageComposeViewImpl implements MessageComposeView, TextWatcher {

    private final EditText box;
    private final InlineBotPresenter presenter;
    private final CharSequence hint;
    private BotProfile content;

    private MessageComposeViewImpl(EditText box, InlineBotPresenter presenter) {
        this.box = box;
        this.presenter = presenter;
        this.hint = box.getHint();
    }

    /** Attaches the presenter to the box and hands it every edit of the box; returns the presenter. */
    public static InlineBotPresenter attach(EditText box, InlineBotPresenter presenter) {
        MessageComposeViewImpl view = new MessageComposeViewImpl(box, presenter);
        presenter.attach(view);
        box.addTextChangedListener(view);
        return presenter;
    }

    /** The bot profile the draft carries; null when none. */
    public BotProfile getContent() {
        return content;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        presenter.onTextBeforeChanged(s, start, count);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.onTextChanged(s);
    }

    /** The box emptied (the mention's "@" gone with the rest): the bots' menu closes. */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            presenter.onBack();
        }
    }

    @Override
    public void addContent(BotProfile profile) {
        content = profile;
        if (profile != null) {
            box.setHint(profile.getDescription() != null ? profile.getDescription() : profile.getDisplayName());
        }
    }

    @Override
    public void removeContent(BotProfile profile) {
        if (profile == content) {
            content = null;
            box.setHint(hint);
        }
    }

    /** A new query starts: the bot the last mention named is dropped from the draft. */
    @Override
    public void clearContent() {
        removeContent(content);
    }

    @Override
    public String getDraftText() {
        return String.valueOf(box.getText());
    }

    /** The name of the bot whose profile the draft carries; null when none. */
    @Override
    public String getContentName() {
        return content == null ? null : content.getDisplayName();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) box.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(box.getWindowToken(), 0);
        }
    }

    /** Puts the cursor after the given number of characters of the draft. */
    @Override
    public void setCursorPosition(int position) {
        box.setSelection(Math.min(position, box.length()));
    }

    @Override
    public void setDraftText(String text) {
        box.setText(text);
    }

    @Override
    public void showKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) box.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null && box.hasFocus()) {
            keyboard.showSoftInput(box, 0);
        }
    }

    /** A reply to the message starts: the box takes the focus for it. */
    @Override
    public void focusForReply(Message message) {
        box.requestFocus();
        showKeyboard();
    }
}
