/*
 * Declares asynchronous storage of protostuff Message objects addressed by a key and an optional
 * sub key, with variants that take a time-to-live or a merge mapper, plus bulk operations over
 * DataRecord lists and a listing of names. All methods but fillEntriesMap and getEntryPromises
 * return a single Promise; fillEntriesMap writes into a map the caller supplies, and
 * getEntryPromises returns a list of promises.
 */
package kik.core.storage;

import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.DataRecord;

public interface ProtoStorage
{
    <T extends com.dyuproject.protostuff.Message> Promise<Map<String, T>> getAllProtos(String key, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<DataRecord> putProto(String key, String sub, T source);
    
    <T extends com.dyuproject.protostuff.Message> Promise<DataRecord> putProtoWithTtl(String key, String sub,
        T source, Long ttl);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoAsync(String id, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoSync(String id, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProto(String key, String sub, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoMerged(String key, String sub, Class<T> clazz,
        EventMapper<T, T> mapper, Long ttl);
    
    Promise<List<DataRecord>> deleteEntries(List<DataRecord> records);
    
    Promise<List<DataRecord>> touchEntries(List<DataRecord> records, Long ttl);
    
    void fillEntriesMap(List<DataRecord> entries, Map<String, List<DataRecord>> out);
    
    Promise<List<String>> listNames();
    
    List<Promise<List<DataRecord>>> getEntryPromises(List<DataRecord> protos);
}
