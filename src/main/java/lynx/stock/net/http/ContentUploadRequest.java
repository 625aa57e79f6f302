package lynx.stock.net.http;

import com.fenterex.events.Promise;

import java.io.File;

/**
 * The PUT of a content file to its URL on the content server. Its promise resolves with the URL
 * once the server has the file.
 */
public class ContentUploadRequest extends HttpRequest {
    private final String contentId;
    private final Promise<String> completion = new Promise<String>();

    public ContentUploadRequest(String contentId, String url, File file, String contentType) {
        super("PUT", url, file, contentType);
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public Promise<String> getCompletionPromise() {
        return completion;
    }
}
