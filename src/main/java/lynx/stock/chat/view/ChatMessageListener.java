package lynx.stock.chat.view;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

/**
 * Binds a message in its normal, pending or failed form with the same collaborators, and receives
 * per-item actions by position.
 */
public interface ChatMessageListener {

    void setCallback(ChatMessageCallback callback);

    void bindMessage(Contact c, KikVolleyImageLoader reqManager, RosterStore contactv, Mixpanel mixpanel);
    void bindPendingMessage(Contact c, KikVolleyImageLoader reqManager, RosterStore contactv, Mixpanel mixpanel);
    void bindFailedMessage(Contact c, KikVolleyImageLoader reqManager, RosterStore contactv, Mixpanel mixpanel);

    void onItemSelected(final int pos);
    void onItemMarked(final int pos);
    void onItemShared(final int pos);
    void onItemDeleted(final int pos);
    void onItemReplied (final int pos);
    void onItemRemoved(final int pos);
    void onItemLongPressed(final int pos);
    void onItemExpanded(final int pos);
    void onItemUpdated(final int pos);

    /**
     * Called once the listener has finished its work.
     */
    interface ChatMessageCallback {
        void onComplete();
    }
}
