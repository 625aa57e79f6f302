/*
 * Defines an asynchronous browsing-history store in which every operation returns a Promise.
 * Entries travel as HistoryItem values holding an id, page url, title, thumbnail url and
 * timestamp. Items are added one at a time and removed in bulk by id.
 */
package kik.core.browserhistory;

import com.fenterex.events.Promise;

import java.util.List;

import kik.core.util.StringUtils;

public interface BrowserHistory {

    final class HistoryItem {
        private final String id, url, title, thumbnailUrl;
        private long timestamp;

        /**
         * Takes its id from StringUtils.generateId. The five-argument form keeps a given id, as
         * when stored items are rebuilt.
         */
        public HistoryItem(String url, String title, String thumbnailUrl, long timestamp) {
            this(StringUtils.generateId(), url, title, thumbnailUrl, timestamp);
        }

        public HistoryItem(String id, String url, String title, String thumbnailUrl, long timestamp) {
            this.id = id;
            this.url = url;
            this.title = title;
            this.thumbnailUrl  = thumbnailUrl;
            this.timestamp = timestamp;
        }

        public String getId() { return id; }
        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public String getThumbnailUrl() { return thumbnailUrl; }

        /**
         * Timestamp is the only mutable field; every other field is fixed at construction.
         */
        public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
        public long getTimestamp() { return timestamp; }
    }

    Promise<Void> addEntry(final String url, final String title, final String thumbnailUrl);

    Promise<Void> addItem(final HistoryItem historyItem);

    Promise<List<HistoryItem>> getHistory();

    Promise<Void> removeItems(final List<String> ids);
}
