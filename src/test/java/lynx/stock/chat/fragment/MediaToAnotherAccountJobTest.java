package lynx.stock.chat.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.packets.MessagePacket;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.net.communicator.Communicator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A photo sent from the chat reaches the other account: its file is on the content server and the
 * received message carries the content with the file's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaToAnotherAccountJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "pia", "secret1");
        Screens.account(server, "rex", "secret2");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPhotoSentFromTheChatReachesTheOtherAccountWithItsFile() throws Exception {
        Communicator rex = Screens.signedIn(server, "rex", "secret2");
        AtomicReference<ContentMessage> received = new AtomicReference<>();
        rex.addResponseHandler(packet -> {
            if (packet instanceof MessagePacket) {
                received.set(MessageAttachment.getAttachment(((MessagePacket) packet).getMessage(), ContentMessage.class));
            }
        });

        KikChatFragment chat = Screens.openChat(Screens.logIn("pia", "secret1"), "rex");
        ContentMessage photo = PlatformHelper.getInstance().createImageMessage(chat.getActivity(), lynx.stock.chat.vm.profile.ProfileJobs.jpeg(), chat._storage);
        PlatformHelper.getInstance().sendMessage(photo, false);
        chat.getView().findViewById(R.id.button_send_message).performClick();

        assertTrue(Screens.waitFor(() -> received.get() != null));
        ContentMessage theirs = received.get();
        assertEquals(photo.getAppId(), theirs.getAppId());
        assertEquals(ContentMessage.ContentFileState.Complete, photo.getFileState());
        assertNull("local bookkeeping stays on the sender's device", theirs.getFilePath());
        try (InputStream file = new URL(theirs.getContentUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.getDataFile().toPath()), readAll(file));
        }
        rex.disconnect();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
