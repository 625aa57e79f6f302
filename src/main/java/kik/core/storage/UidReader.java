/*
 * Returns the uid string from the store's cached XTenorUid; the value is null when none has been
 * set.
 */
package kik.core.storage;

import rx.functions.Func0;

final class UidReader implements Func0 {
    private final TenorUidStore store;

    private UidReader(TenorUidStore store) {
        this.store = store;
    }

    public static Func0 create(TenorUidStore store) {
        return new UidReader(store);
    }

    @Override
    public final Object call() {
        return this.store.getUid().getValue();
    }
}
