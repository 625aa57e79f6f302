package kik.core.interfaces;

import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

import kik.core.datatypes.Attachment2;

public interface DataStore {

    Promise<Map<String, Attachment2>> getMap(String key);

    Promise<Attachment2> getItem(String attachmentId, String idKey);

    Promise<Attachment2> putItem(String attachmentId, String filename, byte[] data);

    Promise<List<Attachment2>> putItems(List<Attachment2> items);

    Promise<List<Attachment2>> listItems();
    
    Promise<List<String>> listNames();

    Promise<Attachment2> getItemById(String id);

    Promise<Attachment2> updateItem(String table, String jid, byte[] datum);

    Promise<List<Attachment2>> updateItems(List<Attachment2> attachments);

    /**
     * Every other read and write here returns a Promise; this one is void, so the caller gets no
     * completion or failure signal.
     */
    void clearItems();
}
