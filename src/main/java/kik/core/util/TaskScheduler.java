package kik.core.util;

import java.util.TimerTask;

/**
 * Runs timed tasks, e.g. the expiry of a conversation's pending token.
 */
public interface TaskScheduler {
    void schedule(TimerTask task);
}
