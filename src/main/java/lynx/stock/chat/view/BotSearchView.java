package lynx.stock.chat.view;

import java.util.List;

import kik.core.datatypes.Contact;

/**
 * Bot search surface; addBotAndOpenChat adds the bot with a tag before opening its chat, getQuery
 * returns the current query.
 */
public interface BotSearchView {

    void openChat(String jid);
    void addBotAndOpenChat(String jid, String tag);
    void showResults(List<Contact> bots);
    void showLoading();
    void hideLoading();
    void showError();
    void showNoResults();
    void hideKeyboard();
    String getQuery();
}
