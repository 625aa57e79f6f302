package com.fenterex.metrics.augmentum;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * Keeps the metric events not yet uploaded, oldest first, in memory and in a file of one JSON
 * object a line under the given directory, so that they survive a restart.
 */
public final class AugmentumStore
{
    private final Logger log;
    private final File file;
    private final List<JSONObject> events = new ArrayList<>();

    public AugmentumStore(AugmentumClock clock, Logger log, File directory)
    {
        this.log = log;
        this.file = directory == null ? null : new File(directory, "pending.jsonl");
        load();
    }

    private void load()
    {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty()) {
                    events.add(new JSONObject(line));
                }
            }
        }
        catch (IOException | JSONException e) {
            log.warn("dropping unreadable stored metrics", e);
            events.clear();
        }
    }

    private void save()
    {
        if (file == null) {
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (JSONObject event : events) {
            lines.append(event).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e) {
            log.warn("could not store metrics", e);
        }
    }

    synchronized void add(JSONObject event)
    {
        events.add(event);
        save();
    }

    /** Up to max of the oldest events. */
    synchronized List<JSONObject> oldest(int max)
    {
        return new ArrayList<>(events.subList(0, Math.min(max, events.size())));
    }

    /** Forgets the count oldest events, once they are uploaded. */
    synchronized void removeOldest(int count)
    {
        events.subList(0, Math.min(count, events.size())).clear();
        save();
    }

    public synchronized int size()
    {
        return events.size();
    }
}
