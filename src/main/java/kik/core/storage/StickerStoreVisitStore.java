/*
 * Reads and writes one last-visited date held as a long.
 */
package kik.core.storage;

public interface StickerStoreVisitStore
{
    void setLastVisitedDate(long date);
    long getLastVisitedDate();
}
