/*
 * Declares a contact sync contract that mixes direct calls with Promise answers. Address book
 * entries are uploaded in caller-chosen chunks, and a Guava BloomFilter over character sequences
 * can be built. initSync hands over two storages and two Promise objects the implementation works
 * with. startSync, stopSync, resetSync and cancelSync return nothing, while isSyncComplete and
 * fetchSyncResult answer asynchronously.
 */
package kik.core.interfaces;

import com.google.common.hash.BloomFilter;
import com.fenterex.events.Promise;

import java.io.IOException;
import java.util.List;

import kik.core.datatypes.AddressBookEntry;
import kik.core.datatypes.ContactSettings;
import kik.core.storage.ProtoStorage;

public interface ContactSyncer {

    /**
     * A BloomFilter can report false positives but never false negatives. Building one may throw
     * IOException.
     */
    BloomFilter<CharSequence> buildContactFilter() throws IOException;

    /**
     * The parameter is a boxed Boolean, so the type lets null be passed as well as true or false.
     */
    void setFilterReady(Boolean state);

    void uploadContacts(List<AddressBookEntry> chunk) throws IOException;

    void initSync(ProtoStorage protoStorage, LocalStorage fileStorage, Promise<Object> readyPromise, Promise<Object> authPromise);

    Promise<Boolean> isSyncComplete();

    void startSync();

    void stopSync();

    Promise<ContactSettings> fetchSyncResult();

    boolean isSyncing();

    /**
     * Returns a boxed Boolean, so null is a possible answer, unlike the primitive result of
     * isSyncing.
     */
    Boolean getSyncState();

    void resetSync();

    void cancelSync();
}
