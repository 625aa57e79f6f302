/*
 * Runs as an UploadItem on HttpClient: upload sends one ContentUploadRequest for the data file,
 * and its callbacks lead into finish. finish sets the file state, updates attached contents and
 * settles the completion promise. The attached list and completed flag share one monitor, so
 * attach and finish agree on who updates a late forward. A content already Complete, or with no
 * data file, settles without a request.
 */
package lynx.stock.net.http;

import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.net.ConnectionConfig;

/**
 * Uploads the data file of a content message to the content server. On success the message's
 * "file-url" points at the uploaded copy and its state is Complete, as for every message
 * attached to the upload meanwhile; on failure the state is Failed.
 */
public class ContentUploadItem extends UploadItem {
    private final ContentMessage content;
    private final String messageId;
    private final String messageText;
    private final Mixpanel mixpanel;
    private final ConnectionConfig config;
    private final KeyValueStore accountStore;
    private final LocalStorage dataStore;
    private final IConversation conversation;
    private final StringResolver strings;
    /**
     * Forwards waiting on this upload, guarded by its own monitor together with completed.
     */
    private final List<ContentMessage> attached = new ArrayList<ContentMessage>();
    private boolean completed;

    public ContentUploadItem(ContentMessage content, String messageId, String messageText, Mixpanel mixpanel,
            ConnectionConfig config, KeyValueStore accountStore, LocalStorage dataStore, IConversation conversation,
            StringResolver strings) {
        this.content = content;
        this.messageId = messageId;
        this.messageText = messageText;
        this.mixpanel = mixpanel;
        this.config = config;
        this.accountStore = accountStore;
        this.dataStore = dataStore;
        this.conversation = conversation;
        this.strings = strings;
    }

    /** Keyed by the upload key, else by the content id. */
    @Override
    public String getKey() {
        return content.getUploadKey() != null ? content.getUploadKey() : content.getContentId();
    }

    public String getMessageId() {
        return messageId;
    }

    /** Another message with the same content (a forward) gets the upload's outcome too. */
    public void attach(ContentMessage other) {
        boolean done;
        synchronized (attached) {
            attached.add(other);
            done = completed;
        }
        // One attached after finish's snapshot sees completed or a done promise and is updated
        // here; one attached before is updated by finish, and both can apply the same values.
        // After a failure, only contents attached later get Failed copied.
        if (done || getCompletionPromise().isDone()) {
            apply(other);
        }
    }

    @Override
    protected void upload(HttpClient client) {
        File file = content.getDataFile();
        // Already Complete counts as success with nothing to send; a missing data file otherwise
        // counts as failure.
        if (content.getFileState() == ContentMessage.ContentFileState.Complete || file == null) {
            finish(content.getFileState() == ContentMessage.ContentFileState.Complete);
            return;
        }
        content.setFileState(ContentMessage.ContentFileState.Uploading);
        // Guessed from the file name, falling back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        final ContentUploadRequest request = new ContentUploadRequest(content.getContentId(),
                config.getContentUrl(content.getContentId()), file, type == null ? "application/octet-stream" : type);
        request.getCompletionPromise().addListener(new PromiseCallback<String>() {
            @Override
            public void succeeded(String url) {
                // Stored before finish, so anything waiting on the promise sees file-url set.
                content.putString("file-url", url);
                finish(true);
            }

            @Override
            public void failed(Throwable error) {
                finish(false);
            }
        });
        client.execute(request);
    }

    private void finish(boolean uploaded) {
        // A failure leaves attached contents untouched and completed false.
        if (!uploaded) {
            content.setFileState(ContentMessage.ContentFileState.Failed);
            getCompletionPromise().fail(new java.io.IOException("upload of " + content.getContentId() + " failed"));
            return;
        }
        content.setFileState(ContentMessage.ContentFileState.Complete);
        List<ContentMessage> others;
        // Copying and setting completed in one block means a concurrent attach is either in this
        // snapshot or sees completed.
        synchronized (attached) {
            others = new ArrayList<ContentMessage>(attached);
            completed = true;
        }
        for (ContentMessage other : others) {
            apply(other);
        }
        getCompletionPromise().resolve(content);
    }

    private void apply(ContentMessage other) {
        other.putString("file-url", content.getContentUrl());
        other.setFileState(content.getFileState());
    }
}
