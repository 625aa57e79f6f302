package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;

import com.zenlafen.stock.Mixpanel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.datatypes.BotSearchItem;
import kik.core.datatypes.Contact;
import kik.core.datatypes.ContactList;
import kik.core.interfaces.RosterStore;
import kik.core.manager.BotSearchManager;
import lynx.stock.chat.view.ComposerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.subjects.PublishSubject;

/**
 * Job 19: bots in the composer. The bot search shows what the search finds and sends the tapped
 * bot.
 */
@RunWith(RobolectricTestRunner.class)
public class BotsInComposerTest {

    final List<String> events = new ArrayList<>();
    final Mixpanel mixpanel = new Mixpanel(null, null, null, null, null, null);

    /** Methods listed answer with the given value, others with null/false/0. */
    static <T> T fake(Class<T> type, Object... answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(m.getName())) {
                    return answers[i + 1];
                }
            }
            Class<?> r = m.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : null;
        }));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void botSearchShowsFoundBotsAndSendsTheTappedOne() {
        PublishSubject<ContactList> found = PublishSubject.create();
        BotSearchPresenterImpl presenter = new BotSearchPresenterImpl(
                fake(BotSearchManager.class, "searchBots", found), fake(RosterStore.class), mixpanel);
        String[] field = {""};
        List<Contact> shown = new ArrayList<>();
        presenter.attach((ComposerView) Proxy.newProxyInstance(ComposerView.class.getClassLoader(),
                new Class<?>[]{ComposerView.class}, (p, m, args) -> {
                    switch (m.getName()) {
                        case "getText": return field[0];
                        case "attachImages": shown.addAll((List<Contact>) args[0]); return null;
                        default: events.add(m.getName() + (args == null ? "" : " " + Arrays.toString(args))); return null;
                    }
                }));

        presenter.onQueryChanged("wea");
        // The search's answer arrives once the field shows the query.
        field[0] = "wea";
        found.onNext(new ContactList(Arrays.asList(new BotSearchItem("weather", "weather@talk.example", null)), true));
        assertEquals(1, shown.size());
        assertEquals("weather", shown.get(0).getUsername());

        presenter.onBotClicked(shown.get(0), 0);
        assertEquals("sendTextWithTag [weather@talk.example, fuzzy-matching]", events.get(events.size() - 1));

        // Text a bot name can't hold finds nothing.
        presenter.onQueryChanged("we@ther");
        assertEquals("hideEmptyState", events.get(events.size() - 1));
    }
}
