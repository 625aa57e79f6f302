package lynx.stock.chat.view;

import kik.core.datatypes.Message;
import kik.core.datatypes.BotSearchItem.BotProfile;

/**
 * Contract for the compose area: draft text, keyboard, attached content and badge count.
 */
public interface MessageComposeView {

    void addContent(BotProfile iContent);

    void clearDraft();

    String getDraftText();

    String getSelectedText();

    void hideKeyboard();

    void removeContent(BotProfile iContent);

    void setBadgeCount(int i);

    void setDraftText(String text);

    void showKeyboard();

    void showMessage(Message message);
}
