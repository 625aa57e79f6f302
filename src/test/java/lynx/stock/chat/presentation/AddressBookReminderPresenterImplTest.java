package lynx.stock.chat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.fenterex.di.CoreGraph;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.view.Dismissible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Job 22: the chat list reminds the user to match their address book until matching is on (opted
 * in, with the contacts permission granted).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookReminderPresenterImplTest {

    /** An interface whose methods answer from the map by name, else with null/false/0. */
    @SuppressWarnings("unchecked")
    static <T> T answering(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : null;
        });
    }

    /** What the test takes from the app's graph. */
    public interface Graph {
        IAddressBookIntegration addressBook();
    }

    static IAddressBookIntegration addressBook() {
        return CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class).addressBook();
    }

    static final class ReminderView implements Dismissible {
        int shown;
        @Override public void dismiss() { shown++; }
        @Override public boolean canDismiss() { return true; }
    }

    @Test
    public void reminderShowsUntilAddressBookMatchingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        IAddressBookIntegration addressBook = addressBook();

        // Two reminders at the default interval (three days), started ten days ago; few friends;
        // not dismissed before.
        ExperimentManager experiments = answering(ExperimentManager.class, Collections.singletonMap("getExperimentValue", "2"));
        RosterStore roster = answering(RosterStore.class, Collections.singletonMap("getFriends", Collections.emptyList()));
        long started = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10);
        LocalStorage preferences = (LocalStorage) Proxy.newProxyInstance(LocalStorage.class.getClassLoader(),
                new Class<?>[]{LocalStorage.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getBooleanObject": return Boolean.FALSE;
                        case "getLongValue": return "kik.abm_reminder_start".equals(args[0]) ? started : null;
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });

        AddressBookReminderPresenterImpl presenter = new AddressBookReminderPresenterImpl(experiments, roster, addressBook,
                answering(UserStore.class, Collections.emptyMap()), preferences);
        ReminderView view = new ReminderView();
        presenter.attach(view);

        presenter.showReminderIfNeeded();
        assertEquals(1, view.shown);

        // Opting in without the contacts permission still leaves matching off.
        addressBook.optIn("test");
        assertTrue(addressBook.isOptedIn());
        assertFalse(addressBook.isEnabled());
        presenter.showReminderIfNeeded();
        assertEquals(2, view.shown);

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertTrue(addressBook.isEnabled());
        presenter.showReminderIfNeeded();
        assertEquals(2, view.shown);

        addressBook.optOut("test");
        presenter.showReminderIfNeeded();
        assertEquals(3, view.shown);
    }

    @Test
    public void firstConsiderationStartsTheReminderClock() {
        Map<String, Long> longs = new HashMap<>();
        LocalStorage preferences = (LocalStorage) Proxy.newProxyInstance(LocalStorage.class.getClassLoader(),
                new Class<?>[]{LocalStorage.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getBooleanObject": return Boolean.FALSE;
                        case "getLongValue": return longs.getOrDefault((String) args[0], 0L);
                        case "putLong": longs.put((String) args[0], (Long) args[1]); return true;
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        AddressBookReminderPresenterImpl presenter = new AddressBookReminderPresenterImpl(
                answering(ExperimentManager.class, Collections.singletonMap("getExperimentValue", "2")),
                answering(RosterStore.class, Collections.singletonMap("getFriends", Collections.emptyList())),
                addressBook(),
                answering(UserStore.class, Collections.emptyMap()), preferences);
        ReminderView view = new ReminderView();
        presenter.attach(view);

        presenter.showReminderIfNeeded();
        Long started = longs.get("kik.abm_reminder_start");
        assertNotNull(started);
        presenter.showReminderIfNeeded();
        assertEquals(started, longs.get("kik.abm_reminder_start"));
        assertEquals(0, view.shown);

        // The second reminder is due once one interval (three days) has passed since the start.
        longs.put("kik.abm_reminder_start", started - TimeUnit.DAYS.toMillis(4));
        presenter.showReminderIfNeeded();
        assertEquals(1, view.shown);
    }
}
