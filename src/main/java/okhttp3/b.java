/*
 * Interface whose method may supply a Request; its constant a always returns null.
 */
package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

public interface b {
  @Nullable Request a() throws IOException;

  b a = new b() {
    @Override public Request a() { return null; }
  };
}
