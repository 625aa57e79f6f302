package lynx.stock.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.databinding.VoicePlayerViewBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.video.Inbox;
import lynx.stock.widget.AudioMessageSendButton;
import lynx.stock.widget.VoicePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * In a chat, a take on the mic too short to keep is dropped; two held longer, each with a
 * voice effect, are sent from the voice tray, reach the other account with their files, and one
 * plays back in its bubble, which shows play, then pause while it plays. A take slid away is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest extends ServerTest {
    /** The phone's microphone: a tone at the recorder's rate of 88.2 bytes per millisecond, 4 KB a read. */
    @Before
    public void setUp() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int read = Math.min(size, 4096);
                for (int i = 0; i < read; i++) {
                    data[offset + i] = (byte) (i % 64);
                }
                try {
                    Thread.sleep((long) (read / 88.2F));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return read;
            }
        });
    }

    @Test
    public void aTooShortTakeIsDroppedAndTwoWithEffectsReachTheOtherAccount() throws Exception {
        // The phone's encoders: an AAC and an H.264 one that pass the samples through; its player.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 256, 144)).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build())
                .build());
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(88200, 88200, (in, out) -> out.put(in)));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatScreen chat = ChatScreen.open(server, "rex");
        Inbox rex = new Inbox(server, "rex");
        View screen = chat.fragment().getView();
        ViewGroup composer = screen.findViewById(R.id.linear_layout_for_images);

        hold(screen, 300); // too short to keep: dropped, and the mic takes the next
        for (int effect : new int[] {R.id.effect_robot, R.id.effect_evil}) {
            hold(screen, 1500);
            screen.findViewById(effect).performClick();
            ChatScreen.find(screen, AudioMessageSendButton.class).performClick();
            assertTrue("the take waits in the message being written", Screens.waitFor(() -> composer.getChildCount() == 1));
            chat.tap(R.id.button_send_message);
        }

        List<ContentMessage> received = rex.await(2);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("true", received.get(i).getString("audio"));
            assertTrue("its length", Integer.parseInt(received.get(i).getString("duration")) >= 1400);
            assertArrayEquals(Files.readAllBytes(sent.get(i).getDataFile().toPath()), Inbox.file(received.get(i)));
        }
        RecyclerView rows = screen.findViewById(R.id.chat_message_list);
        VoicePlayerView bubble = ChatScreen.find(ChatScreen.row(rows, 0).getRoot(), VoicePlayerView.class);
        ShadowLooper.idleMainLooper();
        VoicePlayerViewBinding player = DataBindingUtil.getBinding(bubble.getChildAt(0));
        assertTrue("the bubble shows play", Screens.waitFor(() -> drawn(player.playIcon) && !player.pauseIcon.isShown()));
        player.playIcon.performClick();
        assertTrue("it plays back, and shows pause", Screens.waitFor(() -> drawn(player.pauseIcon) && !player.playIcon.isShown()));
    }

    /** Whether the control shows, with a picture, at a size a finger can tap. */
    private static boolean drawn(ImageView control) {
        float finger = 48 * control.getResources().getDisplayMetrics().density;
        return control.isShown() && control.getDrawable() != null && control.getWidth() >= finger && control.getHeight() >= finger;
    }

    /** Holds the chat's mic for this long, lets go, and waits as the user does for what the tray shows then. */
    private static void hold(View screen, long millis) throws Exception {
        View mic = screen.findViewById(R.id.mic);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        mic.performLongClick();
        Thread.sleep(millis);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void aCancelledTakeIsDeleted() throws Exception {
        File dir = Files.createTempDirectory("voice").toFile();
        AudioRecorder recorder = new AudioRecorder(id -> new File(dir, id).getPath());
        recorder.start();
        Thread.sleep(200);
        recorder.cancel();
        File raw = new File(dir, recorder.getRecordingId());
        assertTrue(Screens.waitFor(() -> !new File(raw.getPath() + ".Effect4").exists()));
        assertFalse(raw.exists());
        assertFalse(new File(raw.getPath() + ".Effect0").exists());
    }
}
