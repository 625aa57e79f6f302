package lynx.stock.chat.vm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.EventListener;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kik.core.net.ConnectionConfig;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.internal.platform.PlatformHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 13, from the signed-in app's start on the sticker server's stand-in: the sticker tray's pages
 * are the packs the server offers, a page's grid holds the pack's stickers, and a tapped sticker
 * goes out as a sticker content message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StickerJobTest {
    private ProfileJobs app;
    private final List<PlatformHelper.OutgoingContent> sent = new ArrayList<>();
    private final EventListener<PlatformHelper.OutgoingContent> outgoing = (sender, content) -> sent.add(content);

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        post("{\"id\":\"p1\",\"name\":\"cats\",\"title\":\"Cats\",\"stickers\":[\"cat1\",\"cat2\"],\"default\":true}");
        PlatformHelper.getInstance().getOutgoingContent().addListener(outgoing);
    }

    @After
    public void stop() {
        PlatformHelper.getInstance().getOutgoingContent().removeListener(outgoing);
        app.stop();
    }

    private static void post(String pack) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConnectionConfig.fromSettings().getHttpBaseUrl() + "/stickers").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(pack.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void aTappedStickerOfAPackPageIsSent() throws Throwable {
        StickerWidgetViewModel tray = new StickerWidgetViewModel(null, null, null);
        tray.attach(app.core, Launcher.host());
        ProfileJobs.waitFor(() -> tray.getCount() > 1);
        StringBuilder seen = new StringBuilder();
        for (kik.core.datatypes.ContactRecord r : tray.packStore.getRecords()) {
            seen.append(r.getName()).append(',');
        }
        assertTrue("the server's pack becomes a page; packs: " + seen + " visible " + tray.getCount(), ProfileJobs.waitFor(() -> {
            for (int i = 0; i < tray.getCount(); i++) {
                if ("Cats".equals(tray.getItem(i).getTitle())) {
                    return true;
                }
            }
            return false;
        }));
        TabsViewModel cats = null;
        for (int i = 0; i < tray.getCount(); i++) {
            if ("Cats".equals(tray.getItem(i).getTitle())) {
                cats = tray.getItem(i);
            }
        }
        assertEquals(2, cats.getCount());
        assertTrue(cats.isTitleVisible().toBlocking().first() == false);

        ((StickerItemViewModel) cats.getItem(1)).onStickerClick();

        assertEquals(1, sent.size());
        assertEquals("com.fenterex.ext.stickers", sent.get(0).message.getAppId());
        assertEquals("cat2", sent.get(0).message.getString("sticker_id"));
    }
}
