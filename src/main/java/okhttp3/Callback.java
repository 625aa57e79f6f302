package okhttp3;

import java.io.IOException;

public interface Callback {
    /**
     * Two overloads; the Response variant may throw IOException.
     */
    void a(IOException e);
    
    void a(Response response) throws IOException;
}
