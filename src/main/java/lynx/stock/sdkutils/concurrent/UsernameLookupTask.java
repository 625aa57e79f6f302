package lynx.stock.sdkutils.concurrent;

import com.fenterex.events.Promise;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

/**
 * Looks up the person with a username through the roster, which asks the server when the roster
 * does not know them.
 */
public class UsernameLookupTask extends KeyedRequest<String, Contact> {

    private final RosterStore roster;

    public UsernameLookupTask(String username, RosterStore roster) {
        super(username);
        this.roster = roster;
    }

    @Override
    protected Promise<Contact> request(String username) {
        return roster.fetchByName(username);
    }
}
