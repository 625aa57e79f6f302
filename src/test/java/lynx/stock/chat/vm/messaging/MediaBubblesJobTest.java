package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.internal.platform.PlatformHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/**
 * The bubbles of jobs 14-16, from the signed-in app's start: a GIF, a camera video and a voice
 * message in a chat get the GIF, video and audio bubbles, and a tap on the video opens the media
 * viewer on that message (job 18).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MediaBubblesJobTest {
    private ProfileJobs app;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    private Message from(String bob, String id, ContentMessage content) {
        Message message = Message.createIncoming(id, bob, "", System.currentTimeMillis());
        message.addAttachment(content);
        conversations.addMessage(message);
        return message;
    }

    @Test
    public void gifVideoAndVoiceGetTheirBubblesAndTheVideoOpensTheViewer() throws Throwable {
        String bob = ProfileJobs.jid("bob");
        Activity screen = Launcher.launch();
        File clip = new File(screen.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        ContentMessage gif = new ContentMessage(ContentMessage.APP_ID_GIF);
        gif.putContentLink(ContentMessage.ContentLinkFileType.NanoWebM, "http://127.0.0.1/content/cat1");
        gif.putContentLink(ContentMessage.ContentLinkFileType.TinyWebM, "http://127.0.0.1/content/cat1");
        gif.setContentData("GIF89a".getBytes("US-ASCII"));
        from(bob, "g1", gif);
        from(bob, "v1", PlatformHelper.getInstance().createVideoMessage(screen, clip.getPath(), "video/mp4", clip.getPath()));
        from(bob, "a1", PlatformHelper.createAudioMessage(clip.getPath(), 0));

        MessageListViewModel2 chat = new MessageListViewModel2(bob);
        chat.attach(app.core, new ListDataSource(screen));
        assertEquals(3, chat.getCount());
        assertEquals(IMessageViewModel.LayoutType.Gif, chat.getItem(0).getLayoutType());
        assertTrue(chat.getItem(1) instanceof VideoContentMessageViewModel);
        assertTrue(chat.getItem(2) instanceof AudioMessageViewModel);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        chat.getItem(1).onTap();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("lynx.stock.chat.fragment.MediaViewerFragment", viewer.getStringExtra(lynx.stock.chat.activity.KActivityLauncher.EXTRA_FRAGMENT_CLASS));
        assertEquals("v1", viewer.getStringExtra("MediaViewerFragment.messageId"));
        assertEquals(bob, viewer.getStringExtra("MediaViewerFragment.jid"));
    }
}
