/*
 * Shows one support chat conversation: the chat is looked up by id in the chats in-memory cache,
 * its messages are sorted and turned into list rows, and text, audio and gallery images are sent
 * by appending local messages to the cached chat and starting the uploader service. Cache events,
 * new-message callbacks and a local broadcast receiver are registered in onResume and removed in
 * onPause. Matching cache events are debounced through a subject that rebuilds the adapter on the
 * main thread. Screenshot and video capture record the chat id in SDK state and finish the
 * activity, and tearing down the view deletes a chat that is still empty.
 */
package com.instabug.library.messaging;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.instabug.library.AnnotationFragment;
import com.instabug.library.AttachmentsBottomSheet;
import com.instabug.library.AudioRecordingFragment;
import com.instabug.library.ChatNotificationHandler;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugBaseFragment;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.InstabugState;
import com.instabug.library.R;
import com.instabug.library.analytics.AnalyticsObserver;
import com.instabug.library.analytics.util.ViewResourcesUtil;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.internal.storage.cache.CacheListener;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.InMemoryCache;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.messaging.cache.ChatsCacheManager;
import com.instabug.library.messaging.cache.ReadQueueCacheManager;
import com.instabug.library.messaging.model.Chat;
import com.instabug.library.messaging.model.ChatItem;
import com.instabug.library.messaging.model.Message;
import com.instabug.library.messaging.model.ReadQueueItem;
import com.instabug.library.model.Attachment;
import com.instabug.library.state.SdkStateFacade;
import com.instabug.library.user.UserManager;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.InstabugDateFormatter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.PermissionRequester;
import com.instabug.library.util.PlaceHolderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * Acts as the listener for its own buttons, the attachment sheet, audio recorder, cache, broadcast
 * receiver, adapter and chat-change events, so every callback below runs against the same chat
 * field.
 */
public class ChatFragment extends InstabugBaseFragment implements View.OnClickListener,
        AttachmentsBottomSheet.Listener, AudioRecordingFragment.Listener, CacheListener,
        ChatReceiver.Listener, MessagesAdapter.Listener, ChatsChangeListener {

    /**
     * Bundle key used both for factory arguments and for saved state, so a recreated fragment
     * finds its chat id in either place.
     */
    private static final String CHAT_ID_KEY = "chat_id";

    /**
     * Created only once the chat is found in onViewCreated; it stays null when the id has no
     * cached chat.
     */
    MessagesAdapter adapter;
    /**
     * Replaced on each debounced refresh and renamed by onChatTriggered; most handlers dereference
     * it without a null check.
     */
    Chat chat;
    /**
     * Id read from arguments or saved state before the view exists; it is the lookup key until
     * chat is loaded.
     */
    private String chatId;

    private EditText messageInput;

    private ListView messagesList;
    private OnAttachmentClickListener attachmentListener;
    /**
     * Receives chat ids from cache callbacks; it exists only when the chat was found, which is why
     * emitChatUpdateIfMatching checks it for null.
     */
    private PublishSubject<String> chatUpdateSubject;

    private Subscription chatUpdateSubscription;
    /**
     * Built eagerly with this fragment as its listener, registered for ChatReceiver.ACTION in
     * onResume and unregistered in onPause.
     */
    private ChatReceiver chatReceiver = new ChatReceiver(this);

    @Override
    public final void onChatRemoved(Object removedChat) {
        // The cache hands listeners plain Objects; entries of this cache are assumed to be Chat,
        // so the cast fails otherwise.
        Chat chat = (Chat) removedChat;
        InstabugSDKLogger.d(this, "Chat removed from chat cache, removed chat: " + chat + ", Time: " + System.currentTimeMillis());
        // Removal of this very chat still triggers a refresh; the rebuild then finds no chat and
        // leaves the list empty.
        emitChatUpdateIfMatching(chat.getId());
    }

    @Override
    public final void onChatMessageUpdated(Object oldValue, Object newValue) {
        // Only the new value is inspected, since its id decides whether the open chat is affected.
        Chat chat = (Chat) newValue;
        InstabugSDKLogger.d(this, "Message updated in chat: " + chat + ", Time: " + System.currentTimeMillis());
        emitChatUpdateIfMatching(chat.getId());
    }

    @Override
    public final void onChatAdded(Object addedChat) {
        Chat chat = (Chat) addedChat;
        InstabugSDKLogger.d(this, "Chat added to chat cache, added chat: " + chat + ", Time: " + System.currentTimeMillis());
        emitChatUpdateIfMatching(chat.getId());
    }

    // Creates a new instance of ChatFragment for the given chat id
    public static ChatFragment newInstance(String chatId) {

        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(CHAT_ID_KEY, chatId);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressWarnings("WeakerAccess")
    public static ChatFragment newOfflineChatInstance(Context context) {

        final String offlineChatId = ChatsCacheManager.addOfflineChat(context);

        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(CHAT_ID_KEY, offlineChatId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayout() {

        return R.layout.instabug_lyt_conversation;
    }

    @Override
    protected String getTitle() {

        //Title will be set after read from the cache to make sure that the chat exists
        return getString(R.string.instabug_str_empty);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void consumeNewInstanceSavedArguments() {

        // Runs for fresh instances only; the arguments always exist here because both factories
        // set them.
        chatId = getArguments().getString(CHAT_ID_KEY);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

        // Restores the id saved by saveState, which may differ from the original argument if
        // onChatTriggered renamed the chat.
        chatId = savedInstanceState.getString(CHAT_ID_KEY);
        // This early lookup is repeated in onViewCreated, which is where the loaded chat is
        // actually used.
        chat = ChatsCacheManager.getChat(chatId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.instabug_btn_toolbar_right).setVisibility(View.GONE);
        view.findViewById(R.id.instabug_btn_toolbar_left).setOnClickListener(this);

        // if there are other chats replace the backbutton with the arrow
        if (ChatsCacheManager.getValidChats().size() > 0) {
            ImageButton leftToolbarButton = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left);
            leftToolbarButton.setImageResource(R.drawable.instabug_ic_back);
            // Rotation comes from an integer resource, so the arrow orientation can vary by
            // resource configuration without code changes.
            leftToolbarButton.setRotation(getResources().getInteger(R.integer.instabug_icon_lang_rotation));
        } else {
            ((ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left)).setImageResource(R.drawable.instabug_ic_close);
        }

        messagesList = (ListView) view.findViewById(R.id.instabug_lst_messages);

        messageInput = (EditText) view.findViewById(R.id.instabug_edit_text_new_message);

        messageInput.setHint(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.CONVERSATION_TEXT_FIELD_HINT,
                getString(R.string.instabug_str_sending_message_hint)));

        // With no SDK feature enabled the attach button is hidden instead of being wired, so the
        // attachment sheet can't be opened.
        if (SdkStateFacade.getInstance().hasAnyFeatureEnabled()) {
            ImageView attachButton = (ImageView) view.findViewById(R.id.instabug_btn_attach);
            DrawableUtils.applyTint(Instabug.getPrimaryColor(),
                    attachButton);
            attachButton.setOnClickListener(this);
        } else {
            view.findViewById(R.id.instabug_btn_attach).setVisibility(View.GONE);
        }

        ImageView sendButton = (ImageView) view.findViewById(R.id.instabug_btn_send);
        sendButton.setImageDrawable(
                DrawableUtils.adjustDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.instabug_ic_send)));

        sendButton.setOnClickListener(this);

        // Lookup may return null, for example for an id no longer cached; then no adapter, subject
        // or subscription is created and the list stays unset.
        chat = ChatsCacheManager.getChat(chatId);

        if (chat != null) {
            //sort chat messages
            Collections.sort(chat.getMessages(), new Message.TimeComparator());

            //add latest unread received message to the read queue
            addLastMessageToReadQueue(chat.getMessages());
            chat.markMessagesAsRead();
            InMemoryCache<String, Chat> chatsCache = ChatsCacheManager.getCache();
            if (chatsCache != null) {
                // Writing the chat back stores its read flags in the shared cache so other readers
                // see them as read.
                chatsCache.put(chat.getId(), chat);
            }
            // The real title is set only now, after the chat is known to exist, replacing the
            // empty title from getTitle.
            setTitle(chat.getTitle(getPreservedActivity()));

            adapter = new MessagesAdapter(buildListItems(chat.getMessages()), getActivity(), messagesList, this);

            messagesList.setAdapter(adapter);
            InstabugSDKLogger.d(this, "Chat: " + chat.getId() + " loaded from cache where number of messages = " + chat.getMessages().size());

            //chat update events refresh the adapter, rate-limited over 300 ms
            chatUpdateSubject = PublishSubject.create();
            // Debounce means a burst of events collapses into one reload: three events 100 ms
            // apart produce a single onNext 300 ms after the last one.
            chatUpdateSubscription = chatUpdateSubject.debounce(300, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public final void onCompleted() {

                }

                @Override
                public final void onError(Throwable throwable) {

                }

                @Override
                public final void onNext(String chatId) {
                    // The lambda parameter shadows the chatId field and is unused; the lookup
                    // below uses the current chat id instead.
                    adapter.getItems().clear();
                    // Items are cleared before the lookup, so if the chat has left the cache the
                    // list stays empty and chat becomes null, after which emitChatUpdateIfMatching
                    // emits nothing.
                    chat = ChatsCacheManager.getChat(chat.getId());

                    if (chat != null) {
                        //sort chat messages
                        Collections.sort(chat.getMessages(), new Message.TimeComparator());
                        List<ChatItem> chatItems = buildListItems(chat.getMessages());
                        adapter.getItems().addAll(chatItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Queues a read receipt for at most one message: the last unread non-inbound message in list
     * order. For [A outbound unread, B inbound, C outbound unread] only C is queued. Messages the
     * user sent are marked INBOUND in sendMessage, so only received messages qualify. Needs the
     * chat field to be set, since the queue item takes its chat id.
     */
    private void addLastMessageToReadQueue(List<Message> messages) {
        for (int i = messages.size() - 1; i >= 0; i--) {

            if (!(messages.get(i).isInbound()) && !(messages.get(i).isRead())) {

                InstabugSDKLogger.v(this, "Adding message " + messages.get(i) + " to read queue");
                ReadQueueItem queueItem = new ReadQueueItem();
                queueItem.setChatId(chat.getId());
                queueItem.setMessageId(messages.get(i).getId());
                // The read time is the current UTC time in seconds, taken when the receipt is
                // queued.
                queueItem.setReadAt(InstabugDateFormatter.getCurrentUTCTimeStampInSeconds());

                ReadQueueCacheManager.getInstance().add(queueItem);

                // Returning after the first match keeps older unread messages out of the queue.
                return;
            }
        }
    }

    @Override
    protected void saveState(Bundle outState) {

        // Prefers the loaded chat's id; if the chat was never found, the original id is kept so
        // restoreState retries the same lookup.
        outState.putString(CHAT_ID_KEY, chat != null ? chat.getId() : chatId);
    }

    @Override
    public void onPause() {

        super.onPause();
        // Unsubscribing here mirrors onResume, so cache events, new-message callbacks and
        // broadcasts reach this fragment only while it is resumed.
        CacheManager.getInstance().unSubscribe(ChatsCacheManager.CHATS_MEMORY_CACHE_KEY, this);
        NewMessagesHandler.getInstance().removeListener(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatReceiver);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Subscribed here rather than in onViewCreated so the registration pairs with the removal
        // in onPause each time the fragment is resumed again.
        CacheManager.getInstance().subscribe(ChatsCacheManager.CHATS_MEMORY_CACHE_KEY, this);
        NewMessagesHandler.getInstance().addListener(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatReceiver, new IntentFilter(ChatReceiver.ACTION));
    }

    @Override
    public final void onChatsCacheInvalidated() {
        // Invalidation is only logged; the list is not rebuilt or cleared.
        InstabugSDKLogger.d(this, "Chats cache was invalidated, Time: " + System.currentTimeMillis());
    }

    @Override
    public void onClick(View v) {

        // The click is reported to analytics before any branch, so every button of this fragment
        // is counted, including ones not handled below.
        AnalyticsObserver.getInstance().catchUIClickingEvent(ViewResourcesUtil.getViewResourceIdAsString(getContext(), v.getId()), "instabug_chat_fragment");

        if (v.getId() == R.id.instabug_btn_send) {

            String inputText = messageInput.getText().toString();

            // Whitespace-only input is ignored, but non-blank text is sent untrimmed: "  hi " goes
            // out as "  hi ".
            if (!TextUtils.isEmpty(inputText.trim())) {

                // chat is dereferenced without a check, so this branch relies on the chat having
                // been loaded.
                sendMessage(inputText, chat.getId(), null, null, null);

                messageInput.setText("");
            }
        } else if (v.getId() == R.id.instabug_btn_attach) {
            //close keyboard
            KeyboardUtils.hideKeyboard(getActivity());
            //open attachment list
            getFragmentManager().beginTransaction()
                    .add(R.id.instabug_attachments_bottom_sheet_container, AttachmentsBottomSheet.newInstance(this), "sheet")
                    .addToBackStack("Add attachment")
                    .commit();
        } else if (v.getId() == R.id.instabug_btn_toolbar_left) {

            KeyboardUtils.hideKeyboard(getActivity());
            // The keyboard is hidden first so it isn't left open over the previous screen.
            getActivity().onBackPressed();
        }
    }

    /**
     * sends a message with text and an optional attachment
     */
    private void sendMessage(String messageText, String chatId, Uri attachmentUri,
                             Attachment.Type attachmentType, String audioDuration) {

        // Both timestamps are now, so the user's own message counts as already read and sorts at
        // the current time.
        Message localMessage = new Message()
                .setChatId(chatId)
                .setBody(messageText)
                .setReadAt(InstabugDateFormatter.getCurrentUTCTimeStampInSeconds())
                .setMessagedAt(InstabugDateFormatter.getCurrentUTCTimeStampInSeconds())
                .setDirection(Message.Direction.INBOUND)
                .setSenderName(UserManager.getUserName())
                .setMessageState(Message.MessageState.READY_TO_BE_SENT);

        // Text messages pass a null uri and skip the attachment; audio passes a file uri from
        // sendRecordedAudio.
        if (attachmentUri != null) {

            Attachment attachment = new Attachment();
            attachment.setLocalPath(attachmentUri.getPath());
            attachment.setType(attachmentType);
            attachment.setDuration(audioDuration);
            // The attachment keeps only a local path and an OFFLINE state until it is uploaded.
            attachment.setAttachmentState(Attachment.AttachmentState.OFFLINE);
            localMessage.getAttachments().add(attachment);
            InstabugSDKLogger.d(this, "Adding not sent message with attachment \"" + attachmentUri.getPath() + "\" to chat " + chat + " cache " + ChatsCacheManager.getCache());
        }
        InstabugSDKLogger.d(this, "Adding not sent message with body \"" + localMessage.getBody()
                + "\" to chat " + chat + " cache " + ChatsCacheManager.getCache());

        // Add the message to the chat itself
        chat.getMessages().add(localMessage);

        //Add the chat to the cache
        InMemoryCache<String, Chat> cache = ChatsCacheManager.getCache();
        if (cache != null) {
            // Putting the modified chat back into the cache is what stores the pending message; a
            // null cache leaves it only on the in-memory chat object.
            cache.put(chat.getId(), chat);
        }

        InstabugSDKLogger.d(this, "Sent message with body \"" + localMessage.getBody()
                + "\" added to Conversations last message cache");

        // Starts upload service to upload message to server
        getActivity().getApplicationContext().startService(new Intent(getActivity(), InstabugMessageUploaderService.class));
    }

    @Override
    public final List<Message> onMessagesReceived(List<Message> messages) {

        InstabugSDKLogger.d(this, messages.size() + " messages received while in thread number " + chat.getId());
        if (getPreservedActivity() != null) {

            Iterator<Message> iterator = messages.iterator();
            while (iterator.hasNext()) {
                Message message = iterator.next();

                // Matching is by chat id, so after onChatTriggered renames the chat, messages
                // carrying the new id match.
                if (message.getChatId().equals(chat.getId())) {

                    InstabugSDKLogger.d(this, "Found message that belongs to this thread " + chat.getId()
                            + " deleting it");

                    // Iterator.remove is used because removing from the list directly during this
                    // loop would throw a concurrent modification error.
                    iterator.remove();

                    InstabugSDKLogger.d(this, "Matching message removed from list, remaining messages count is "
                            + messages.size());

                    // The notification is cancelled because the user is already looking at this
                    // chat.
                    ChatNotificationHandler.getInstance().cancelNotification(getPreservedActivity());

                    // Read receipt and read flags are applied to the chat's current messages; the
                    // removed message is not added to them here.
                    addLastMessageToReadQueue(chat.getMessages());
                    chat.markMessagesAsRead();
                }
            }
            InstabugSDKLogger.d(this, "Matching messages done, remaining messages count is " + messages.size());
        } else {
            InstabugSDKLogger.d(this, "Couldn't find activity returning list as-is with size " + messages.size());
        }

        return messages;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null) {

            // Lets the adapter free its resources when the views go away.
            adapter.release();
        }

        // Unsubscribing stops debounced refreshes from touching a destroyed list; the subscription
        // is null when the chat was never found.
        if (chatUpdateSubscription != null && !chatUpdateSubscription.isUnsubscribed()) {

            chatUpdateSubscription.unsubscribe();
        }

        // An empty chat is deleted from the cache when the view goes. The exception is a chat
        // whose id is the attachment chat id, which is set just before the activity finishes for a
        // screenshot, gallery import or video, so that chat survives.
        if (chat != null && chat.getMessages().size() == 0) {

            if (!chat.getId().equals(SdkStateFacade.getInstance().getAttachmentChatId())) {

                InMemoryCache<String, Chat> cache = ChatsCacheManager.getCache();

                if (cache != null) {
                    cache.delete(chat.getId());
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {

            // The hosting activity must implement OnAttachmentClickListener; otherwise attaching
            // fails with a clearer message than the bare cast error.
            attachmentListener = (OnAttachmentClickListener) activity;
        } catch (final ClassCastException e) {

            throw new ClassCastException(activity.toString() + " must implement OnAttachmentClickListener");
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();

        // Cleared so a detached fragment holds no reference to the activity; openAttachment then
        // does nothing.
        attachmentListener = null;
    }

    /**
     * Flattens messages into list rows: one row per attachment, then one text row if the body is
     * non-empty. A message with two images and text gives three rows, and each attachment row also
     * carries the message body. A recorded audio message has an empty body and yields just its
     * audio row.
     */
    private List<ChatItem> buildListItems(List<Message> messages) {

        List<ChatItem> listItems = new ArrayList<>();

        for (Message item : messages) {

            //check whether the message has attachments
            if (item.getAttachments() != null && item.getAttachments().size() > 0) {

                //build a separate item for each one
                for (Attachment attachment : item.getAttachments()) {

                    ChatItem attachmentItem = new ChatItem()
                            .setBody(item.getBody())
                            .setSenderAvatarUrl(item.getSenderAvatarUrl())
                            .setMessagedAt(item.getMessagedAt())
                            .setUrl(attachment.getUrl())
                            .setLocalPath(attachment.getLocalPath())
                            .setInbound(item.isInbound());

                    InstabugSDKLogger.i(this, "type" + attachment.getFileType());
                    // Attachment types other than these three leave the row without a type.
                    switch (attachment.getType()) {
                        case IMAGE:
                            attachmentItem.setType(ChatItem.Type.IMAGE);
                            break;
                        case AUDIO:
                            attachmentItem.setType(ChatItem.Type.AUDIO);
                            // Audio rows start in the NONE playback state.
                            attachmentItem.setAudioState(ChatItem.AudioState.NONE);
                            break;
                        case VIDEO:
                            attachmentItem.setType(ChatItem.Type.VIDEO);
                            if (attachment.isVideoEncoded()) {
                                // The encoded flag is copied so the adapter can tell whether the
                                // video file is ready.
                                attachmentItem.setVideoEncoded(true);
                            } else {
                                attachmentItem.setVideoEncoded(false);
                            }
                            break;
                        default:
                            break;
                    }

                    listItems.add(attachmentItem);
                }
            }

            if (!TextUtils.isEmpty(item.getBody())) {

                ChatItem normalItem = new ChatItem()
                        .setBody(item.getBody())
                        .setSenderAvatarUrl(item.getSenderAvatarUrl())
                        .setMessagedAt(item.getMessagedAt())
                        .setInbound(item.isInbound())
                        .setType(ChatItem.Type.MESSAGE);

                if (item.getActions() != null && item.getActions().size() > 0) {

                    normalItem.setActions(item.getActions());
                }

                listItems.add(normalItem);
            } else {
                // a received message without text but with actions still gets its own item
                if (!item.isInbound() && item.getActions() != null && item.getActions().size() > 0) {

                    ChatItem normalItem = new ChatItem()
                            .setBody(item.getBody())
                            .setSenderAvatarUrl(item.getSenderAvatarUrl())
                            .setMessagedAt(item.getMessagedAt())
                            .setInbound(item.isInbound())
                            .setType(ChatItem.Type.MESSAGE);

                    normalItem.setActions(item.getActions());

                    listItems.add(normalItem);
                }
            }
        }

        return listItems;
    }

    @Override
    public final void onChatTriggered(String oldChatId, String newChatId) {
        InstabugSDKLogger.v(this, "Chat triggered, old chat id: " + oldChatId + ", new chat id: " + newChatId);
        // chat, chatId and the attachment chat id all move to the new id. This keeps saveState,
        // cache event matching and the onDestroyView check consistent.
        if (chat.getId().equals(oldChatId)) {

            chat.setId(newChatId);
            chatId = newChatId;

            // The attachment chat id is changed only if one was set, i.e. only while a capture flow
            // for this chat is in progress.
            if (SdkStateFacade.getInstance().getAttachmentChatId() != null) {

                SdkStateFacade.getInstance().setAttachmentChatId(newChatId);
            }
        }
    }

    @Override
    public final void openVideoPlayer(String localPath) {
        //close keyboard
        KeyboardUtils.hideKeyboard(getActivity());
        //Open the full screen video player
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.instabug_fragment_container, VideoPlayerFragment.newInstance(localPath), "video_player")
                .addToBackStack("play video")
                .commit();
    }

    @Override
    public final void openAttachment(String localPath) {
        if (attachmentListener != null) {
            attachmentListener.onAttachmentClick(localPath);
        }
    }

    @Override
    public final void openUrl(String link) {

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {

            InstabugSDKLogger.e(this, "Unable to view this url " + link + "\nError message: " + e.getMessage());
        }
    }

    @Override
    public final void startScreenshotCapture() {

        // The attachment chat id must be set before finishing, so the chat can be found again
        // afterwards and isn't deleted as empty in onDestroyView.
        SdkStateFacade.getInstance().setAttachmentChatId(chat.getId());
        // The state is set before finish so the SDK knows the next capture belongs to this chat.
        Instabug.setState(InstabugState.TAKING_SCREENSHOT_FOR_CHAT);
        getActivity().finish();
    }

    @Override
    public final void startGalleryImport() {

        SdkStateFacade.getInstance().setAttachmentChatId(chat.getId());
        Instabug.setState(InstabugState.IMPORTING_IMAGE_FROM_GALLERY_FOR_CHAT);
        //check for permissions and open gallery
        PermissionRequester.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, new Runnable() {
            @Override
            public final void run() {
            }
        }, new Runnable() {
            @Override
            public final void run() {
                //granted
                InstabugSDKLogger.i(ChatFragment.this, "Permission granted");
                openGallery();
            }
        });
    }

    @Override
    public final void startAudioRecording() {
        //start record audio
        File attachmentDir = AttachmentManager.getAttachmentDirectory(getActivity());
        // The current time in milliseconds makes each file name distinct between recordings, with
        // the name audioMessage_ followed by that time and .mp4.
        File audioPath = new File(attachmentDir, "audioMessage_" + String.valueOf(System.currentTimeMillis()) + ".mp4");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Custom animations apply only to operations added after this call, so it must come before
        // add.
        transaction.setCustomAnimations(R.anim.instabug_anim_bottom_sheet_enter, R.anim.instabug_anim_bottom_sheet_exit);
        transaction
                .add(R.id.instabug_attachments_bottom_sheet_container,
                        AudioRecordingFragment.newInstance(audioPath.getAbsolutePath(), this),
                        "record_audio")
                .addToBackStack("Record Audio")
                .commit();
    }

    @Override
    public final void requestAudioPermissionAndRecord() {
        //request RECORD_AUDIO permission
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    2);
        } else {
            startVideoRecording();
        }
    }

    @Override
    public final void sendRecordedAudio(String audioPath, String audioDuration) {
        // The body is empty, so buildListItems shows only the audio row for this message.
        sendMessage("", chat.getId(), Uri.fromFile(new File(audioPath)), Attachment.Type.AUDIO, audioDuration);
    }

    /**
     * Opens the picker for local images only; the picked image returns in onActivityResult under
     * request code 161.
     */
    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);

        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("image/*");
        startActivityForResult(intent, 161);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    openGallery();
                    break;
                case 2:
                    startVideoRecording();
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 161:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    String filePath = AttachmentManager.getGalleryImagePath(getActivity(), selectedImage);

                    if (filePath == null) {
                        // Falls back to the uri's own path when the gallery lookup finds no file
                        // path.
                        filePath = data.getData().getPath();
                    }

                    if (filePath != null) {

                        File file = new File(filePath);
                        selectedImage = Uri.fromFile(file);
                        // The annotation screen works on the copy, not on the user's original
                        // image.
                        Uri imageCopy = AttachmentManager.getNewFileUri(getActivity(), selectedImage);
                        getFragmentManager()
                                .beginTransaction()
                                .add(R.id.instabug_fragment_container,
                                        AnnotationFragment.newInstance(imageCopy, chat.getTitle(getPreservedActivity()),
                                                AnnotationFragment.SOURCE_CHAT),
                                        "annotation")
                                .addToBackStack("annotation")
                                .commit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards a cache event to the debounced subject only when it concerns the open chat; events
     * arriving before the chat loads, or when it was never found, are dropped.
     */
    private void emitChatUpdateIfMatching(String chatId) {

        if (chat != null && chatUpdateSubject != null && chatId.equals(chat.getId())) {

            chatUpdateSubject.onNext(chatId);
        }
    }

    private void startVideoRecording() {
        // The auto-screenshot flag serves as a busy marker here: while set, a toast is shown and
        // the chat stays open.
        if (SdkStateFacade.getInstance().isAutoScreenshot()) {
            //can't use recorder , show message "Video encoder busy"
            Toast.makeText(getActivity(), R.string.instabug_str_video_encoder_busy, Toast.LENGTH_SHORT).show();
        } else {
            // The flag, the attachment chat id and the state are all set before finish, so
            // onDestroyView keeps this chat even if it is empty.
            SdkStateFacade.getInstance().setAutoScreenshot(true);
            SdkStateFacade.getInstance().setAttachmentChatId(chat.getId());
            Instabug.setState(InstabugState.RECORDING_VIDEO_FOR_CHAT);
            getActivity().finish();
        }
    }

    /**
     * Contract the hosting activity must fulfil, enforced in onAttach; it receives the local path
     * of a tapped attachment.
     */
    public interface OnAttachmentClickListener {

        void onAttachmentClick(String localPath);
    }
}
