package kik.core.manager;

import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.BotSearchItem;

import rx.Observable;

/**
 * Bots are exposed as Contact lists. observeBotProfile emits a BotProfile for a bot's username.
 */
public interface InlineBotRepository {
    List<Contact> getSavedBots();

    Contact getSender(Message message);

    Observable<List<Contact>> searchBots(String searchText);

    List<Contact> getRecentBots();

    Observable<BotSearchItem.BotProfile> observeBotProfile(String username);

    boolean shouldSearchRemotely();

    void close();
}
