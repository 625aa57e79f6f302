/*
 * Supplies a stream of Boolean events; ForegroundTracker fires them on foreground changes.
 */
package lynx.stock.chat;

import com.fenterex.events.EventStream;

public interface AppForegroundSource {
   EventStream<Boolean> getForegroundEvents();
}
