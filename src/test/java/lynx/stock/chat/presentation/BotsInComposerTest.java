package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.Keyboards;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;
import kik.core.net.packets.IncomingPacket;
import kik.core.net.packets.MessagePacket;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher, signed in through the log-in screen, in the chat with quiz opened from
 * the chat list, on the bot search of the server's stand-in: typing "@" and a name no bot has opens
 * the bots' menu, which closes when the box is cleared; typing "@" and part of a name lists the
 * matching bots and a tapped one fills the box; the keyboard of quiz's message shows its suggested
 * responses as buttons and a tapped one is sent to quiz; the chat's bot search opens a found bot's
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsInComposerTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        server.addBot("weather", "Weather");
        server.addBot("wikibot", "Wiki");
    }

    private static Keyboards.SuggestedResponseItem text(String body) {
        return Keyboards.SuggestedResponseItem.newBuilder().setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody(body)).build();
    }

    /** Whether the view shows as a button: on a background of its own, at a height a finger can tap. */
    private static boolean button(View view) {
        return view.isShown() && view.getBackground() != null && view.getHeight() >= 36 * view.getResources().getDisplayMetrics().density;
    }

    @Test
    public void botsAreMentionedAnsweredAndFoundFromTheComposer() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "quiz");
        View screen = chat.fragment().getView();
        ListView menu = screen.findViewById(R.id.inline_bot_suggestion_list);
        Screens.type(screen, R.id.txt_new_message, "@zzq");
        assertTrue("the bots' menu opens", Screens.waitFor(menu::isShown));
        Screens.type(screen, R.id.txt_new_message, "");
        assertTrue("the box cleared, it closes", Screens.waitFor(() -> !menu.isShown()));
        assertTrue("the bots matching what follows @ are listed", Screens.waitFor(() -> {
            Screens.type(screen, R.id.txt_new_message, "@wi");
            return menu.isShown() && menu.getChildCount() == 1 && menu.getAdapter().getItem(0) != null;
        }));
        menu.getChildAt(0).performClick();
        assertEquals("@wikibot ", Screens.text(screen, R.id.txt_new_message));

        Communicator quiz = Screens.signedIn(server, "quiz", "pw");
        BlockingQueue<IncomingPacket> quizGot = new LinkedBlockingQueue<>();
        quiz.addResponseHandler(quizGot::add);
        Message offer = Message.createText("Which?");
        offer.setCoreMessageBytes(CoreMessage.newBuilder().setKeyboardAttachment(Keyboards.KeyboardAttachment.newBuilder()
                .addKeyboards(Keyboards.Keyboard.newBuilder().setSuggestedResponseKeyboard(Keyboards.SuggestedResponseKeyboard.newBuilder()
                        .addItems(text("Sunny?")).addItems(text("Rain?"))))).build().toByteArray());
        Screens.await(quiz.sendPacket(new OutgoingSend(Screens.jid("bob"), offer)));
        RecyclerView bar = screen.findViewById(R.id.suggested_response_list_view);
        assertTrue("quiz's responses show as buttons", Screens.waitFor(() -> bar.isShown() && bar.getChildCount() == 2
                && button(bar.getChildAt(0)) && button(bar.getChildAt(1))));
        bar.getChildAt(1).performClick();
        IncomingPacket answer;
        do {
            answer = quizGot.poll(10, TimeUnit.SECONDS);
        } while (answer != null && !(answer instanceof MessagePacket));
        assertEquals("Rain?", ((MessagePacket) answer).getMessage().getText());
        assertTrue("answered, the responses go", Screens.waitFor(() -> !bar.isShown()));

        chat.tap(R.id.bot_search_button);
        Screens.type(screen, R.id.bot_search_field, "wea");
        ListView found = screen.findViewById(R.id.bot_search_results);
        assertTrue(Screens.waitFor(() -> found.isShown() && found.getChildCount() == 1));
        found.performItemClick(found.getChildAt(0), 0, 0);
        KikChatFragment weather = Screens.shown(Screens.awaitNext());
        assertEquals(Screens.jid("weather"), weather.getConversation().getOwnerId());
    }
}
