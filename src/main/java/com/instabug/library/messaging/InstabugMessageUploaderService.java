/*
 * Runs the upload on a background thread each time the service is started, then stops itself.
 * uploadAll walks every cached chat and posts each message still READY_TO_BE_SENT, with its
 * attachments inlined by toJson. It then marks the message SENT and its attachments SYNCED, and
 * moves the chat to whatever id the backend replies with. After that it posts every queued read
 * receipt and drops each one that went through. Anything that throws is logged and left in place,
 * so a later start retries it.
 */
package com.instabug.library.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;

import com.instabug.library.messaging.cache.ChatsCacheManager;
import com.instabug.library.messaging.cache.ReadQueueCacheManager;
import com.instabug.library.messaging.model.Chat;
import com.instabug.library.messaging.model.Message;
import com.instabug.library.messaging.model.ReadQueueItem;
import com.instabug.library.model.Attachment;
import com.instabug.library.network.InstabugNetworkManager;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the user's unsent chat messages and read receipts to the backend. A chat still under its
 * local id gets the backend's id, told by the "local_chat_triggered" broadcast.
 */
public class InstabugMessageUploaderService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // onStartCommand is called on the main thread, where network calls can't run, so the work
        // gets its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One run at a time: a run started for the next message finds this one sent.
                synchronized (InstabugMessageUploaderService.class) {
                    uploadAll();
                }
                // stopSelf(startId) stops the service only if no later start came in meanwhile; in
                // that case the later start's thread stops it instead.
                stopSelf(startId);
            }
        }, "instabug-message-uploader").start();
        // If the process is killed, the system does not restart the service, and unsent messages
        // wait for the next start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends every message READY_TO_BE_SENT, oldest chat first; a failure leaves the message for
     * the next start.
     */
    final void uploadAll() {
        for (Chat chat : ChatsCacheManager.getCache().getValues()) {
            // Iterates a copy of the chat's messages, so messages added to the chat during the
            // posts don't disturb the loop.
            for (Message message : new ArrayList<>(chat.getMessages())) {
                if (message.getMessageState() != Message.MessageState.READY_TO_BE_SENT) {
                    continue;
                }
                try {
                    JSONObject reply = InstabugNetworkManager.post("/chats/" + chat.getId() + "/messages", toJson(message));
                    message.setMessageState(Message.MessageState.SENT);
                    for (Attachment attachment : message.getAttachments()) {
                        attachment.setAttachmentState(Attachment.AttachmentState.SYNCED);
                    }
                    // Falls back to the current id when the reply has no "chat_id", which takes
                    // the else branch. Example: chat "offline_x" gets the reply chat_id "42", so
                    // the chat is re-keyed to "42". Its remaining messages in this loop then go to
                    // "/chats/42/messages", because chat.getId() is read again for each message.
                    String newId = reply.optString("chat_id", chat.getId());
                    if (!newId.equals(chat.getId())) {
                        String oldId = chat.getId();
                        // The old key is deleted before the new put, so the chat is never cached
                        // under both ids. Each message's chatId is changed too, so
                        // ChatsCacheManager.getChat(message.getChatId()) finds the chat under the
                        // new key.
                        ChatsCacheManager.getCache().delete(oldId);
                        for (Message each : chat.getMessages()) {
                            each.setChatId(newId);
                        }
                        chat.setId(newId);
                        ChatsCacheManager.getCache().put(newId, chat);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ChatReceiver.ACTION)
                                .putExtra(ChatReceiver.EXTRA_OLD_CHAT_ID, oldId)
                                .putExtra(ChatReceiver.EXTRA_NEW_CHAT_ID, newId));
                    } else {
                        // Stores the chat again under its unchanged id after its message and
                        // attachments changed state.
                        ChatsCacheManager.getCache().put(chat.getId(), chat);
                    }
                } catch (Exception e) {
                    // The message keeps READY_TO_BE_SENT, so a later start retries it. The chat's
                    // later messages are still tried in this run.
                    InstabugSDKLogger.e(this, "Message " + message.getId() + " not sent", e);
                }
            }
        }
        // getAll returns a copy, so remove can be called inside the loop.
        List<ReadQueueItem> receipts = ReadQueueCacheManager.getInstance().getAll();
        for (ReadQueueItem item : receipts) {
            try {
                InstabugNetworkManager.post("/chats/" + item.getChatId() + "/read", new JSONObject()
                        .put("message_id", item.getMessageId()).put("read_at", item.getReadAt()));
                // Only a receipt that posted is removed. A failed one stays queued, unless add
                // replaces it first with a newer receipt for the same chat.
                ReadQueueCacheManager.getInstance().remove(item);
            } catch (Exception e) {
                InstabugSDKLogger.e(this, "Read receipt for chat " + item.getChatId() + " not sent", e);
            }
        }
    }

    /**
     * Builds the upload body: id, body, sender_name, messaged_at and an attachments array. Each
     * attachment carries type as the lowercased enum name (IMAGE becomes "image"), plus file_type
     * from getFileType and duration. The name and the Base64 content (NO_WRAP, so no line breaks)
     * are added only when the local file exists; otherwise the attachment goes out with metadata
     * only. A null type throws here, and uploadAll then logs the message as not sent.
     */
    private static JSONObject toJson(Message message) throws Exception {
        JSONArray files = new JSONArray();
        for (Attachment attachment : message.getAttachments()) {
            JSONObject file = new JSONObject().put("type", attachment.getType().name().toLowerCase())
                    .put("file_type", attachment.getFileType()).put("duration", attachment.getDuration());
            if (attachment.getLocalPath() != null && new File(attachment.getLocalPath()).exists()) {
                RandomAccessFile in = new RandomAccessFile(attachment.getLocalPath(), "r");
                // The whole file is read into memory at once.
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                in.close();
                file.put("name", new File(attachment.getLocalPath()).getName())
                        .put("content", Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
            files.put(file);
        }
        return new JSONObject()
                .put("id", message.getId())
                .put("body", message.getBody())
                .put("sender_name", message.getSenderName())
                .put("messaged_at", message.getMessagedAt())
                .put("attachments", files);
    }
}
