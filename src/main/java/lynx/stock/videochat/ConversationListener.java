package lynx.stock.videochat;

import com.fenterex.events.EventListener;

/**
 * Data must be a String, and it is passed to VideoChatManager.onGroupChanged unchanged.
 */
final class ConversationListener implements EventListener {
  private final VideoChatManager manager;

  private ConversationListener(VideoChatManager manager) {
    this.manager = manager;
  }

  public static EventListener create(VideoChatManager manager) {
    return new ConversationListener(manager);
  }

  @Override
  public final void onEvent(Object sender, Object data) {
    this.manager.onGroupChanged((String) data);
  }
}
