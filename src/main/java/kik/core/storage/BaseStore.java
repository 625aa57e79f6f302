package kik.core.storage;

import com.dyuproject.protostuff.Message;
import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.DataRecord;
import kik.core.interfaces.DataStore;
import kik.core.interfaces.Resettable;
import kik.core.util.ProtoUtils;
import kik.core.util.TimeUtils;

/**
 * Proto storage over a {@link DataStore}: each message is kept as the protobuf bytes of a
 * record named by its collection (key) and its key in it (sub, null for a collection that holds
 * one message). A time to live, in seconds, makes a record unreadable once it has passed;
 * an expired record is removed when it is next read. Storing null removes the record.
 */
public abstract class BaseStore implements ProtoStorage, Resettable {
    private DataStore dataStore;
    private final Map<String, Long> expiries = new HashMap<>();

    protected BaseStore() {
    }

    protected BaseStore(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    /** Sets the data store the records are kept in. */
    public void setDataStore(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    protected DataStore getDataStore() {
        return dataStore;
    }

    private static String recordId(String name, String key) {
        return name + "/" + (key == null ? "" : key);
    }

    private synchronized void setExpiry(String name, String key, Long ttl) {
        if (ttl == null) {
            expiries.remove(recordId(name, key));
        } else {
            expiries.put(recordId(name, key), TimeUtils.now() + ttl * 1000L);
        }
    }

    private synchronized boolean isExpired(String name, String key) {
        Long expiry = expiries.get(recordId(name, key));
        return expiry != null && expiry <= TimeUtils.now();
    }

    /** Keeps the bytes as a record, or removes the record for null bytes. */
    protected Promise<DataRecord> storeBytes(String name, String key, byte[] data, Long ttl) {
        setExpiry(name, key, data == null ? null : ttl);
        if (data == null) {
            return dataStore.updateItem(name, key, null);
        }
        return dataStore.putItem(name, key, data);
    }

    protected <T extends Message> Promise<DataRecord> storeProto(String name, String key, T message, Long ttl) {
        return storeBytes(name, key, message == null ? null : ProtoUtils.serialize(message), ttl);
    }

    /** The live messages of the collection by key; an unknown collection is empty. */
    protected <T extends Message> Promise<Map<String, T>> loadAllProtos(final String name, final Class<T> type) {
        final Promise<Map<String, T>> promise = new Promise<>();
        dataStore.getMap(name).addListener(new PromiseCallback<Map<String, DataRecord>>() {
            @Override
            public void succeeded(Map<String, DataRecord> records) {
                Map<String, T> messages = new LinkedHashMap<>();
                for (Map.Entry<String, DataRecord> entry : records.entrySet()) {
                    String key = entry.getKey().isEmpty() ? null : entry.getKey();
                    if (isExpired(name, key)) {
                        storeBytes(name, key, null, null);
                        continue;
                    }
                    T message = entry.getValue() == null ? null : ProtoUtils.deserialize(entry.getValue().getData(), type);
                    if (message != null) {
                        messages.put(entry.getKey(), message);
                    }
                }
                promise.resolve(messages);
            }

            @Override
            public void failed(Throwable error) {
                promise.resolve(new LinkedHashMap<String, T>());
            }
        });
        return promise;
    }

    /** The collection's single message (stored without a key), or null. */
    protected <T extends Message> Promise<T> loadProto(String name, Class<T> type) {
        return loadProto(name, null, type);
    }

    protected <T extends Message> Promise<T> loadProto(final String name, final String key, final Class<T> type) {
        final Promise<T> promise = new Promise<>();
        if (isExpired(name, key)) {
            storeBytes(name, key, null, null);
            promise.resolve(null);
            return promise;
        }
        dataStore.getItem(name, key).addListener(new PromiseCallback<DataRecord>() {
            @Override
            public void succeeded(DataRecord record) {
                promise.resolve(record == null ? null : ProtoUtils.deserialize(record.getData(), type));
            }

            @Override
            public void failed(Throwable error) {
                // A missing record (the store fails its read as not found) reads as null; any
                // other read error fails the promise.
                if (error instanceof FileNotFoundException) {
                    promise.resolve(null);
                } else {
                    promise.fail(error);
                }
            }
        });
        return promise;
    }

    @Override
    public <T extends Message> Promise<Map<String, T>> getAllProtos(String key, Class<T> clazz) {
        return loadAllProtos(key, clazz);
    }

    @Override
    public <T extends Message> Promise<DataRecord> putProto(String key, String sub, T source) {
        return putProtoWithTtl(key, sub, source, null);
    }

    @Override
    public <T extends Message> Promise<DataRecord> putProtoWithTtl(String key, String sub, T source, Long ttl) {
        return storeProto(key, sub, source, ttl);
    }

    @Override
    public <T extends Message> Promise<T> getProtoAsync(String id, Class<T> clazz) {
        return loadProto(id, clazz);
    }

    @Override
    public <T extends Message> Promise<T> getProtoSync(String id, Class<T> clazz) {
        return loadProto(id, clazz);
    }

    @Override
    public <T extends Message> Promise<T> getProto(String key, String sub, Class<T> clazz) {
        return loadProto(key, sub, clazz);
    }

    /** Reads the message, stores the mapper's result in its place and hands that result out. */
    @Override
    public <T extends Message> Promise<T> getProtoMerged(final String key, final String sub, Class<T> clazz,
            final EventMapper<T, T> mapper, final Long ttl) {
        return Promises.chain(loadProto(key, sub, clazz), new EventMapper<T, Promise<T>>() {
            @Override
            public Promise<T> map(T current) {
                final T merged = mapper.map(current);
                return Promises.map(storeProto(key, sub, merged, ttl), new EventMapper<DataRecord, T>() {
                    @Override
                    public T map(DataRecord stored) {
                        return merged;
                    }
                });
            }
        });
    }

    /**
     * Writes back records that were changed by taking entries out of them: a record that still
     * holds data is stored with it, one left empty is removed. Resolves once all are written.
     */
    @Override
    public Promise<List<DataRecord>> deleteEntries(final List<DataRecord> records) {
        final Promise<List<DataRecord>> promise = new Promise<>();
        if (records.isEmpty()) {
            promise.resolve(records);
            return promise;
        }
        final int[] left = {records.size()};
        for (DataRecord record : records) {
            byte[] data = record.getData();
            boolean empty = data == null || data.length == 0;
            setExpiry(record.getName(), record.getKey(), null);
            dataStore.updateItem(record.getName(), record.getKey(), empty ? null : data)
                    .addListener(new PromiseCallback<DataRecord>() {
                        @Override
                        public void failed(Throwable error) {
                            promise.fail(error);
                        }

                        @Override
                        public void done() {
                            synchronized (left) {
                                if (--left[0] == 0) {
                                    promise.resolve(records);
                                }
                            }
                        }
                    });
        }
        return promise;
    }

    /** Gives the records a new time to live from now (none for null). */
    @Override
    public Promise<List<DataRecord>> touchEntries(List<DataRecord> records, Long ttl) {
        for (DataRecord record : records) {
            setExpiry(record.getName(), record.getKey(), ttl);
        }
        return dataStore.updateItems(records);
    }

    /** Stores records the server sent: the single records and those of each named set. */
    @Override
    public void fillEntriesMap(List<DataRecord> entries, Map<String, List<DataRecord>> out) {
        if (entries != null && !entries.isEmpty()) {
            dataStore.putItems(entries);
        }
        if (out != null) {
            for (List<DataRecord> set : out.values()) {
                if (set != null && !set.isEmpty()) {
                    dataStore.putItems(set);
                }
            }
        }
    }

    @Override
    public Promise<List<String>> listNames() {
        return dataStore.listNames();
    }

    /** For each given record, the records of its collection. */
    @Override
    public List<Promise<List<DataRecord>>> getEntryPromises(List<DataRecord> protos) {
        List<Promise<List<DataRecord>>> promises = new ArrayList<>();
        for (DataRecord proto : protos) {
            promises.add(Promises.map(dataStore.getMap(proto.getName()),
                    new EventMapper<Map<String, DataRecord>, List<DataRecord>>() {
                        @Override
                        public List<DataRecord> map(Map<String, DataRecord> records) {
                            return new ArrayList<>(records.values());
                        }
                    }));
        }
        return promises;
    }

    /** Removes every record. */
    @Override
    public void reset() {
        synchronized (this) {
            expiries.clear();
        }
        if (dataStore != null) {
            dataStore.clearItems();
        }
    }
}
