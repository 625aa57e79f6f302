/*
 * Links the uploader to the store and stats: record appends and counts an event, nextBatch copies
 * up to 50 of the oldest, and uploaded removes that many from the front after a successful post.
 */
package com.fenterex.metrics.augmentum;

import java.util.List;

import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * Records events into the store and hands them out in batches of at most BATCH_SIZE.
 */
public final class AugmentumBatcher
{
    static final int BATCH_SIZE = 50;

    private final AugmentumStore store;
    private final AugmentumStats stats;

    public AugmentumBatcher(AugmentumClock clock, Logger log, AugmentumStore store, AugmentumStats stats)
    {
        this.store = store;
        this.stats = stats;
    }

    void record(JSONObject event)
    {
        store.add(event);
        stats.recorded();
    }

    List<JSONObject> nextBatch()
    {
        return store.oldest(BATCH_SIZE);
    }

    void uploaded(int count)
    {
        // count must be the size of the batch just posted; a larger count would also drop newer
        // events that were never sent.
        store.removeOldest(count);
        stats.uploaded(count);
    }

    void uploadFailed()
    {
        stats.uploadFailed();
    }
}
