package okhttp3;

import java.io.IOException;

public interface Call extends Cloneable {
  /**
   * Can throw IOException.
   */
  Response execute() throws IOException;

  void enqueue(Callback responseCallback);

  void cancel();

  boolean c();

  interface Factory {
    Call newCall(Request request);
  }
}
