/*
 * Ignores both sender and data, so any event on the stream it is attached to calls
 * VideoChatManager.access$10300 on the captured manager.
 */
package lynx.stock.videochat;

import com.fenterex.events.EventListener;

final class ParticipantsListener implements EventListener {
  private final VideoChatManager manager;

  private ParticipantsListener(VideoChatManager manager) {
    this.manager = manager;
  }

  public static EventListener create(VideoChatManager manager) {
    return new ParticipantsListener(manager);
  }

  @Override
  public final void onEvent(Object sender, Object data) {
    VideoChatManager.access$10300(this.manager);
  }
}
