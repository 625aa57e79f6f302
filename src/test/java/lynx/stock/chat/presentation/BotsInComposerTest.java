package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenterex.di.CoreGraph;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.view.adapters.BotsListAdapter;
import com.zenlafen.stock.Mixpanel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kik.core.AccountInfo;
import kik.core.datatypes.Contact;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.manager.BotSearchManager;
import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.SuggestedResponseAdapter;
import lynx.stock.chat.view.ComposerView;
import lynx.stock.chat.view.InlineBotListView;
import lynx.stock.chat.view.SuggestedResponseRecyclerView;
import lynx.stock.chat.view.text.SuggestionListener;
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
 * stand-in. Typing "@" and part of a name lists the matching bots over the text box and a tapped
 * one becomes the mention; the bot search lists what it finds and hands on the tapped bot; a
 * tapped suggested response is handed to the chat and stays the only one shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsInComposerTest {

    /** What the test takes from the app's graph. */
    public interface Graph {
        BotSearchManager botSearch();

        Mixpanel mixpanel();

        RosterStore roster();

        SuggestedResponsePresenter suggestedResponses();

        LocalStorage storage();
    }

    private Graph graph;
    private MessagingServer server;
    private final List<String> events = new ArrayList<>();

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

    /** A view that nothing in the build implements yet: each call is recorded. */
    private <T> T recording(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            synchronized (events) {
                events.add(m.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            }
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }

    private String lastEvent() {
        synchronized (events) {
            return events.isEmpty() ? null : events.get(events.size() - 1);
        }
    }

    /** The chat screen's text box and inline bot menu, opened as the chat list opens a chat. */
    private static View openChat() {
        Intent open = KActivityLauncher.launch(new KikChatFragment.KikChatFragmentBundle().setJid("bob@talk.chat.example"),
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
        EditText box = (EditText) screen.findViewById(R.id.chat_input);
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
            EditText box = (EditText) screen.findViewById(R.id.chat_input);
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
    public void botSearchListsFoundBotsAndHandsOnTheTappedOne() throws Exception {
        BotSearchPresenterImpl presenter = new BotSearchPresenterImpl(graph.botSearch(), graph.roster(), graph.mixpanel());
        String[] field = {""};
        List<Contact> shown = new ArrayList<>();
        presenter.attach((ComposerView) Proxy.newProxyInstance(ComposerView.class.getClassLoader(),
                new Class<?>[] {ComposerView.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getText": return field[0];
                        case "attachImages": synchronized (shown) { shown.addAll(cast(args[0])); } return null;
                        default: synchronized (events) { events.add(m.getName() + (args == null ? "" : " " + Arrays.toString(args))); } return null;
                    }
                }));

        presenter.onQueryChanged("wea");
        // The answer is kept once the search field shows the query.
        field[0] = "wea";
        assertTrue(waitFor(() -> { synchronized (shown) { return !shown.isEmpty(); } }));
        assertEquals("weather", shown.get(0).getUsername());

        presenter.onBotClicked(shown.get(0), 0);
        assertEquals("sendTextWithTag [weather@talk.chat.example, fuzzy-matching]", lastEvent());

        // Text a bot name can't hold finds nothing.
        presenter.onQueryChanged("we@ther");
        assertEquals("hideEmptyState", lastEvent());
    }

    @SuppressWarnings("unchecked")
    private static List<Contact> cast(Object list) {
        return (List<Contact>) list;
    }

    @Test
    public void aTappedSuggestedResponseIsChosenAndStaysTheOnlyOneShown() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestedResponsePresenter suggestedResponses = graph.suggestedResponses();
        SuggestedResponseRecyclerView bar = new SuggestedResponseRecyclerView(screen, null);
        bar.setLayoutManager(new LinearLayoutManager(screen));
        SuggestedResponseAdapter adapter = new SuggestedResponseAdapter(1080).setPresenter(suggestedResponses);
        bar.setAdapter(adapter);
        suggestedResponses.setSelectionView(bar);
        suggestedResponses.attach(recording(SuggestionListener.class));
        adapter.setItems(Arrays.asList(
                Keyboards.SuggestedResponseItem.newBuilder().setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody("Sunny?")).build(),
                Keyboards.SuggestedResponseItem.newBuilder().setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody("Rain?")).build()));

        RecyclerView.ViewHolder rain = adapter.onCreateViewHolder(bar, adapter.getItemViewType(1));
        adapter.onBindViewHolder(rain, 1);
        rain.itemView.performClick();

        assertTrue(lastEvent().startsWith("onItemSelected"));
        assertTrue(lastEvent().contains("Rain?"));
        RecyclerView.ViewHolder sunny = adapter.onCreateViewHolder(bar, adapter.getItemViewType(0));
        adapter.onBindViewHolder(sunny, 0);
        adapter.onBindViewHolder(rain, 1);
        assertEquals(View.GONE, sunny.itemView.getVisibility());
        assertEquals(View.VISIBLE, rain.itemView.getVisibility());
    }
}
