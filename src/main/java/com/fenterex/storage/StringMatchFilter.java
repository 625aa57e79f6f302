/*
 * Filter predicate that is true when a feed item's key equals the stored target string; the item
 * key must be non-null, and a null target matches nothing.
 */
package com.fenterex.storage;

import kik.core.feed.Feed.FeedItem;
import rx.functions.Func1;

final class StringMatchFilter implements Func1<FeedItem, Boolean> {

    private final String target;

    @Override
    public final Boolean call(FeedItem item) {
        return (item.key.equals(target));
    }

    private StringMatchFilter(
        final String target) {
        this.target = target;
    }

    public static Func1<FeedItem, Boolean> matching(
        final String target) {
        return new StringMatchFilter(target);
    }
}
