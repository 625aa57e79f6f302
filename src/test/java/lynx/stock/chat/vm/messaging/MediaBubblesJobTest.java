/*
 * Robolectric test of the incoming media bubbles and the media viewer. ChatScreen opens a chat
 * with carol, and carol's own connection sends three attachment messages to bob's jid: a GIF, a
 * video and a voice file. The rows must keep that order and get the GIF, video and audio bindings.
 * A tap on the video row must start the viewer on that chat's jid. The viewer's controls,
 * playback, scrubbing and repeated failures are then driven with ShadowMediaPlayer and by calling
 * the viewer's listeners directly, idling the main looper so that each step has time to take
 * effect.
 */
package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.outgoing.OutgoingSend;

import lynx.stock.R;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.MessageBubbleAudioBinding;
import lynx.stock.databinding.MessageBubbleGifBinding;
import lynx.stock.databinding.MessageBubbleVideoBinding;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The media bubbles as the other account's media arrives over the wire, in a chat opened
 * from the chat list after signing in through the log-in screen: a GIF (its links and first frame),
 * a video and a voice message get the GIF, video and audio bubbles, and a tap on the video opens the
 * media viewer on that message, where taps on the page hide and show the controls.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBubblesJobTest extends ServerTest {
    /**
     * Wraps the content in a message with the given id, sends it from carol to bob's jid and waits
     * until the send is done.
     */
    private static void send(Communicator from, String id, ContentMessage content) throws Exception {
        Message message = new Message(id, null, false, "", System.currentTimeMillis(), 100, false, 0);
        message.addAttachment(content);
        Screens.await(from.sendPacket(new OutgoingSend(Screens.jid("bob"), message)));
    }

    /**
     * Marks the content with its kind set to "true" and a file URL built from that kind; for
     * example "video" gives .../content/video.
     */
    private static ContentMessage file(String appId, String kind) {
        ContentMessage content = new ContentMessage(appId);
        content.putString(kind, "true");
        content.putString("file-url", "http://127.0.0.1:1/content/" + kind);
        return content;
    }

    @Test
    public void gifVideoAndVoiceGetTheirBubblesAndTheVideoOpensTheViewer() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "carol");
        Communicator carol = Screens.signedIn(server, "carol", "pw");
        ContentMessage gif = new ContentMessage(ContentMessage.APP_ID_GIF);
        gif.putContentLink(ContentMessage.ContentLinkFileType.NanoWebM, "http://127.0.0.1:1/content/cat.webm");
        gif.putContentLink(ContentMessage.ContentLinkFileType.TinyWebM, "http://127.0.0.1:1/content/cat.webm");
        // The content data is the six-byte "GIF89a" header in ASCII.
        gif.setContentData("GIF89a".getBytes("US-ASCII"));
        send(carol, "g1", gif);
        ContentMessage video = file(ContentMessage.APP_ID_VIDEO_CAMERA, "video");
        video.putContentLink(ContentMessage.ContentLinkFileType.Mp4, "http://127.0.0.1:1/content/video.mp4");
        send(carol, "v1", video);
        send(carol, "a1", file("com.fenterex.ext.audio", "audio"));

        RecyclerView list = chat.fragment().getView().findViewById(R.id.chat_message_list);
        // All three messages must be in the list before the rows are read by position.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertTrue(ChatScreen.<IncomingMessageBubbleBinding>row(list, 0).messageContentStub.getBinding() instanceof MessageBubbleGifBinding);
        assertTrue(ChatScreen.<IncomingMessageBubbleBinding>row(list, 1).messageContentStub.getBinding() instanceof MessageBubbleVideoBinding);
        assertTrue(ChatScreen.<IncomingMessageBubbleBinding>row(list, 2).messageContentStub.getBinding() instanceof MessageBubbleAudioBinding);
        assertTrue("the video bubble shows", Screens.waitFor(() -> ChatScreen.<IncomingMessageBubbleBinding>row(list, 1).messageContentStub.getBinding().getRoot().isShown()));

        // Cleared so that the next started activity peeked below is the one the tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChatScreen.<IncomingMessageBubbleBinding>row(list, 1).bubbleLayout.performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The viewer is started through the launcher, with its fragment named in an extra.
        assertEquals("lynx.stock.chat.fragment.MediaViewerFragment", viewer.getStringExtra(KActivityLauncher.EXTRA_FRAGMENT_CLASS));
        assertEquals(chat.jid, viewer.getStringExtra("MediaViewerFragment.jid"));

        android.view.View scrubber = Screens.next().findViewById(R.id.video_scrubber);
        // Walks up from the scrubber to the first view with a click listener, which stands for the
        // page; the loop needs such a view above it.
        android.view.View page = scrubber;
        while (!page.hasOnClickListeners()) {
            page = (android.view.View) page.getParent();
        }
        page.performClick();
        // Idling a second after each tap lets the hide and show finish before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("a tap hides the viewer's controls", scrubber.isShown());
        page.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the next tap shows them", scrubber.isShown());
        // the video plays once the screen gives it its surface; at its end the play icon shows
        ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(1000, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> clip);
        android.view.View viewerRoot = scrubber.getRootView();
        android.view.TextureView videoView = viewerRoot.findViewById(R.id.video_view);
        // Calls the texture view's listener directly with a new SurfaceTexture sized 480 by 744,
        // as the screen would once its surface is ready.
        videoView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 744);
        // Two seconds is past the 1000 ms clip, so the video has ended by the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        android.view.View play = viewerRoot.findViewById(R.id.video_play_icon);
        assertTrue("the ended video shows its play icon", play.isShown());
        assertFalse("and no pause icon", viewerRoot.findViewById(R.id.video_pause_icon).isShown());
        // dragging the scrubber of the playing video leaves its pause icon showing
        play.performClick();
        // 100 ms lets the video start playing before the scrub begins.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        android.widget.SeekBar seekBar = viewerRoot.findViewById(R.id.video_seek_bar);
        // The seek bar's listener is called directly to start and stop the drag.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        assertTrue("the pause icon stays while scrubbing", viewerRoot.findViewById(R.id.video_pause_icon).isShown());
        assertFalse(play.isShown());
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // a video that keeps failing is loaded again three times; after the last failure its play icon shows
        clip.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Four taps, each followed by three idle seconds, leave room for the loads again after the
        // failures.
        for (int tries = 0; tries < 4; tries++) {
            play.performClick();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        assertTrue("the failed video shows its play icon", play.isShown());
        assertFalse("with no pause icon over it", viewerRoot.findViewById(R.id.video_pause_icon).isShown());
    }
}
