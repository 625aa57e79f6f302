package lynx.stock.chat.vm.conversations.calltoaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;
import com.zenlafen.stock.Mixpanel;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.interfaces.LocalStorage;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.ToggleRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: the public groups call-to-action cell of the chat list remembers its dismissal before
 * the list drops it, and a tap adds the helper row unchecked once the tutorial was seen.
 */
@RunWith(RobolectricTestRunner.class)
public class CallToActionTest {
    private final List<String> events = new ArrayList<>();
    private final List<ToggleRow> rows = new ArrayList<>();

    private PublicGroupsCallToActionViewModel cell(Promise<Boolean> tutorialShown) throws ReflectiveOperationException {
        PublicGroupsCallToActionViewModel cell = new PublicGroupsCallToActionViewModel(() -> events.add("dismissed"));
        cell.mixpanel = new Mixpanel(null, null, null, null, null, null);
        cell.localStorage = (LocalStorage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {LocalStorage.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("putBoolean")) {
                        events.add(args[0] + "=" + args[1]);
                        return true;
                    }
                    return null;
                });
        cell.dataSource = (OneTimeUseFlagStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OneTimeUseFlagStore.class},
                (proxy, method, args) -> method.getName().equals("getFlagOne") ? tutorialShown : null);
        Field navigator = BaseViewModel.class.getDeclaredField("navigator");
        navigator.setAccessible(true);
        navigator.set(cell, new ListDataSource(RuntimeEnvironment.getApplication()) {
            @Override
            public void addToggleRow(ToggleRow row) {
                rows.add(row);
            }
        });
        return cell;
    }

    @Test
    public void dismissingStoresTheChoiceBeforeTheListDropsTheCell() throws Exception {
        cell(new Promise<>()).dismiss();
        assertEquals(List.of("kik.publicgroup.helper=true", "dismissed"), events);
    }

    @Test
    public void aTapAddsTheHelperRowOnceTheTutorialFlagIsKnown() throws Exception {
        Promise<Boolean> shown = new Promise<>();
        cell(shown).tap();
        assertTrue(rows.isEmpty());

        shown.resolve(true);
        assertEquals(1, rows.size());
        assertFalse(rows.get(0).isChecked());
    }
}
