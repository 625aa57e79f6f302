/*
 * Keeps one XTenorUid record under the name "tenor_uid" in ProtoStorage and hands out its string
 * value, fetching a value only when none is stored. Loading starts in the constructor.
 */
package kik.core.storage;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.mediatray.XTenorUid;

import rx.functions.Func0;

public final class TenorUidStore implements StringSource {
    ProtoStorage storage;
    Promise<XTenorUid> uidPromise;

    public TenorUidStore(ProtoStorage storage) {
        this.storage = storage;
        this.uidPromise = this.storage.getProtoAsync("tenor_uid", XTenorUid.class);
    }

    @Override
    public final Promise<String> getOrFetchString(Func0<Promise<String>> fetcher) {
        return Promise.create(UidFetchTask.create(this, UidReader.create(this), fetcher));
    }

    final XTenorUid getUid() {
        XTenorUid uid;
        // When getResult gives null, a new empty XTenorUid is cached as a resolved promise, so
        // every later call returns that same object.
        XTenorUid current = this.uidPromise.getResult();
        if (current == null) {
            uid = new XTenorUid();
            this.uidPromise = Promises.resolved(uid);
        } else {
            uid = current;
        }
        return uid;
    }
}
