package lynx.stock.chat.view;

import kik.core.datatypes.Message;
import kik.core.datatypes.BotSearchItem.BotProfile;

/**
 * Contract for the compose area: draft text, keyboard, attached content and cursor position.
 */
public interface MessageComposeView {

    void addContent(BotProfile profile);

    void clearContent();

    String getDraftText();

    String getContentName();

    void hideKeyboard();

    void removeContent(BotProfile profile);

    void setCursorPosition(int position);

    void setDraftText(String text);

    void showKeyboard();

    void focusForReply(Message message);
}
