/*
 * Extends ProtoStorage with toBytes, which returns the store as a byte array, and with Direct
 * forms of getting one proto, getting all protos under a key, and putting a proto with or without
 * a time-to-live.
 */
package kik.core.storage;

import com.fenterex.events.Promise;

import java.util.Map;

import kik.core.datatypes.DataRecord;

public interface ProtoStore extends ProtoStorage
{
    byte[] toBytes();
    
    <T extends com.dyuproject.protostuff.Message> Promise<T> getProtoDirect(String key, Class<T> clazz);
    <T extends com.dyuproject.protostuff.Message> Promise<Map<String, T>> getAllProtosDirect(String key, Class<T> clazz);
    
    <T extends com.dyuproject.protostuff.Message> Promise<DataRecord> putProtoDirect(String key, String sub, T source);
    
    <T extends com.dyuproject.protostuff.Message> Promise<DataRecord> putProtoDirectWithTtl(String key, String sub,
        T source, Long ttl);
}
