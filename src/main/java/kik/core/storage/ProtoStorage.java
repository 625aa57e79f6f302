package kik.core.storage;

import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.Attachment2;

/**
 * Asynchronous storage of protostuff messages addressed by a key and an optional sub key. Nearly
 * every call returns a Promise.
 */
public interface ProtoStorage
{
    <T extends com.dyuproject.protostuff.Message> Promise<Map<String, T>> getAllProtos(String key, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<Attachment2> putProto(String key, String sub, T source);
    
    <T extends com.dyuproject.protostuff.Message> Promise<Attachment2> putProtoWithTtl(String key, String sub,
        T source, Long ttl);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoAsync(String id, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoSync(String id, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProto(String key, String sub, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoMerged(String key, String sub, Class<T> clazz,
        EventMapper<T, T> mapper, Long ttl);
    
    Promise<List<Attachment2>> deleteEntries(List<Attachment2> attachments);
    
    Promise<List<Attachment2>> touchEntries(List<Attachment2> attachments, Long ttl);
    
    /**
     * Fills the caller-supplied map out instead of returning a result.
     */
    void fillEntriesMap(List<Attachment2> entries, Map<String, List<Attachment2>> out);
    
    Promise<List<String>> listNames();
    
    /**
     * Returns a list of separate promises rather than one combined promise.
     */
    List<Promise<List<Attachment2>>> getEntryPromises(List<Attachment2> protos);
}
