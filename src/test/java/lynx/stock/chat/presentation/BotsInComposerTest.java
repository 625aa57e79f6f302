package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenterex.di.CoreGraph;
import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.view.adapters.BotsListAdapter;

import java.util.concurrent.Callable;

import kik.core.AccountInfo;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.SuggestedResponseAdapter;
import lynx.stock.chat.view.InlineBotListView;
import lynx.stock.chat.view.SuggestedResponseRecyclerView;
import lynx.stock.config.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 19: bots in the composer, on the app's own graph and the bot search of the server's
 * stand-in, from an open chat. Typing "@" and part of a name lists the matching bots over the text
 * box and a tapped one becomes the mention; the chat's bot search lists what it finds and opens the
 * tapped bot's chat; a bot's suggested responses show over the text box and a tapped one is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsInComposerTest {

    /** What the test takes from the app's graph. */
    public interface Graph {
        RosterStore roster();

        LocalStorage storage();

        IConversation conversations();
    }

    private static final String BOB = "bob@talk.chat.example";

    private Graph graph;
    private MessagingServer server;

    @Before
    public void setUp() throws Exception {
        server = MessagingServer.start("127.0.0.1", 0, 0);
        server.publishSettings();
        server.addBot("weather", "Weather");
        server.addBot("wikibot", "Wiki");
        server.addBot("trivia", "Trivia");
        graph = CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class);
        new AccountInfo("alice@talk.chat.example", "alice").save(graph.storage());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until condition holds, for up to ten seconds. */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The chat screen's text box and inline bot menu, opened as the chat list opens a chat. */
    private static View openChat() {
        Intent open = KActivityLauncher.launch(new KikChatFragment.KikChatFragmentBundle().setJid(BOB),
                RuntimeEnvironment.getApplication()).build();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        return chat.getFragment().getView();
    }

    /** Types a lone "@" until the menu lists every bot the bot search offers (it answers in the background). */
    private static boolean listAllBots(EditText box, BotsListAdapter adapter) throws Exception {
        return waitFor(() -> {
            box.setText("");
            box.setText("@");
            ShadowLooper.idleMainLooper();
            return adapter.getCount() == 3 && adapter.getItem(0) != null;
        });
    }

    @Test
    public void inlineQueryListsMatchingBotsAndTheTappedOneBecomesTheMention() throws Exception {
        View screen = openChat();
        EditText box = (EditText) screen.findViewById(R.id.txt_new_message);
        InlineBotListView menu = (InlineBotListView) screen.findViewById(R.id.inline_bot_suggestion_list);
        BotsListAdapter adapter = (BotsListAdapter) menu.getAdapter();

        assertTrue(listAllBots(box, adapter));
        assertEquals(View.VISIBLE, menu.getVisibility());

        box.setText("@w");
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getCount());

        box.setText("@wi");
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getCount());
        Contact wiki = adapter.getBotAt(0);
        assertEquals("wikibot", wiki.getUsername());

        adapter.getView(0, null, menu).performClick();
        assertEquals("@wikibot ", box.getText().toString());
        // The chosen bot's profile, fetched by its username, shows in the box.
        assertTrue(waitFor(() -> "Wiki".equals(String.valueOf(box.getHint()))));

        // A name no bot has shows the no-results row.
        box.setText("@zz");
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getCount());
        assertNull(adapter.getItem(0));
    }

    @Test
    public void withServerSearchOnQueriesGoToTheBotSearchAndFallBackToKnownBotsWhenItFails() throws Exception {
        ConfigManager.Config serverSearch = ConfigManager.getInstance().getConfig("inline_bot_server_search_config");
        serverSearch.setValue(Boolean.TRUE);
        try {
            View screen = openChat();
            EditText box = (EditText) screen.findViewById(R.id.txt_new_message);
            BotsListAdapter adapter = (BotsListAdapter) ((InlineBotListView) screen.findViewById(R.id.inline_bot_suggestion_list)).getAdapter();
            assertTrue(listAllBots(box, adapter));

            box.setText("@tri");
            assertTrue(waitFor(() -> adapter.getCount() == 1 && adapter.getItem(0) != null));
            assertEquals("trivia", adapter.getBotAt(0).getUsername());

            // With the bot search gone, the bots it listed before still answer the query.
            server.stop();
            box.setText("@we");
            assertTrue(waitFor(() -> adapter.getCount() == 1 && adapter.getItem(0) != null
                    && "weather".equals(adapter.getBotAt(0).getUsername())));
        } finally {
            serverSearch.setValue(Boolean.FALSE);
        }
    }

    @Test
    public void botSearchInTheChatListsFoundBotsAndOpensTheTappedOnesChat() throws Exception {
        View screen = openChat();
        screen.findViewById(R.id.bot_search_button).performClick();
        ShadowLooper.idleMainLooper();
        EditText field = (EditText) screen.findViewById(R.id.bot_search_field);
        ListView found = (ListView) screen.findViewById(R.id.bot_search_results);

        field.setText("wea");
        assertTrue(waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == 1));
        assertEquals("weather", ((Contact) found.getAdapter().getItem(0)).getUsername());

        // The tapped bot joins the roster (found by the search) and its chat opens.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KikChatFragment.KikChatFragmentBundle args = new KikChatFragment.KikChatFragmentBundle();
        args.setBundle(opened.getExtras());
        assertEquals("weather@talk.chat.example", args.getJid());
        assertTrue(graph.roster().getContactById("weather@talk.chat.example").isInRoster());

        // Text a bot name can't hold finds nothing.
        field.setText("we@ther");
        assertTrue(waitFor(() -> screen.findViewById(R.id.bot_search_no_results).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, found.getVisibility());
    }

    private static Keyboards.SuggestedResponseItem text(String body) {
        return Keyboards.SuggestedResponseItem.newBuilder().setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody(body)).build();
    }

    @Test
    public void aBotsSuggestedResponsesShowInTheChatAndATappedOneIsSent() throws Exception {
        View screen = openChat();
        SuggestedResponseRecyclerView bar = (SuggestedResponseRecyclerView) screen.findViewById(R.id.suggested_response_list_view);
        assertEquals(View.GONE, bar.getVisibility());

        // Bob's message offers two responses.
        Message offer = Message.createIncoming("offer-1", BOB, "Which?", System.currentTimeMillis());
        offer.setCoreMessageBytes(CoreMessage.newBuilder().setKeyboardAttachment(Keyboards.KeyboardAttachment.newBuilder()
                .addKeyboards(Keyboards.Keyboard.newBuilder().setSuggestedResponseKeyboard(Keyboards.SuggestedResponseKeyboard.newBuilder()
                        .addItems(text("Sunny?")).addItems(text("Rain?"))))).build().toByteArray());
        graph.conversations().addMessage(offer);
        assertTrue(waitFor(() -> bar.getVisibility() == View.VISIBLE && bar.getAdapter().getItemCount() == 2));

        SuggestedResponseAdapter adapter = (SuggestedResponseAdapter) bar.getAdapter();
        RecyclerView.ViewHolder rain = adapter.onCreateViewHolder(bar, adapter.getItemViewType(1));
        adapter.onBindViewHolder(rain, 1);
        rain.itemView.performClick();

        // The tapped response is the user's answer in the chat; answered, the bar goes.
        MessageList chat = graph.conversations().findConversation(BOB);
        assertEquals("Rain?", chat.getLastMessage().getText());
        assertFalse(chat.getLastMessage().isIncoming());
        assertTrue(waitFor(() -> bar.getVisibility() == View.GONE));
    }
}
