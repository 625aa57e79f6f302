/*
 * Hosts every SDK screen in one fragment container and drives the flow between them through the
 * listener interfaces it implements. If the intent's chat id names a cached chat, that chat opens
 * with the screenshot's annotation screen stacked on top; otherwise the invocation dialog starts.
 * A report goes from screenshot annotation to the extra fields. A chat capture goes from
 * annotation to a message queued in the chat cache. Finishing while INVOKED returns the SDK to
 * ENABLED.
 */
package com.instabug.library;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.instabug.library.bugreporting.BugReportingManager;
import com.instabug.library.bugreporting.disclaimer.DisclaimerDetailsFragment;
import com.instabug.library.bugreporting.disclaimer.DisclaimerFragment;
import com.instabug.library.bugreporting.disclaimer.DisclaimerItem;
import com.instabug.library.bugreporting.extrafields.ExtraFieldsFragment;
import com.instabug.library.bugreporting.model.Bug;
import com.instabug.library.invocationdialog.InvocationDialogFragment;
import com.instabug.library.messaging.ChatFragment;
import com.instabug.library.messaging.InstabugMessageUploaderService;
import com.instabug.library.messaging.cache.ChatsCacheManager;
import com.instabug.library.messaging.model.Chat;
import com.instabug.library.messaging.model.Message;
import com.instabug.library.model.Attachment;
import com.instabug.library.state.SdkStateFacade;
import com.instabug.library.user.UserManager;
import com.instabug.library.util.InstabugDateFormatter;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.List;

/**
 * Hosts the SDK's screens: the invocation dialog, then a report (annotate the screenshot, fill in
 * the fields, send; the report data behind the disclaimer) or the feedback chat.
 */
public class InstabugFeedbackActivity extends FragmentActivity implements InvocationDialogFragment.InvocationListener,
        DisclaimerFragment.Callbacks, ChatFragment.OnAttachmentClickListener, AnnotationFragment.Callbacks {

    public static final String EXTRA_SCREENSHOT = "screenshot";
    public static final String EXTRA_CHAT_ID = "chat_id";

    /**
     * Re-read from the intent on every creation, re-creation included, since it isn't written to
     * the state bundle.
     */
    private Uri screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_lyt_activity);
        screenshot = getIntent().getParcelableExtra(EXTRA_SCREENSHOT);
        if (savedInstanceState != null) {
            // On re-creation the fragment manager restores the shown fragments itself; adding them
            // again would stack duplicates.
            return;
        }
        String chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
        if (chatId != null && ChatsCacheManager.getChat(chatId) != null) {
            show(ChatFragment.newInstance(chatId), "chat");
            if (screenshot != null) {
                // Added over the chat with a back stack entry, so back leaves the annotation
                // screen and shows the chat.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.instabug_fragment_container, AnnotationFragment.newInstance(screenshot,
                                getString(R.string.instabug_str_chat_title), AnnotationFragment.SOURCE_CHAT), "annotation")
                        .addToBackStack("annotation").commit();
            }
        } else {
            show(new InvocationDialogFragment(), "invocation");
        }
    }

    private void show(Fragment fragment, String tag) {
        // Replaces without a back stack entry, so back can't return to the screen shown before.
        getSupportFragmentManager().beginTransaction().replace(R.id.instabug_fragment_container, fragment, tag).commit();
    }

    @Override
    public void startReport(Bug.Type type) {
        // The report is created before its first screen, because onAnnotationDone reads it through
        // getBug.
        BugReportingManager.getInstance().startBug(this, type, screenshot);
        if (screenshot != null) {
            show(AnnotationFragment.newInstance(screenshot, titleOf(type), AnnotationFragment.SOURCE_REPORT), "annotation");
        } else {
            show(ExtraFieldsFragment.newInstance(titleOf(type)), "report");
        }
    }

    private String titleOf(Bug.Type type) {
        // FEEDBACK gets the feedback header; every other type gets the bug header.
        return getString(type == Bug.Type.FEEDBACK ? R.string.instabug_str_feedback_header : R.string.instabug_str_bug_header);
    }

    @Override
    public void startChat() {
        List<Chat> chats = ChatsCacheManager.getValidChats();
        // With no valid cached chat an offline chat opens; otherwise the first chat in the
        // returned list opens.
        show(chats.isEmpty() ? ChatFragment.newOfflineChatInstance(this) : ChatFragment.newInstance(chats.get(0).getId()), "chat");
    }

    @Override
    public void onAnnotationDone(Uri annotatedImage, int source) {
        if (source == AnnotationFragment.SOURCE_REPORT) {
            Bug bug = BugReportingManager.getInstance().getBug();
            if (bug != null && annotatedImage != null) {
                // Every MAIN_SCREENSHOT attachment now points at the annotated file; a null image
                // keeps the original.
                for (Attachment attachment : bug.getAttachments()) {
                    if (attachment.getType() == Attachment.Type.MAIN_SCREENSHOT) {
                        attachment.setLocalPath(annotatedImage.getPath());
                    }
                }
            }
            // Pushed on the back stack, so back from the fields returns to annotation; a missing
            // report still gets the bug title.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, ExtraFieldsFragment.newInstance(titleOf(bug == null ? Bug.Type.BUG : bug.getType())), "report")
                    .addToBackStack("report").commit();
        } else {
            sendImageToChat(annotatedImage);
        }
    }

    /**
     * Sends the image as a message of the chat the capture was started from.
     */
    private void sendImageToChat(Uri image) {
        Chat chat = ChatsCacheManager.getChat(SdkStateFacade.getAttachmentChatId());
        // The chat id and the INVOKED state are reset before the checks, so a missing chat or
        // image still ends the capture.
        SdkStateFacade.setAttachmentChatId(null);
        Instabug.setState(InstabugState.INVOKED);
        if (chat == null || image == null) {
            return;
        }
        long now = InstabugDateFormatter.getCurrentUTCTimeStampInSeconds();
        // Built as INBOUND, already read and READY_TO_BE_SENT, then stored in the chat cache
        // before the uploader service is started.
        Message message = new Message().setChatId(chat.getId()).setBody("").setReadAt(now).setMessagedAt(now)
                .setDirection(Message.Direction.INBOUND).setSenderName(UserManager.getUserName())
                .setMessageState(Message.MessageState.READY_TO_BE_SENT);
        message.getAttachments().add(new Attachment().setLocalPath(image.getPath()).setType(Attachment.Type.IMAGE));
        chat.getMessages().add(message);
        ChatsCacheManager.getCache().put(chat.getId(), chat);
        startService(new Intent(this, InstabugMessageUploaderService.class));
    }

    @Override
    public void onItemSelected(DisclaimerItem item) {
        // add rather than replace keeps the disclaimer list under the details, so back returns to
        // it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.instabug_fragment_container, DisclaimerDetailsFragment.newInstance(item), "disclaimer_details")
                .addToBackStack("disclaimer_details").commit();
    }

    @Override
    public void onAttachmentClick(String localPath) {
        try {
            // With no app to view images, startActivity throws ActivityNotFoundException, a
            // RuntimeException, which is logged here.
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(localPath), "image/*"));
        } catch (RuntimeException e) {
            InstabugSDKLogger.e(this, "Can't open " + localPath, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false on re-creation such as rotation, so only a real close resets the
        // state; a chat capture state is left alone so invoke can reopen the chat.
        if (isFinishing() && Instabug.getState() == InstabugState.INVOKED) {
            Instabug.setState(InstabugState.ENABLED);
            Runnable dismissHandler = SdkStateFacade.getDismissHandler();
            if (dismissHandler != null) {
                dismissHandler.run();
            }
        }
    }
}
