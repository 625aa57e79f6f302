/*
 * Sets a fetched uid string on the store's cached XTenorUid. It changes only the object in memory;
 * writing it to storage is left to the caller.
 */
package kik.core.storage;

final class UidSaveTask implements Runnable {
    private final TenorUidStore store;
    private final String uid;

    private UidSaveTask(TenorUidStore store, String uid) {
        this.store = store;
        this.uid = uid;
    }

    public static Runnable create(TenorUidStore store, String uid) {
        return new UidSaveTask(store, uid);
    }

    @Override
    public final void run() {
        this.store.getUid().setValue(this.uid);
    }
}
