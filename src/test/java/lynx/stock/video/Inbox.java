package lynx.stock.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.ConnectionConfig;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.packets.MessagePacket;

import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;

/** Another device signed in to an account (password "pw"): the content of the messages it receives, in order; a picture it sends. */
public final class Inbox {
    public final Communicator device;
    private final List<ContentMessage> content = new CopyOnWriteArrayList<>();

    public Inbox(MessagingServer server, String name) throws Exception {
        device = Screens.signedIn(server, name, "pw");
        device.addResponseHandler(packet -> {
            if (packet instanceof MessagePacket) {
                ContentMessage c = MessageAttachment.getAttachment(((MessagePacket) packet).getMessage(), ContentMessage.class);
                if (c != null) {
                    content.add(c);
                }
            }
        });
    }

    /** Waits for count pieces of content; answers all that came. */
    public List<ContentMessage> await(int count) throws Exception {
        assertTrue(count + " received", Screens.waitFor(() -> content.size() >= count));
        return content;
    }

    /** Puts a picture on the content server and sends it to username, as a gallery pick; answers the picture. */
    public byte[] sendPicture(MessagingServer server, String username) throws Exception {
        ContentMessage photo = new ContentMessage("com.fenterex.ext.gallery");
        URL url = new URL(new ConnectionConfig(server.getHost(), server.getPort(), server.getHttpPort()).getContentUrl(photo.getContentId()));
        HttpURLConnection put = (HttpURLConnection) url.openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        byte[] jpeg = ProfileJobs.jpeg();
        try (OutputStream out = put.getOutputStream()) {
            out.write(jpeg);
        }
        assertEquals(200, put.getResponseCode());
        photo.putString("file-url", url.toString());
        photo.putString("file-content-type", "image/jpeg");
        Message message = Message.createText(null);
        message.addAttachment(photo);
        Screens.await(device.sendPacket(new OutgoingSend(Screens.jid(username), message)));
        return jpeg;
    }

    /** The bytes of a received piece's file, from its URL on the content server. */
    public static byte[] file(ContentMessage received) throws Exception {
        try (InputStream in = new URL(received.getContentUrl()).openStream()) {
            return in.readAllBytes();
        }
    }
}
