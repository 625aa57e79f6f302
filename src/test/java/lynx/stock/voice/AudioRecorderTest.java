package lynx.stock.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;


import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.ConnectionConfig;
import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;
import lynx.stock.chat.vm.messaging.AudioRecordingViewModel;
import lynx.stock.chat.vm.messaging.IAudioRecordingViewModel;
import lynx.stock.databinding.MessageBubbleAudioBinding;
import lynx.stock.databinding.VoicePlayerViewBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.AudioMessageSendButton;
import lynx.stock.widget.VoicePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import lynx.stock.chat.fragment.Screens;
import org.junit.BeforeClass;
import org.junit.AfterClass;

/**
 * Job 15: voice messages: the raw take and one file per voice effect; in a chat, one recorded on the
 * media bar's mic with an effect is sent and played back, and a received one is downloaded and played.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private File dir;
    private AudioRecorder recorder;

    @Before
    public void setUp() throws Exception {
        dir = Files.createTempDirectory("voice").toFile();
        // The microphone: a tone at the recorder's rate of 88.2 bytes per millisecond.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (byte) (i % 64);
                }
                try {
                    Thread.sleep(Math.max(1, (long) (size / 88.2F)));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        recorder = new AudioRecorder(id -> new File(dir, id).getPath());
    }

    private File raw() {
        return new File(dir, recorder.getPath());
    }

    @Test
    public void aFinishedTakeLeavesTheRecordingAndEveryEffect() throws Exception {
        recorder.start();
        Thread.sleep(300);
        recorder.pause();

        assertTrue(recorder.isPlayingObservable().timeout(5, TimeUnit.SECONDS).toBlocking().first());
        assertTrue(raw().length() > 0);
        for (int i = 0; i < 5; i++) {
            assertEquals(raw().length(), new File(raw().getPath() + ".Effect" + i).length());
        }
        assertEquals((int) (raw().length() / 88.2F), recorder.getState());
    }

    @Test
    public void aStoppedTakeIsDeleted() throws Exception {
        recorder.start();
        Thread.sleep(200);
        recorder.stop();

        long deadline = System.currentTimeMillis() + 5000;
        while (new File(raw().getPath() + ".Effect4").exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(raw().exists());
        assertFalse(new File(raw().getPath() + ".Effect0").exists());
    }

    @Test
    public void aRecordingWithAnEffectIsSentInTheChatAndPlaysBackAsAReceivedOneDoes() throws Exception {
        // The device's encoders: an AAC and an H.264 one that pass the samples through.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 256, 144)).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build())
                .build());
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(88200, 88200, (in, out) -> out.put(in)));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatScreen chat = ChatScreen.open(server, "alice");
        View screen = chat.fragment().getView();
        // The media bar's mic, held for 1.5 s (a shorter take is dropped), then let go.
        View mic = screen.findViewById(R.id.mic);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        mic.performLongClick();
        Thread.sleep(1500);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        AudioRecordingViewModel voice = chat.fragment().voiceTray;
        assertEquals(IAudioRecordingViewModel.AudioRecordingState.Completed, voice.getRecordingState().toBlocking().first());
        screen.findViewById(R.id.effect_evil).performClick();
        ChatScreen.find(screen, AudioMessageSendButton.class).performClick();

        long deadline = System.currentTimeMillis() + 30000;
        while (chat.fragment().mediaTray.getAttachedContent().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        chat.tap(R.id.button_send_message);
        List<ContentMessage> sent = chat.sentContent();
        assertEquals(1, sent.size());
        assertEquals("com.fenterex.ext.audio", sent.get(0).getAppId());

        // Played back: the sent message's bubble holds a player over its file; its play button plays it.
        RecyclerView list = screen.findViewById(R.id.chat_message_list);
        VoicePlayerViewBinding player = player(list, chat.graph.conversations().findConversation(chat.jid).getMessages().stream()
                .filter(m -> !m.isIncoming()).reduce((a, b) -> b).get().getId());
        player.playIcon.performClick();
        assertEquals(View.VISIBLE, player.pauseIcon.getVisibility());

        // One received: its file is on the content server; its bubble downloads it, then plays it.
        MessagingServer server = MessagingServer.start("localhost", 0, 0);
        try {
            ContentMessage theirVoice = new ContentMessage("com.fenterex.ext.audio");
            theirVoice.putString("audio", "true");
            theirVoice.putString("file-url", upload(new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()).getContentUrl("voice1")));
            Message received = Message.createIncoming("in-voice", chat.jid, "", System.currentTimeMillis());
            received.addAttachment(theirVoice);
            chat.graph.conversations().addMessage(received);
            VoicePlayerViewBinding theirs = player(list, "in-voice");
            deadline = System.currentTimeMillis() + 10000;
            while (theirs.playIcon.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            theirs.playIcon.performClick();
            assertEquals(View.VISIBLE, theirs.pauseIcon.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Puts a voice file on the content server at this URL; gives the URL. */
    private static String upload(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "audio/mp4");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        return url;
    }

    /** The player in the chat's bubble of the message with this id, as the list shows it. */
    private static VoicePlayerViewBinding player(RecyclerView list, String messageId) {
        ShadowLooper.idleMainLooper();
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            VoicePlayerView bubble = ChatScreen.find(ChatScreen.row(list, i).getRoot(), VoicePlayerView.class);
            MessageBubbleAudioBinding frame = bubble == null ? null : DataBindingUtil.findBinding(bubble);
            if (frame != null && messageId.equals(((AbstractMessageViewModel) frame.getViewModel()).getMessage().getId())) {
                ShadowLooper.idleMainLooper();
                return DataBindingUtil.getBinding(bubble.getChildAt(0));
            }
        }
        throw new AssertionError("no voice bubble for " + messageId);
    }
}
