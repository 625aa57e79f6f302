/*
 * Robolectric test of a one-to-one chat between alice, who uses the screens, and bob, who uses a
 * bare Communicator. Every packet bob gets goes into a queue, which next reads in order of arrival
 * and discards any packet of another type. The status icon levels checked are 3 for Delivered, 4
 * for Read and 5 for Failed. The steps build on each other: alice's two texts are rows 0 and 1,
 * bob's replies are rows 2 and 3, and the refused text is row 4.
 */
package lynx.stock.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.outgoing.ReadReceiptRequest;
import kik.core.net.packets.IncomingPacket;
import kik.core.net.packets.MessagePacket;
import kik.core.net.packets.ReceiptPacket;

import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.MessageTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher, signed in through the log-in screen, on the chat with bob opened from
 * the chat list: typed texts reach bob's device (a blank one sends nothing), bob's texts show in the
 * chat, the sent bubbles show Delivered and then Read, and a text the server refused shows Failed
 * until a tap on its bubble sends it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "alice", "pw-alice");
        Screens.account(server, "bob", "pw-bob");
    }

    /** The receipt level a sent bubble's status icon shows (IMessageViewModel.Receipt). */
    static int receipt(RecyclerView list, int position) throws Exception {
        OutgoingMessageBubbleBinding bubble = ChatScreen.row(list, position);
        return bubble.statusIcon.getDrawable().getLevel();
    }

    /** The next packet of this type that bob's device gets, or null after ten seconds. */
    private static <T> T next(BlockingQueue<IncomingPacket> got, Class<T> type) throws InterruptedException {
        for (IncomingPacket p; (p = got.poll(10, TimeUnit.SECONDS)) != null;) {
            if (type.isInstance(p)) {
                return type.cast(p);
            }
        }
        return null;
    }

    @Test
    public void textsGoBothWaysShowTheirReceiptsAndARefusedOneIsSentAgainOnATap() throws Exception {
        Communicator bob = Screens.signedIn(server, "bob", "pw-bob");
        BlockingQueue<IncomingPacket> bobGot = new LinkedBlockingQueue<>();
        // Registered before alice logs in, so no packet bob gets afterwards is missed.
        bob.addResponseHandler(bobGot::add);
        View screen = Screens.openChat(Screens.logIn("alice", "pw-alice"), "bob").getView();
        View cover = DataBindingUtil.<ActivityChatBinding>getBinding(screen).talkToCoverBinding.getRoot();
        assertEquals("an empty chat shows the talk-to cover", View.VISIBLE, cover.getVisibility());
        RecyclerView list = screen.findViewById(R.id.chat_message_list);

        // The blank text goes first; the count of two rows below shows it added nothing.
        Screens.type(screen, R.id.txt_new_message, "   ");
        Screens.tap(screen, R.id.button_send_message);
        for (String typed : new String[] {"hello bob", "are you there"}) {
            Screens.type(screen, R.id.txt_new_message, typed);
            Screens.tap(screen, R.id.button_send_message);
        }
        List<String> ids = new ArrayList<>();
        // The texts must reach bob in the order they were typed; their ids are kept for the read
        // receipt.
        for (String typed : new String[] {"hello bob", "are you there"}) {
            Message got = next(bobGot, MessagePacket.class).getMessage();
            assertEquals(typed, got.getText());
            ids.add(got.getId());
        }
        assertEquals("the blank text sent nothing", 2, list.getAdapter().getItemCount());
        assertEquals("the first message takes the cover away", View.GONE, cover.getVisibility());
        assertTrue("Delivered", Screens.waitFor(() -> receipt(list, 0) == 3 && receipt(list, 1) == 3));
        // bob marks both texts read, which must raise both rows to level 4.
        Screens.await(bob.sendPacket(new ReadReceiptRequest(ids)));
        assertTrue("Read", Screens.waitFor(() -> receipt(list, 0) == 4 && receipt(list, 1) == 4));

        List<String> bobs = new ArrayList<>();
        for (String said : new String[] {"hi alice", "yes I am"}) {
            Message m = Message.createText(said);
            // Ids are kept so the read receipt alice's device sends can be checked against them.
            bobs.add(m.getId());
            Screens.await(bob.sendPacket(new OutgoingSend(Screens.jid("alice"), m)));
        }
        // Row 3 is bob's second text, after alice's two rows and his first.
        IncomingMessageBubbleBinding theirs = ChatScreen.row(list, 3);
        MessageTextView said = ChatScreen.find(theirs.getRoot(), MessageTextView.class);
        assertEquals(View.VISIBLE, said.getVisibility());
        assertEquals("yes I am", said.getText().toString());
        ReceiptPacket read = next(bobGot, ReceiptPacket.class);
        // Receipts of other types are skipped until a READ one arrives.
        while (read != null && !ReceiptPacket.READ.equals(read.getType())) {
            read = next(bobGot, ReceiptPacket.class);
        }
        assertTrue("the chat shows bob's texts, so bob is told they were read", bobs.containsAll(read.getMessageIds()));

        // The next message.send is refused with 503.
        server.refuseNext("message.send", 503, "busy", "Busy", "Try again later", "OK", null);
        Screens.type(screen, R.id.txt_new_message, "once more");
        Screens.tap(screen, R.id.button_send_message);
        // The refused text is row 4, after the four earlier rows.
        assertTrue("Failed", Screens.waitFor(() -> receipt(list, 4) == 5));
        // The tap on the failed bubble sends the text again, which bob must now get and which must
        // come back to Delivered.
        ChatScreen.<OutgoingMessageBubbleBinding>row(list, 4).bubble.performClick();
        assertEquals("once more", next(bobGot, MessagePacket.class).getMessage().getText());
        assertTrue("Delivered", Screens.waitFor(() -> receipt(list, 4) == 3));
    }
}
