package okhttp3;

import java.io.IOException;

public interface Callback {
    /**
     * One method per outcome; the Response variant may throw IOException.
     */
    void onFailure(Call call, IOException e);
    
    void onResponse(Call call, Response response) throws IOException;
}
