/*
 * Checks BrowserHistoryStore over two record stores. One is the ProtoStore that the application's
 * graph injects once an account is set. The other is a SecureXDataManager opened over a FileCache
 * in a temporary folder. Each test writes through one BrowserHistoryStore and reads through a new
 * instance over the same records, so what it checks was kept by the records, not by the first
 * instance. await blocks up to ten seconds and fails the test unless the promise succeeded.
 */
package kik.core.browserhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.AppComponent;
import kik.core.storage.FileCache;
import kik.core.storage.ProtoStore;
import kik.core.storage.SecureXDataManager;

import lynx.stock.chat.CoreComponentProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The card browser's history, in the app's encrypted record store (local files; the records' key: SecureXDataManagerTest). */
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Promises.awaitResult waits at most 10000 ms. The isSucceeded check turns a failed or
     * unfinished promise into a failing assertion that carries its error, rather than passing a
     * null result on to the test.
     */
    private static <T> T await(Promise<T> promise) throws InterruptedException {
        T result = Promises.awaitResult(promise, 10000L);
        assertTrue("promise did not succeed: " + promise.getError(), promise.isSucceeded());
        return result;
    }

    /**
     * The file cache is set before init, and init keys the store with a fixed account and
     * passphrase. Reopening the same dir with the same pair reads the same records.
     */
    private SecureXDataManager openStore(File dir) {
        SecureXDataManager store = new SecureXDataManager();
        store.setDataStore(new FileCache(dir));
        store.init(new AccountInfo("alice@talk.example", "alice"), "passphrase");
        return store;
    }

    /** Fills target's @Inject fields from the application's graph, as its injectXxx methods do. */
    private static void inject(Object target) throws Throwable {
        // The core component is a dynamic proxy, so Proxy.getInvocationHandler can reach its
        // handler. Calling the handler with injectResourceViewModel's Method lets a target that is
        // not a ResourceViewModel be passed, which the typed method would not accept.
        CoreComponent core = ((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent();
        Method any = CoreComponent.class.getMethod("injectResourceViewModel", lynx.stock.chat.vm.ResourceViewModel.class);
        Proxy.getInvocationHandler(core).invoke(core, any, new Object[] {target});
    }

    /**
     * Both fields are set only by inject(this). The tests set an account on session before
     * building a store over records.
     */
    @Inject AppComponent session;
    @Inject ProtoStore records;

    @Test
    public void onceSignedInVisitedPagesComeBackNewestFirst() throws Throwable {
        inject(this);
        session.setAccount(new AccountInfo("alice@talk.example", "alice"));
        BrowserHistoryStore history = new BrowserHistoryStore(records);
        // The two items carry times 1000 and 2000. The later time is what places B first below.
        await(history.addItem(new BrowserHistory.HistoryItem("https://a.example/", "A", null, 1000L)));
        await(history.addItem(new BrowserHistory.HistoryItem("https://b.example/", "B", null, 2000L)));

        List<BrowserHistory.HistoryItem> items = await(new BrowserHistoryStore(records).getHistory());

        List<String> urls = new ArrayList<>();
        for (BrowserHistory.HistoryItem item : items) {
            urls.add(item.getUrl());
        }
        // Newest first: B at 2000 comes before A at 1000.
        assertEquals(Arrays.asList("https://b.example/", "https://a.example/"), urls);
    }

    /** kik.core.util is instrumented so that the stores' clock (TimeUtils) is the one advanceBy moves. */
    @Test
    @Config(instrumentedPackages = "kik.core.util")
    public void visitedPagesAreStillThereHoursLater() throws Throwable {
        inject(this);
        session.setAccount(new AccountInfo("alice@talk.example", "alice"));
        await(new BrowserHistoryStore(records).addItem(new BrowserHistory.HistoryItem("https://a.example/", "A", null, 1000L)));

        // Moves the clock two hours ahead. The item must still come back, so an entry of that age
        // is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));

        List<BrowserHistory.HistoryItem> items = await(new BrowserHistoryStore(records).getHistory());
        assertEquals(1, items.size());
        assertEquals("https://a.example/", items.get(0).getUrl());
    }

    @Test
    public void removedItemsStayRemoved() throws Exception {
        File dir = new File(folder.getRoot(), "xdata");
        SecureXDataManager store = openStore(dir);
        BrowserHistoryStore history = new BrowserHistoryStore(store);
        BrowserHistory.HistoryItem kept = new BrowserHistory.HistoryItem("https://kept.example/", "K", null, 1000L);
        BrowserHistory.HistoryItem gone = new BrowserHistory.HistoryItem("https://gone.example/", "G", null, 2000L);
        await(history.addItem(kept));
        await(history.addItem(gone));

        // removeItems takes a list of item ids. Only the id of "gone" is passed, so "kept" must
        // remain.
        await(history.removeItems(new ArrayList<>(Arrays.asList(gone.getId()))));

        // A new instance over the same store shows that the removal reached the records.
        List<BrowserHistory.HistoryItem> items = await(new BrowserHistoryStore(store).getHistory());
        assertEquals(1, items.size());
        assertEquals("https://kept.example/", items.get(0).getUrl());
    }
}
