/*
 * Owns a dedicated "UploadingHandler" thread and the UploadHandler that runs on it, and feeds it
 * from two sides: callers post requests with queueUpload and queueAttachmentCheck, and each
 * message-stream event carrying a content attachment may start an HTTP upload directly and then
 * queues an attachment check. Logout and shutdown events drop upload requests still waiting in the
 * queue. close ends the subscriptions and the thread.
 */
package lynx.stock.util;

import android.content.Context;
import android.os.HandlerThread;

import com.fenterex.events.EventListener;
import com.fenterex.events.SubscriptionBag;
import com.zenlafen.stock.Mixpanel;

import java.io.File;

import kik.core.AppComponent;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.net.ConnectionConfig;

import lynx.stock.net.http.ContentUploadItem;
import lynx.stock.net.http.HttpClient;

public final class UploadManager {

    /**
     * The what codes UploadHandler switches on; any other code is ignored there.
     */
    public static final int MESSAGE_UPLOAD = 1023;
    public static final int MESSAGE_UPLOAD_COMPLETE = 1024;

    private HandlerThread uploadThread;
    private SubscriptionBag eventBus;
    private Mixpanel mixpanel;

    private IConversation conversation;
    private LocalStorage dataStore;
    private KeyValueStore accountStore;

    private ConnectionConfig config;
    private Context context;
    private UploadHandler handler;
    private StringResolver strings;

    public UploadManager(Context context, IConversation conversation, LocalStorage dataStore, Mixpanel mixpanel, ConnectionConfig config, KeyValueStore accountStore, StringResolver strings, AppComponent appComponent) {

        eventBus = new SubscriptionBag();

        this.context = context;
        this.mixpanel = mixpanel;
        // The thread is started before getLooper is called, since getLooper returns null for a
        // thread that has not started and otherwise blocks until the looper exists.
        this.uploadThread = new HandlerThread("UploadingHandler");
        this.uploadThread.start();
        this.config = config;
        this.accountStore = accountStore;
        this.dataStore = dataStore;
        this.conversation = conversation;
        this.strings = strings;
        this.handler = new UploadHandler(uploadThread.getLooper(), conversation, dataStore, mixpanel, config, accountStore, strings);

        // uploadListener and cancelListener are field initializers, which run before this
        // constructor body, so they are already set when subscribed here.
        eventBus.add(appComponent.getLogoutEvent(), cancelListener);
        eventBus.add(appComponent.getShutdownEvent(), cancelListener);
        eventBus.add(conversation.getMessageStreamEvents(), uploadListener);
    }


    public void queueUpload(kik.core.datatypes.Message message)
    {
        if(handler != null) {

            android.os.Message msg = handler.obtainMessage();
            msg.what = MESSAGE_UPLOAD;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * A file is uploaded here only when the attachment has a data file and its "int-file-state"
     * string is not "1"; the attachment check is queued whenever the message carries a content
     * attachment, so the handler still gets to check and resend it without an upload.
     */
    private final EventListener<Message> uploadListener = new EventListener<Message>() {

        @Override
        public void onEvent(Object o, final Message message) {
            MessageAttachment attachment = MessageAttachment.getAttachment(message, ContentMessage.class);
            if(attachment != null) {
                ContentMessage cm = (ContentMessage) attachment;
                File dataFile = cm.getDataFile();
                String state = cm.getString("int-file-state");
                if(dataFile != null && !"1".equals(state)) {
                    ContentUploadItem item = new ContentUploadItem(cm, message.getId(), message.getText(), mixpanel, config, accountStore, dataStore, conversation, strings);
                    HttpClient.getInstance().enqueue(item);
                }
                queueAttachmentCheck(message);
            }
        }
    };

    private final EventListener<Void> cancelListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object o, Void aVoid) {
            // Only queued MESSAGE_UPLOAD requests are removed; pending attachment checks and items
            // already handed to HttpClient are not touched here.
            handler.removeMessages(MESSAGE_UPLOAD);
        }
    };

    public void queueAttachmentCheck(kik.core.datatypes.Message message)
    {
        if(handler != null) {

            android.os.Message msg = handler.obtainMessage();
            msg.what = MESSAGE_UPLOAD_COMPLETE;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * Clears the event subscriptions made in the constructor and stops the upload thread.
     */
    public void close() {
        // Clearing the subscriptions first stops new events from posting work; after quit the
        // looper stops handling messages, so later queue calls have no effect.
        eventBus.clear();
        uploadThread.quit();
    }
}
