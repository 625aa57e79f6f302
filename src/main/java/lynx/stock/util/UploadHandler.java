/*
 * Runs on the upload thread's looper and carries out the two requests UploadManager posts, each
 * with a kik Message in msg.obj. An upload request first sends the message through the
 * conversation and, once that send succeeds, queues a ContentUploadItem for its content attachment
 * on the shared HttpClient. A completion check deletes non-persistent messages, waits for an
 * upload still held by HttpClient before resending, and otherwise resends only when the
 * attachment's file state is None or Complete.
 */
package lynx.stock.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import java.lang.ref.WeakReference;

import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.net.ConnectionConfig;

import lynx.stock.net.http.ContentUploadItem;
import lynx.stock.net.http.ContentUploadRequest;
import lynx.stock.net.http.HttpClient;

public final class UploadHandler extends Handler {
    private IConversation conversation;
    private Mixpanel mixpanel;
    private LocalStorage dataStore;
    private ConnectionConfig config;
    private KeyValueStore accountStore;
    private StringResolver strings;

    public UploadHandler(Looper looper, IConversation conversation, LocalStorage dataStore,
                         Mixpanel mixpanel, ConnectionConfig config,  KeyValueStore accountStore, StringResolver strings) {
        super(looper);
        this.mixpanel = mixpanel;
        this.conversation = conversation;
        this.dataStore = dataStore;
        this.config = config;
        this.accountStore = accountStore;
        this.strings = strings;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Both message codes expect msg.obj to be a kik Message; any other object fails this cast.
        final kik.core.datatypes.Message kikMessage = (kik.core.datatypes.Message)msg.obj;
        switch(msg.what)
        {
            case UploadManager.MESSAGE_UPLOAD:
                // The HTTP upload is queued only after the send promise succeeds; a failed send
                // queues nothing.
                conversation.sendMessage(kikMessage).add(new PromiseCallback() {
                    @Override
                    public void succeeded(Object o) {
                        ContentMessage attachment = MessageAttachment.getAttachment(kikMessage, ContentMessage.class);
                        ContentUploadItem item = new ContentUploadItem(attachment, kikMessage.getId(), kikMessage.getText(), mixpanel, config, accountStore, dataStore, conversation, strings);
                        HttpClient.getInstance().enqueue(item);
                    }
                });

                break;

            case UploadManager.MESSAGE_UPLOAD_COMPLETE:
                // Non-persistent content is deleted from the conversation first, but the message
                // object is still used below for lookups and resending.
                ContentMessage attachment = MessageAttachment.getAttachment(kikMessage, ContentMessage.class);
                if(!attachment.isPersistent())
                    conversation.deleteMessage(kikMessage);

                ContentUploadRequest request = null;
                MessageList messageList = null;
                // Only attachments with a local data file can have an upload in progress; for
                // others request stays null and the file state decides.
                if(attachment.getDataFile() != null)
                {
                    messageList = conversation.findConversation(kikMessage.getId());
                    WeakReference<ContentUploadRequest> requestWeakReference = HttpClient.getInstance().getRequest(attachment.getContentId());
                    // A cleared weak reference is treated the same as no request, so the message
                    // falls through to the state check.
                    if(requestWeakReference != null)
                        request = requestWeakReference.get();
                }

                // an upload is still running: resend the message once it has finished
                if(request != null && messageList != null) {
                    // 101 is passed unchanged to raiseStatusOfLatestIncoming; the handler returns
                    // here so the state check below does not also send the message now.
                    messageList.raiseStatusOfLatestIncoming(kikMessage.getText(), 101, dataStore);
                    request.getCompletionPromise().addListener(new PromiseCallback() {
                        @Override
                        public void succeeded(Object message) {
                            conversation.sendMessage(kikMessage);
                        }
                    });
                    return;
                }

                ContentMessage.ContentFileState state = attachment.getFileState();
                // Any other file state sends nothing from this handler.
                if(state == ContentMessage.ContentFileState.None || state == ContentMessage.ContentFileState.Complete)
                    conversation.sendMessage(kikMessage);
                break;
        }
    }
}
