/*
 * Presenter contract for bot search: it attaches a BotSearchView, then handles retries, query
 * edits, bot taps and shop taps.
 */
package lynx.stock.chat.presentation;

import kik.core.datatypes.Contact;
import lynx.stock.chat.view.BotSearchView;

public interface BotSearchPresenter extends ViewPresenter<BotSearchView> {

    void onRetry();

    void onQueryChanged(String query);

    void onBotClicked(Contact contact, int row);

    void onShopClicked();
}
