package lynx.stock.videochat;

/**
 * Receives the VideoViewActions when the controller reports it is ready.
 */
public interface ControllerListener {
  void onControllerReady(VideoViewActions actions);
}
