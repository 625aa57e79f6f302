/*
 * Checks SecureXDataManager over a FileCache in a temporary folder. open gives a new store the
 * file cache and initialises it with an account jid and a passphrase. A record is written through
 * one instance and read through a fresh one over the same folder, so the test sees what reached
 * the files. Unlike a success check, await asserts only that the promise settled within ten
 * seconds, so a read may still return null.
 */
package kik.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.mediatray.XTenorUid;

import java.io.File;

import kik.core.AccountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** XData records kept encrypted with a key derived from the account. */
@RunWith(RobolectricTestRunner.class)
public class SecureXDataManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static <T> T await(Promise<T> promise) throws InterruptedException {
        T result = Promises.awaitResult(promise, 10000L);
        // Only isDone is checked, so a read that finished without a value still lets the test go
        // on to its own null checks.
        assertTrue("promise did not settle", promise.isDone());
        return result;
    }

    private SecureXDataManager open(File dir, String jid, String passphrase) {
        SecureXDataManager store = new SecureXDataManager();
        store.setDataStore(new FileCache(dir));
        store.init(new AccountInfo(jid, "user"), passphrase);
        return store;
    }

    @Test
    public void recordIsReadableOnlyWithTheSameAccountKey() throws Exception {
        File dir = new File(folder.getRoot(), "xdata");
        XTenorUid uid = new XTenorUid();
        uid.setValue("secret-uid-1234");
        await(open(dir, "alice@talk.example", "pass").putProtoDirect("tenor", null, uid));


        XTenorUid read = await(open(dir, "alice@talk.example", "pass").getProtoDirect("tenor", XTenorUid.class));
        assertEquals("secret-uid-1234", read.getValue());

        // Same folder and passphrase but a different jid. The record must read as missing or as
        // some other value, which shows that the key depends on the account.
        XTenorUid other = await(open(dir, "bob@talk.example", "pass").getProtoDirect("tenor", XTenorUid.class));
        assertTrue(other == null || !"secret-uid-1234".equals(other.getValue()));
    }

    @Test
    public void resetClearsTheRecordsAndTheStoreStaysUsable() throws Exception {
        SecureXDataManager store = open(new File(folder.getRoot(), "xdata"), "alice@talk.example", "pass");
        XTenorUid uid = new XTenorUid();
        uid.setValue("secret-uid-1234");
        await(store.putProtoDirect("tenor", null, uid));
        // After reset the store is initialised again before use. The old record then reads as
        // null, and a new write and read work as before.
        store.reset();
        store.init(new AccountInfo("alice@talk.example", "user"), "pass");
        assertNull(await(store.getProtoDirect("tenor", XTenorUid.class)));
        await(store.putProtoDirect("tenor", null, uid));
        assertEquals("secret-uid-1234", await(store.getProtoDirect("tenor", XTenorUid.class)).getValue());
    }

    @Test
    public void missingRecordReadsAsNull() throws Exception {
        File dir = new File(folder.getRoot(), "xdata");
        // Reading a key that was never written gives null rather than failing the test.
        assertNull(await(open(dir, "alice@talk.example", "pass").getProtoDirect("absent", XTenorUid.class)));
    }
}
