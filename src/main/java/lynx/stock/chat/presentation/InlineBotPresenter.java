/*
 * Presenter contract for inline bot mentions in the message compose box. It covers draft text
 * changes, reply and result taps, shop, retry and back actions, menu visibility and queries about
 * the byline experiment.
 */
package lynx.stock.chat.presentation;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import lynx.stock.chat.view.MessageComposeView;

public interface InlineBotPresenter extends ViewPresenter<MessageComposeView> {

    void onTextChanged(CharSequence draftText);

    void onTextBeforeChanged(CharSequence draftText, int start, int count);

    void onReplyClicked(Message message);

    void onInlineResultClicked(Contact contact, int row);

    void onShopClicked();

    boolean isInlineQuery();

    boolean isBylineEnabled();

    String bylineVariant();

    void onRetry();

    void setMenuVisible(boolean visible);

    void onBack();
}
