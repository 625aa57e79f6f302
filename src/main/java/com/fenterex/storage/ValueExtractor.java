package com.fenterex.storage;

import kik.core.feed.Feed.FeedItem;
import rx.functions.Func1;

/**
 * Stateless mapper that returns a feed item's value field, shared through one static instance.
 */
final class ValueExtractor implements Func1<FeedItem, Object> {

    /**
     * A single instance is enough because the mapper keeps no state.
     */
    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor() {
    }

    @Override
    public final Object call(FeedItem feedItem) {
        return feedItem.value;
    }

    public static Func1<FeedItem, Object> getInstance() {
        return instance;
    }
}
