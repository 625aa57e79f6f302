/*
 * Runs the body of the promise from getOrFetchString. It waits for the store's uid load, then
 * resolves with the stored value, or with one from the fetcher if nothing is stored. A fetched
 * value is set on the store's cached XTenorUid through UidSaveTask and persisted under
 * "tenor_uid". The reader and the save task both go through getUid, so they work on the same
 * object.
 */
package kik.core.storage;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.xdata.model.mediatray.XTenorUid;

import rx.functions.Func0;

final class UidFetchTask implements Promise.Executor {
    private final TenorUidStore store;
    private final Func0<String> reader;
    private final Func0<Promise<String>> fetcher;

    private UidFetchTask(TenorUidStore store, Func0<String> reader, Func0<Promise<String>> fetcher) {
        this.store = store;
        this.reader = reader;
        this.fetcher = fetcher;
    }

    public static Promise.Executor create(TenorUidStore store, Func0<String> reader, Func0<Promise<String>> fetcher) {
        return new UidFetchTask(store, reader, fetcher);
    }

    @Override
    public final void onPromise(final Promise promise) {
        // Waiting for the load means a uid that is already stored gets found instead of being
        // fetched again.
        this.store.uidPromise.addListener(new PromiseCallback<XTenorUid>() {
            @Override
            public final void done() {
                // When a value exists, the reader is called twice: once here to test it and once
                // more to resolve with it.
                if (UidFetchTask.this.reader.call() == null) {
                    // no stored uid yet: fetch one, hand it out and persist it
                    ((Promise) UidFetchTask.this.fetcher.call()).addListener(new PromiseCallback() {
                        @Override
                        public final void succeeded(Object result) {
                            String uid = (String) result;
                            // The caller gets the uid before it is saved, so persisting it does
                            // not delay the result.
                            promise.resolve(uid);
                            final Runnable save = UidSaveTask.create(UidFetchTask.this.store, uid);
                            UidFetchTask.this.store.uidPromise.addListener(new PromiseCallback<XTenorUid>() {
                                @Override
                                public final void done() {
                                    // getUid is called before save.run, so the save sets its value
                                    // on this same object, which is then written with a null key.
                                    XTenorUid current = UidFetchTask.this.store.getUid();
                                    save.run();
                                    UidFetchTask.this.store.storage.putProto("tenor_uid", null, current);
                                }
                            });
                        }

                        @Override
                        public final void failed(Throwable error) {
                            // A failed fetch is passed on to the caller, and nothing is saved.
                            promise.fail(error);
                        }
                    });
                } else {
                    promise.resolve(UidFetchTask.this.reader.call());
                }
            }
        });
    }
}
