/*
 * Declares an asynchronous record store. Every method except clearItems returns a Promise. Records
 * are addressed by a name and key pair or by id, and their data goes in as raw bytes. The batch
 * forms take a list of DataRecord values and resolve with a list.
 */
package kik.core.interfaces;

import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.DataRecord;

public interface DataStore {

    Promise<Map<String, DataRecord>> getMap(String key);

    Promise<DataRecord> getItem(String name, String key);

    Promise<DataRecord> putItem(String name, String key, byte[] data);

    Promise<List<DataRecord>> putItems(List<DataRecord> items);

    Promise<List<DataRecord>> listItems();
    
    Promise<List<String>> listNames();

    Promise<DataRecord> getItemById(String id);

    Promise<DataRecord> updateItem(String name, String key, byte[] data);

    Promise<List<DataRecord>> updateItems(List<DataRecord> records);

    void clearItems();
}
