/*
 * Removes one key from a KeyedListViewModel's item cache when called, holding the owner's lock so
 * removal does not overlap lookups or snapshots; a key already gone is ignored.
 */
package lynx.stock.chat.vm;

final class RemoveKeyAction implements rx.functions.Action0 {

    private final KeyedListViewModel owner;
    private final String key;

    private RemoveKeyAction(KeyedListViewModel owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void call() {
        synchronized (owner.lock) {
            owner.itemsByKey.remove(key);
        }
    }

    public static rx.functions.Action0 create(KeyedListViewModel owner, String key) {
        return new RemoveKeyAction(owner, key);
    }

}
