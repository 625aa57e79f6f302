/*
 * Tells whether a full roster fetch is wanted, through an attachment that is kept out of history
 * and does not ask for notification.
 */
package kik.core.datatypes.messageExtensions;

public class RosterFetchMessageAttachment extends MessageAttachment {
    private final boolean _fullRosterFetch;

    public RosterFetchMessageAttachment(boolean fullRosterFetch) {
        super(false, false);
        _fullRosterFetch = fullRosterFetch;
    }

    public boolean getShouldFetchFullRoster() {
        return _fullRosterFetch;
    }
}
