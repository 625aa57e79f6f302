/*
 * OkHttp's interface for one prepared HTTP request that can run synchronously or asynchronously,
 * be cancelled or cloned, and report its timeout.
 */
package okhttp3;

import java.io.IOException;

public interface Call extends Cloneable {
  Request request();

  Response execute() throws IOException;

  void enqueue(Callback responseCallback);

  void cancel();

  boolean isExecuted();

  boolean isCanceled();

  okio.Timeout timeout();

  Call clone();

  interface Factory {
    Call newCall(Request request);
  }
}
