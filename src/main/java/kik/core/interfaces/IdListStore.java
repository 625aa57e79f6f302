/*
 * Holds a list of string ids with a last-fetch time in milliseconds. replaceIds reports success as
 * a boolean.
 */
package kik.core.interfaces;

import java.util.List;

public interface IdListStore {
    long getLastFetched();

    boolean replaceIds(List<String> ids);

    List<String> getIds();

    void setLastFetched(long timeMillis);
}
