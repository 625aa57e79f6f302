/*
 * Keeps protobuf messages in BaseStore storage in encrypted form, under a key derived from the
 * account's JID string and a passphrase. requestKey starts the derivation once and caches its
 * promise in keyPromise. Writes wait on that promise through a listener, while reads block for the
 * key inside toBytes. Reads load XPrivateEnvelope records, decrypt them with the key, parse them
 * into the requested class and hand results out through a single-thread executor. init has to run
 * before any read or write, because requestKey reads the session; a later init re-encrypts "enc_"
 * maps from the old key to a new one.
 */
package kik.core.storage;

import com.dyuproject.protostuff.Message;
import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.crypto.XPrivateEnvelope;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.AccountInfo;
import kik.core.datatypes.DataRecord;
import kik.core.interfaces.DataStore;
import kik.core.util.CryptoUtils;
import kik.core.util.PasswordUtils;
import kik.core.util.ProtoUtils;

public final class SecureXDataManager extends BaseStore implements ProtoStore {
    private static final Logger log = LoggerFactory.getLogger("SecureXDataManager");
    private AccountInfo session;
    private String passphrase;
    private Promise<byte[]> keyPromise;
    /**
     * Supplies a fresh random 16-byte IV for every encryption, both for normal writes and during
     * re-encryption in init.
     */
    SecureRandom random = new SecureRandom();
    /**
     * Read results are handed back to callers through this single worker thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final byte[] toBytes() {
        byte[] key = null;
        try {
            // Blocks the caller for up to 50000 ms (50 s) while the key is derived; if no
            // derivation has started yet, this call starts one.
            key = Promises.awaitResult(requestKey(), 50000L);
        } catch (InterruptedException e) {
            // an interrupted wait leaves the key null
        }
        return key;
    }

    /**
     * Only the first call after keyPromise is cleared creates and caches a promise, so derivation
     * runs once per key. Later calls return the cached promise and drop the one they just built.
     */
    private Promise<byte[]> requestKey() {
        final Promise<byte[]> promise = new Promise<>();
        if (this.keyPromise == null) {
            this.keyPromise = promise;
            // Session and passphrase are captured now, so a later init or reset cannot change the
            // key already being derived.
            final String identifier = this.session.getJidString();
            final String secret = this.passphrase;
            // the key is derived off the calling thread
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    // The third argument is the same fixed string on every call.
                    byte[] key = PasswordUtils.deriveKey(identifier, secret, "arKrXQAgwtlbijZ");
                    promise.resolve(key);
                }
            }).start();
        }
        return this.keyPromise;
    }

    /**
     * On the first call, or after reset, this stores the session and passphrase and starts
     * deriving the key right away. If a session is already set, only the session is replaced, the
     * passphrase argument is not stored, and stored data is moved to the new key.
     */
    public final void init(AccountInfo accountInfo, String passphrase) {
        if (this.session != null) {
            final DataStore dataStore = getDataStore();
            // The old key has to be read before keyPromise is cleared and the session swapped;
            // after that, toBytes derives from the new JID instead.
            final byte[] oldKey = toBytes();
            this.keyPromise = null;
            this.session = accountInfo;
            final byte[] newKey = toBytes();
            // re-encrypts every stored "enc_" map with the new key
            dataStore.listNames().addListener(new PromiseCallback() {
                @Override
                public final void succeeded(Object result) {
                    Promise promise = Promises.resolved((Object) null);
                    for (String name : (List<String>) result) {
                        if (name.startsWith("enc_")) {
                            Promise<Map<String, DataRecord>> mapPromise = dataStore.getMap(name);
                            mapPromise.addListener(new PromiseCallback() {
                                @Override
                                public final void succeeded(Object records) {
                                    Map map = (Map) records;
                                    // A map with exactly one record under the empty key is handled
                                    // as a single record. For example, {"" → r} takes this branch,
                                    // while {"a" → r1, "b" → r2} goes through the loop below.
                                    if (map.size() == 1 && map.containsKey("")) {
                                        DataRecord record = (DataRecord) map.get("");
                                        byte[] data = CryptoUtils.decrypt(ProtoUtils.deserialize(record.getData(), XPrivateEnvelope.class), oldKey);
                                        // Every re-encrypted record gets its own new random IV
                                        // instead of reusing one.
                                        byte[] iv = new byte[16];
                                        SecureXDataManager.this.random.nextBytes(iv);
                                        DataRecord updated = new DataRecord(record.getName(), record.getKey(), ProtoUtils.serialize(CryptoUtils.encrypt(data, newKey, iv)));
                                        // Writes the new ciphertext back under the record's
                                        // original name and key, replacing the version encrypted
                                        // with the old key.
                                        SecureXDataManager.this.storeBytes(updated.getName(), updated.getKey(), updated.getData(), null);
                                    } else {
                                        for (DataRecord record : (Collection<DataRecord>) map.values()) {
                                            byte[] data = CryptoUtils.decrypt(ProtoUtils.deserialize(record.getData(), XPrivateEnvelope.class), oldKey);
                                            byte[] iv = new byte[16];
                                            SecureXDataManager.this.random.nextBytes(iv);
                                            DataRecord updated = new DataRecord(record.getName(), record.getKey(), ProtoUtils.serialize(CryptoUtils.encrypt(data, newKey, iv)));
                                            SecureXDataManager.this.storeBytes(updated.getName(), updated.getKey(), updated.getData(), null);
                                        }
                                    }
                                }
                            });
                            promise = Promises.combine(promise, mapPromise);
                        }
                    }
                }
            });
            return;
        }
        this.session = accountInfo;
        this.passphrase = passphrase;
        requestKey();
    }

    @Override
    public final void reset() {
        // keyPromise is cleared, so the next requestKey derives a new key.
        super.reset();
        // With the session set to null, the next init takes the first-time branch and stores a new
        // passphrase.
        this.session = null;
        this.passphrase = null;
        this.keyPromise = null;
    }

    // decrypts an envelope with the current key and parses the result
    private final class EnvelopeDecoder<T extends Message> implements EventMapper {
        /**
         * The message class that the decrypted bytes are parsed into.
         */
        private Class<T> type;

        @Override
        public final Object map(Object envelope) {
            // toBytes blocks until the key is ready, so this mapping can wait up to 50 s on
            // whichever thread runs it.
            return ProtoUtils.deserialize(CryptoUtils.decrypt((XPrivateEnvelope) envelope, SecureXDataManager.this.toBytes()), this.type);
        }

        public EnvelopeDecoder(Class<T> type) {
            this.type = type;
        }
    }

    @Override
    public final <T extends Message> Promise<Map<String, T>> getAllProtosDirect(final String name, Class<T> type) {
        // Gives a map from each record key to its envelope, decrypted and parsed into type.
        Promise promise = Promises.map(loadAllProtos(name, XPrivateEnvelope.class), Promises.mapValues(new EnvelopeDecoder(type)));
        // When debug logging is on, an entry that decoded to null is removed by writing a null
        // message under its key.
        if (log.isDebugEnabled()) {
            promise.addListener(new PromiseCallback() {
                @Override
                public final void succeeded(Object result) {
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) result).entrySet()) {
                        String description = "(null)";
                        if (entry != null) {
                            Message value = (Message) entry.getValue();
                            if (value != null) {
                                description = CryptoUtils.describe(value);
                                String key = (String) entry.getKey();
                                new StringBuilder().append(key).append(" (").append(description).append(")");
                            } else {
                                new StringBuilder("Deleting key \"").append(name).append(".").append((String) entry.getKey()).append("\"");
                                SecureXDataManager.this.putProto(name, (String) entry.getKey(), (Message) null);
                            }
                        }
                        String key = (String) entry.getKey();
                        new StringBuilder().append(key).append(" (").append(description).append(")");
                    }
                }
            });
        }
        // Callbacks on the returned promise run on the single-thread executor.
        return Promises.callbackOn(promise, this.executor);
    }

    @Override
    public final <T extends Message> Promise<T> getProtoDirect(String name, Class<T> type) {
        // The single-record form of getAllProtosDirect, without the debug-time removal of null
        // entries.
        return Promises.callbackOn(Promises.map(loadProto(name, XPrivateEnvelope.class), new EnvelopeDecoder(type)), this.executor);
    }

    @Override
    public final <T extends Message> Promise<DataRecord> putProtoDirect(String name, String key, T message) {
        // Passes a null ttl.
        return putProtoDirectWithTtl(name, key, message, null);
    }

    @Override
    public final <T extends Message> Promise<DataRecord> putProtoDirectWithTtl(final String name, final String key, final T message, final Long ttl) {
        // Asking for the key first lets derivation start, if it hasn't already, while the message
        // is serialized.
        Promise<byte[]> keyRequest = requestKey();
        final Promise<DataRecord> promise = new Promise<>();
        // The message is serialized now, on the caller's thread, so later changes to it do not
        // affect what gets stored.
        final byte[] data = ProtoUtils.serialize(message);
        final byte[] iv = new byte[16];
        this.random.nextBytes(iv);
        keyRequest.addListener(new PromiseCallback<byte[]>() {
            @Override
            public final void succeeded(byte[] secretKey) {
                XPrivateEnvelope envelope = CryptoUtils.encrypt(data, secretKey, iv);
                // Forwards the outcome of storeProto to the promise returned to the caller.
                Promises.pipe(SecureXDataManager.this.storeProto(name, key, envelope, ttl), promise);
            }

            @Override
            public final void failed(Throwable error) {
                // If key derivation fails, the write fails too and nothing is stored.
                promise.fail(error);
            }
        });
        return promise;
    }
}
