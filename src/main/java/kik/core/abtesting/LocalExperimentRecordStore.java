/*
 * Keeps the assignment list as one JSON array string in local storage under KEY_ASSIGNMENTS, each
 * element holding name, variant and id, and parses that string again on every read, so nothing but
 * the version counter lives in memory. Every write of the list goes through setExperiments, which
 * fires the version events only after storage accepts the string. The fetch back-off timeout and
 * the last fetch time are stored as longs under their own keys.
 */
package kik.core.abtesting;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.interfaces.ExperimentRecordStore;
import kik.core.interfaces.LocalStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account's experiment assignments, kept in local storage as JSON, with the back-off of the
 * fetch: each timeout set is kept between the minimum and maximum, and the delay before the next
 * fetch is a random share of it. Every change of the assignments fires the version events with the
 * new version number.
 */
public class LocalExperimentRecordStore implements ExperimentRecordStore {
    static final String KEY_ASSIGNMENTS = "abtesting.assignments";
    static final String KEY_LAST_FETCH = "abtesting.last_fetch";
    static final String KEY_TIMEOUT = "abtesting.timeout";
    /**
     * One minute and twenty-four hours, in milliseconds.
     */
    private static final long MIN_TIMEOUT = 60L * 1000L;
    private static final long MAX_TIMEOUT = 24L * 60L * 60L * 1000L;

    private final LocalStorage storage;
    private final EventSource<Integer> versionSource = new EventSource<>(this);
    /**
     * Counts the successful writes made through this object; it is not stored, so each new store
     * starts again from 0.
     */
    private int version;

    public LocalExperimentRecordStore(LocalStorage storage) {
        this.storage = storage;
    }

    @Override
    public Event<Integer> getVersionEvents() {
        return versionSource.getEventStream();
    }

    @Override
    public synchronized List<ExperimentAssignment> getActiveExperiments() {
        List<ExperimentAssignment> result = new ArrayList<>();
        String json = storage.getString(KEY_ASSIGNMENTS, null);
        // Nothing stored yet gives an empty list, not null.
        if (json == null) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optLong gives 0 when an entry has no id, while getString throws when name or
                // variant is missing.
                result.add(new ExperimentAssignment(item.getString("name"), item.getString("variant"), item.optLong("id")));
            }
        } catch (JSONException e) {
            // One bad entry or unparsable text discards the whole list, so callers see either
            // every stored assignment or none.
            result.clear();
        }
        return result;
    }

    @Override
    public List<ExperimentAssignment> getExperimentsList() {
        return getActiveExperiments();
    }

    @Override
    public boolean setExperiments(List<ExperimentAssignment> experimentAssignments) {
        JSONArray array = new JSONArray();
        try {
            for (ExperimentAssignment assignment : experimentAssignments) {
                array.put(new JSONObject().put("name", assignment.getName()).put("variant", assignment.getVariant())
                        .put("id", assignment.getExperimentId()));
            }
        } catch (JSONException e) {
            // When building the JSON fails, storage and the version are left as they were.
            return false;
        }
        int fired;
        synchronized (this) {
            if (!storage.setString(KEY_ASSIGNMENTS, array.toString())) {
                return false;
            }
            // The version is taken inside the lock but fired after it, so listeners do not run
            // holding this store's monitor.
            fired = ++version;
        }
        versionSource.fire(fired);
        return true;
    }

    /** Replaces the assignments of the experiments named and keeps the others. */
    @Override
    public boolean updateExperiments(List<ExperimentAssignment> experimentAssignments) {
        // The stored order is kept and a new name is appended: stored [a:x, b:y] updated with
        // [b:z, c:w] gives [a:x, b:z, c:w].
        Map<String, ExperimentAssignment> byName = new LinkedHashMap<>();
        for (ExperimentAssignment assignment : getActiveExperiments()) {
            byName.put(assignment.getName(), assignment);
        }
        for (ExperimentAssignment assignment : experimentAssignments) {
            byName.put(assignment.getName(), assignment);
        }
        return setExperiments(new ArrayList<>(byName.values()));
    }

    @Override
    public void clearExperiments() {
        setExperiments(new ArrayList<ExperimentAssignment>());
    }

    @Override
    public void setLastFetch(long timestamp) {
        storage.putLong(KEY_LAST_FETCH, timestamp);
    }

    @Override
    public void setTimeout(long ms) {
        // Clamped on the way in: 10000 is stored as 60000, and two days is stored as 86400000.
        storage.putLong(KEY_TIMEOUT, Math.max(MIN_TIMEOUT, Math.min(MAX_TIMEOUT, ms)));
    }

    @Override
    public long getCurrentTimeout() {
        Long timeout = storage.getLongValue(KEY_TIMEOUT);
        return timeout == null || timeout < MIN_TIMEOUT ? MIN_TIMEOUT : timeout;
    }

    @Override
    public long getMaxTimeout() {
        return MAX_TIMEOUT;
    }

    @Override
    public long getMinTimeout() {
        return MIN_TIMEOUT;
    }

    /** A delay below the current timeout, chosen by the random value. */
    @Override
    public long getDelay(long random) {
        // The result lies from 0 up to one below the timeout: with timeout 60000 and random
        // -150000, -150000 % 60000 is -30000, giving 30000.
        return Math.abs(random % getCurrentTimeout());
    }
}
