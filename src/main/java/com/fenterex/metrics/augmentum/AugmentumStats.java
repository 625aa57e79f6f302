/*
 * Running totals guarded by the object's lock, since the batcher updates them from delivering
 * threads and from the upload thread.
 */
package com.fenterex.metrics.augmentum;

/**
 * Counts of metric events recorded, uploaded and kept back after a failed upload.
 */
public final class AugmentumStats
{
    private long recorded;
    private long uploaded;
    private long failedUploads;

    synchronized void recorded()
    {
        recorded++;
    }

    synchronized void uploaded(int count)
    {
        // Counts events, not posts; a failed post adds one to failedUploads whatever the batch
        // size.
        uploaded += count;
    }

    synchronized void uploadFailed()
    {
        failedUploads++;
    }

    public synchronized long getRecorded()
    {
        return recorded;
    }

    public synchronized long getUploaded()
    {
        return uploaded;
    }

    public synchronized long getFailedUploads()
    {
        return failedUploads;
    }
}
