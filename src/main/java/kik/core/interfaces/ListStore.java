package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.BlockedUser;

/**
 * Interface for storing blocked users.
 */
public interface ListStore {
    /*
     *	Get all the items
     */
    public List<BlockedUser> getItems();

    /*
     * Remove item with this unique jid
     */
    public void removeItem(String jid);

    /*
     *	Adds the item
     */
    public boolean addItem(BlockedUser item);

    /*
     * True if item is in blocklist
     */
    public boolean hasItem(String blockedJid);
}
