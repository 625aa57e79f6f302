package lynx.stock.chat.view;

import java.util.List;

import kik.core.datatypes.Contact;

/**
 * Composer surface; sendTextWithTag sends text with an extra tag, getText returns the current
 * input.
 */
public interface ComposerView {

    void sendText(String text);
    void sendTextWithTag(String text, String tag);
    void attachImages(List<Contact> contacts);
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void hideEmptyState();
    void hideKeyboard();
    String getText();
}
