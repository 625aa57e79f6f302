/*
 * Stores browsing history in ProtoStorage as batches of at most ten items, each under a random key
 * in one collection, and serves it as one newest-first list. loadHistory reads all batches once,
 * caches the promise and, as a side effect, fills recentBatchKeys and batches. addItem reads and
 * updates that state, so it and getHistory chain on loadHistory first. Adding fills the newest
 * batch or opens a new one, dropping whole oldest batches once the list holds 250 items.
 * removeItems edits batches read again from storage, then clears the cache so the next load
 * rereads them.
 */
package kik.core.browserhistory;

import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.util.ByteArrays;
import com.fenterex.util.ValuePair;
import com.fenterex.xdata.model.browser.XBrowserHistoryBatch;
import com.fenterex.xdata.model.browser.XBrowserHistoryItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kik.core.datatypes.DataRecord;
import kik.core.storage.ProtoStorage;

public final class BrowserHistoryStore implements BrowserHistory
{
    /**
     * Guarded by lock, and cleared after a removal so the next caller reloads.
     */
    private Promise<List<BrowserHistory.HistoryItem>> historyPromise;
    private Object lock = new Object();

    /**
     * Batch keys, newest first, as sorted by loadHistory; index 0 is the batch addItem fills. Null
     * until the first load finishes.
     */
    List<String> recentBatchKeys;
    Map<String, XBrowserHistoryBatch> batches;

    private static final String XDATA_COLLECTION_NAME = "browser_history_item_list";
    private static final int HISTORY_ITEM_LIMIT = 250;
    private static final int BATCH_SIZE = 10;
    private final ProtoStorage dataStore;

    public BrowserHistoryStore(ProtoStorage dataStore)
    {
        this.dataStore = dataStore;
    }

    /**
     * Reuses the cached promise unless none exists or the last read failed. Callers therefore
     * share one storage read and one list, and a failed read is retried on the next call.
     */
    private Promise<List<BrowserHistory.HistoryItem>> loadHistory() {
        synchronized(lock) {
            if ((historyPromise == null) || historyPromise.isFailed()) {
                historyPromise = Promises.map(dataStore.getAllProtos(XDATA_COLLECTION_NAME, XBrowserHistoryBatch.class), new EventMapper<Map<String, XBrowserHistoryBatch>, List<BrowserHistory.HistoryItem>>() {
                    @Override
                    public List<BrowserHistory.HistoryItem> map(Map<String, XBrowserHistoryBatch> items) {
                        recentBatchKeys = new ArrayList<>();
                        batches = items;

                        List<BrowserHistory.HistoryItem> historyList = new ArrayList<>();

                        // Orders batches newest first by each batch's first item. The comparator
                        // swaps its arguments: for first at 100 and second at 200 it compares 200
                        // with 100, returns 1, and the 200 batch goes ahead.
                        List<Map.Entry<String, XBrowserHistoryBatch>> sortedEntrySet = new ArrayList<>();
                        sortedEntrySet.addAll(items.entrySet());
                        Collections.sort(sortedEntrySet, new Comparator<Map.Entry<String, XBrowserHistoryBatch>>() {
                            public int compare(Map.Entry<String, XBrowserHistoryBatch> first, Map.Entry<String, XBrowserHistoryBatch> second) {
                                long firstTime = second.getValue().getItems().get(0).getTimestamp();
                                long secondTime = first.getValue().getItems().get(0).getTimestamp();
                                return (firstTime == secondTime) ? 0 : ((firstTime > secondTime) ? 1 : -1);
                            }
                        });

                        for (Map.Entry<String, XBrowserHistoryBatch> entry : sortedEntrySet) {
                            XBrowserHistoryBatch batch = entry.getValue();
                            recentBatchKeys.add(entry.getKey());
                            for (XBrowserHistoryItem item : batch.getItems()) {
                                historyList.add(toHistoryItem(item));
                            }
                        }

                        // Batch order rests on first items only, so the flattened list is sorted
                        // again by item timestamp, newest first, with the same swapped comparison.
                        Collections.sort(historyList, new Comparator<BrowserHistory.HistoryItem>() {
                            public int compare(BrowserHistory.HistoryItem first, BrowserHistory.HistoryItem second) {
                                long firstTime = second.getTimestamp();
                                long secondTime = first.getTimestamp();
                                return (firstTime == secondTime) ? 0 : ((firstTime > secondTime) ? 1 : -1);
                            }
                        });

                        return historyList;
                    }
                });
            }
            return historyPromise;
        }
    }

    @Override
    public Promise<Void> addEntry(final String url, final String title, final String thumbnailUrl) {
        return addItem(new BrowserHistory.HistoryItem(url, title, thumbnailUrl, System.currentTimeMillis()));
    }

    /**
     * Rejects a null item or url at once. Otherwise it waits for the load, edits the cached list
     * and batch state in place, and settles with the write of the one batch it touched.
     */
    public Promise<Void> addItem(final BrowserHistory.HistoryItem historyItem) {
        if (historyItem == null || historyItem.getUrl() == null) {
            return Promises.rejected(new IllegalArgumentException("invalid history item"));
        }
        final XBrowserHistoryItem item = toXBrowserHistoryItem(historyItem);
        return Promises.chain(loadHistory(), new EventMapper<List<BrowserHistory.HistoryItem>, Promise<Void>>() {
            @Override
            public Promise<Void> map(List<BrowserHistory.HistoryItem> history) {
                XBrowserHistoryBatch batch = null;
                String batchId = null;

                // add the item to the front of the list
                history.add(0, historyItem);

                // add the item to an existing batch
                if (recentBatchKeys.size() > 0) {
                    batchId = recentBatchKeys.get(0);
                    batch = batches.get(batchId);
                    // A batch holding BATCH_SIZE (10) items is not reused. Clearing both locals
                    // sends control to the branch below, so an eleventh item opens a second batch.
                    if (batch.getItemCount() >= BATCH_SIZE) {
                        batch = null;
                        batchId = null;
                    }
                }
                if (batchId == null) {
                    Random random = new Random();
                    byte randomBytes[] = new byte[16];

                    // if the number of items exceeds the max, free a batch from the end of the list
                    for (int count = history.size(); (count > 0) && (history.size() >= HISTORY_ITEM_LIMIT); count--) {
                        batchId = recentBatchKeys.remove(recentBatchKeys.size() - 1);
                        batch = batches.get(batchId);
                        for (int i = 0; i < batch.getItemCount(); i++) {
                            history.remove(history.size() - 1);
                        }
                        dataStore.putProto(XDATA_COLLECTION_NAME, batchId, null);
                    }

                    // The new key is 16 random bytes in ByteArrays' URL-safe encoding.
                    random.nextBytes(randomBytes);
                    try {
                        batchId = ByteArrays.encode(randomBytes, ByteArrays.URL_SAFE);
                    } catch (IOException ioe) {
                    }

                    // The empty batch becomes the newest, which keeps recentBatchKeys in the
                    // newest-first order loadHistory built.
                    batch = new XBrowserHistoryBatch();
                    recentBatchKeys.add(0, batchId);
                    batches.put(batchId, batch);
                }

                batch.addItem(item);
                // The whole batch is written back under its key, not just the new item.
                return Promises.toVoid(dataStore.putProto(XDATA_COLLECTION_NAME, batchId, batch));
            }
        });
    }

    @Override
    public Promise<List<BrowserHistory.HistoryItem>> getHistory() {
        return Promises.map(loadHistory(), new EventMapper<List<HistoryItem>, List<HistoryItem>>() {
            @Override
            public List<HistoryItem> map(List<HistoryItem> items) {
                // Returns a copy, so callers cannot alter the cached list that addItem edits in
                // place; a null list passes through as null.
                return items == null ? null : new ArrayList<>(items);
            }
        });
    }

    @Override
    public Promise<Void> removeItems(final List<String> ids) {
        final Promise<List<BrowserHistory.HistoryItem>> loadHistoryPromise = loadHistory();
        // Batches are fetched again from storage, and the edits below act on that map rather than
        // on the cached one.
        final Promise<Map<String, XBrowserHistoryBatch>> allProtoPromise = dataStore.getAllProtos(XDATA_COLLECTION_NAME, XBrowserHistoryBatch.class);
        final Promise<ValuePair<List<BrowserHistory.HistoryItem>, Map<String, XBrowserHistoryBatch>>> combinedPromise = Promises.combine(loadHistoryPromise, allProtoPromise);
        return Promises.chain(combinedPromise, new EventMapper<ValuePair<List<HistoryItem>, Map<String, XBrowserHistoryBatch>>, Promise<Void>>() {
            @Override
            public Promise<Void> map(ValuePair<List<HistoryItem>, Map<String, XBrowserHistoryBatch>> parts)
            {
                List<DataRecord> changedBatches = new ArrayList<>();
                Map<String, XBrowserHistoryBatch> batches = parts.second;
                String batchId;
                Collection<String> keys = batches.keySet();
                for (String key: keys) {
                    batchId = key;
                    XBrowserHistoryBatch batch = batches.get(key);
                    List<XBrowserHistoryItem> batchItems = batch.getItems();

                    boolean removedItem = false;
                    // A matched id is taken out of the batch and out of ids, and i steps back so
                    // the id shifted into slot i is still checked. The caller's list shrinks as
                    // matches are found.
                    for (int i = 0; i < ids.size(); i++) {
                        String id = ids.get(i);
                        for (XBrowserHistoryItem item : batchItems) {
                            if ((id != null && item.getId() != null) && id.equals(item.getId())) {
                                // The break right after this remove stops the for-each, so it
                                // never steps on over the altered list.
                                batchItems.remove(item);
                                ids.remove(i);
                                i--;
                                removedItem = true;
                                break;
                            }
                        }
                    }

                    // update or delete the stored batch
                    if (removedItem) {
                        changedBatches.add(DataRecord.create(XDATA_COLLECTION_NAME, batchId, batch));
                    }

                    if (ids.isEmpty()) {
                        break;
                    }
                }

                // If any batch changed, its records go to deleteEntries and the cache is cleared
                // under lock. Ids that matched nothing stay in the list.
                if (!changedBatches.isEmpty()) {
                    dataStore.deleteEntries(changedBatches);
                    synchronized(lock) {
                        historyPromise = null;
                    }
                }

                return Promises.resolved(null);
            }
        });
    }

    private XBrowserHistoryItem toXBrowserHistoryItem(BrowserHistory.HistoryItem item) {
        return (item == null) ? null :
            new XBrowserHistoryItem()
                .setId(item.getId())
                .setUrl(item.getUrl())
                .setTitle(item.getTitle())
                .setThumbnailUrl(item.getThumbnailUrl())
                .setTimestamp(item.getTimestamp());
    }

    /**
     * Keeps the stored id. A missing stored timestamp becomes 0, so such items sort after any
     * positive timestamp.
     */
    private BrowserHistory.HistoryItem toHistoryItem(XBrowserHistoryItem item) {
        return (item == null) ? null :
            new BrowserHistory.HistoryItem(
                item.getId(),
                item.getUrl(),
                item.getTitle(),
                item.getThumbnailUrl(),
                item.getTimestamp() == null ? 0 : item.getTimestamp());
    }
}
