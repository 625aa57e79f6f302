package lynx.stock.internal.platform;

import android.app.Activity;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.LocalStorage;

/**
 * Makes content messages of media the device produced (a photo, a video, a voice recording) and
 * hands the content the user sends or forwards to the chat that listens for it.
 */
public class PlatformHelper {
    private static final PlatformHelper INSTANCE = new PlatformHelper();

    /** Where a sticker pick came from. */
    public enum StickerSource {
        Intro
    }

    /** Content the user sent; forwarded is true for a forward, which picks its recipients itself. */
    public static final class OutgoingContent {
        public final ContentMessage message;
        public final boolean forwarded;
        public final boolean flag;

        OutgoingContent(ContentMessage message, boolean forwarded, boolean flag) {
            this.message = message;
            this.forwarded = forwarded;
            this.flag = flag;
        }
    }

    private final EventSource<OutgoingContent> outgoing = new EventSource<OutgoingContent>(this);

    public static PlatformHelper getInstance() {
        return INSTANCE;
    }

    public static PlatformHelper getDefault() {
        return INSTANCE;
    }

    public static PlatformHelper getPlatform() {
        return INSTANCE;
    }

    /** The content the user sends or forwards, for the chat to put in its conversation. */
    public Event<OutgoingContent> getOutgoingContent() {
        return outgoing.getEventStream();
    }

    public void sendMessage(ContentMessage message, boolean flag) {
        outgoing.fire(new OutgoingContent(message, false, flag));
    }

    public void forwardMessage(ContentMessage message, boolean flag) {
        outgoing.fire(new OutgoingContent(message, true, flag));
    }

    /** A photo: the JPEG bytes go to a file of the app's cache. */
    public ContentMessage createImageMessage(Activity activity, byte[] jpeg, LocalStorage localStorage) {
        ContentMessage message = new ContentMessage("com.fenterex.ext.camera");
        File dir = new File(activity.getCacheDir(), "content");
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            return null;
        }
        message.setDataFile(file);
        message.putString("file-content-type", "image/jpeg");
        message.putString("int-local-image", file.getPath());
        return message;
    }

    /** A video recorded by the camera, with the picture shown until it plays. */
    public ContentMessage createVideoMessage(Activity activity, String path, String mimeType, String previewPath) {
        ContentMessage message = new ContentMessage(ContentMessage.APP_ID_VIDEO_CAMERA);
        message.setDataFile(new File(path));
        message.putString("file-content-type", mimeType);
        message.putString("video", "true");
        message.putString("int-local-image", previewPath);
        return message;
    }

    /** A voice recording; durationMillis is its length in ms (VoiceRecorder.getDurationMillis). */
    public static ContentMessage createAudioMessage(String path, int durationMillis) {
        ContentMessage message = new ContentMessage("com.fenterex.ext.audio");
        message.setDataFile(new File(path));
        message.putString("audio", "true");
        message.putString("duration", String.valueOf(durationMillis));
        return message;
    }
}
