package kik.core.feed;

/**
 * A feed of keyed values.
 */
public final class Feed {
    private Feed() {
    }

    /** One entry of a feed: its key and its value. */
    public static final class FeedItem {
        public final String key;
        public final Object value;

        public FeedItem(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
