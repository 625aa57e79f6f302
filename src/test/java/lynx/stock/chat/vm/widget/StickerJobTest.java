/*
 * Seeds the test server once per class with three sticker packs over HTTP. The tests then drive a
 * chat with carol from the sticker and smiley trays and from the sticker settings screen. Packets
 * reaching carol's own connection are put in a queue that next drains for messages. A pager keeps
 * neighbouring pages laid out, so all collects only the views visible on screen. shownStickers
 * advances the main looper and draws a frame before collecting, so a page's slide completes. The
 * second test reads pack order straight from the store, reached through the Packs view of the core
 * graph.
 */
package lynx.stock.chat.vm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.di.CoreGraph;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.Message;
import kik.core.datatypes.StickerPack;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.StickerPackStore;
import kik.core.net.packets.IncomingPacket;
import kik.core.net.packets.MessagePacket;

import lynx.stock.R;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.StickerWidgetBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.AnimatedImageView;
import lynx.stock.widget.SmileyRecyclerView;
import lynx.stock.widget.StickerSettingsRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the launcher, signed in through the log-in screen, in a chat opened from the chat
 * list, on the sticker server's stand-in: the sticker tray's tab bar shows a tab for each of three
 * packs, each tab opens its pack's stickers, and a sticker picked on each pack and a smiley picked in
 * the smiley tray reach the other account; on the sticker settings, reached from the sticker tray, a
 * pack is reordered and one removed.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerJobTest extends ServerTest {
    /** The app graph's sticker pack store. */
    public interface Packs {
        /**
         * Used with CoreGraph.over below to reach the sticker pack store from the app's core
         * component.
         */
        StickerPackStore packStore();
    }

    @BeforeClass
    public static void prepareServer() throws Exception {
        // Each entry is the pack id, its name (also used as the title) and its only sticker's id;
        // the sticker id is also the content path of its picture.
        String[][] packs = {{"p1", "cats", "cat1"}, {"p2", "dogs", "dog1"}, {"p3", "owls", "owl1"}};
        for (String[] pack : packs) {
            // The picture is stored first, so the thumbnail URL built next already points at
            // posted content.
            post("/content/" + pack[2], ProfileJobs.jpeg());
            String icon = "http://" + server.getHost() + ":" + server.getHttpPort() + "/content/" + pack[2];
            // The JSON is built by concatenation, so names must not contain quotes; every pack is
            // marked default.
            post("/stickers", ("{\"id\":\"" + pack[0] + "\",\"name\":\"" + pack[1] + "\",\"title\":\"" + pack[1] + "\",\"thumbnail\":\"" + icon
                    + "\",\"stickers\":[\"" + pack[2] + "\"],\"default\":true}").getBytes("UTF-8"));
        }
    }

    private static void post(String path, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.getHost() + ":" + server.getHttpPort() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body stream is closed before the status is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        // Any status other than 200 fails the class setup.
        assertEquals(200, c.getResponseCode());
    }

    /** The views of this type that show on the screen (not on a pager's page beside it). */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        // getGlobalVisibleRect is false for a view lying wholly outside the visible area, which
        // drops a pager's neighbouring pages.
        if (type.isInstance(view) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            found.add(type.cast(view));
        }
        // Depth-first over every child; the found list is filled in place and also returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The stickers the tray shows once the screen has drawn its next frames (a pager's page slides in as it is drawn). */
    private static List<AnimatedImageView> shownStickers(View tray) {
        // Advances the paused main looper by 100 ms, then draws the whole window into a 480×800
        // bitmap so that pending drawing-driven steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tray.getRootView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        return all(tray, AnimatedImageView.class, new ArrayList<>());
    }

    private static Message next(BlockingQueue<IncomingPacket> got) throws InterruptedException {
        // Waits up to 10 s for each packet and skips anything that is not a message; null means a
        // wait ran out.
        for (IncomingPacket p; (p = got.poll(10, TimeUnit.SECONDS)) != null;) {
            if (p instanceof MessagePacket) {
                return ((MessagePacket) p).getMessage();
            }
        }
        return null;
    }

    @Test
    public void eachPackTabOpensItsStickersAndPickedOnesAndASmileyReachTheOtherAccount() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "carol");
        BlockingQueue<IncomingPacket> carol = new LinkedBlockingQueue<>();
        // carol's own connection, whose incoming packets are added to the queue that next reads.
        Screens.signedIn(server, "carol", "pw").addResponseHandler(carol::add);
        View screen = chat.fragment().getView();

        chat.tap(R.id.sticker_tab_icon);
        View tray = screen.findViewById(R.id.media_item_area);
        RecyclerView tabs = DataBindingUtil.<StickerWidgetBinding>findBinding(screen.findViewById(R.id.sticker_tab_bar)).recyclerView;
        // the recent stickers' tab, then the packs' tabs, newest first, side by side in the bar
        assertTrue("a tab for each pack", Screens.waitFor(() -> all(tabs, ImageView.class, new ArrayList<>()).size() == 4));
        // Each tab must start at or to the right of where the previous one ends, so no two
        // overlap.
        for (int i = 1; i < 4; i++) {
            assertTrue("beside the tab before it", tabs.getChildAt(i).getLeft() >= tabs.getChildAt(i - 1).getRight());
        }
        List<String> sent = new ArrayList<>();
        // Holds the sticker view picked on the previous tab; it is a one-slot array so the wait's
        // lambda can read the value the loop sets.
        View[] before = {null};
        for (int pack = 1; pack < 4; pack++) {
            // The tab cell's first child is its icon, which must have a drawable before the tap.
            ImageView icon = (ImageView) ((ViewGroup) tabs.getChildAt(pack)).getChildAt(0);
            assertTrue("the pack's tab shows its icon", Screens.waitFor(() -> icon.getDrawable() != null));
            tabs.getChildAt(pack).performClick();
            // the page the tap brought up shows alone, in place of the one picked before
            assertTrue("the pack's sticker shows", Screens.waitFor(() -> {
                List<AnimatedImageView> shown = shownStickers(tray);
                return shown.size() == 1 && shown.get(0) != before[0];
            }));
            // The single sticker is collected again to click it and to remember it for the next
            // tab.
            before[0] = shownStickers(tray).get(0);
            before[0].performClick();
            // Runs queued main-thread work so the send goes out before carol's queue is read.
            ShadowLooper.idleMainLooper();
            ContentMessage sticker = MessageAttachment.getAttachment(next(carol), ContentMessage.class);
            // The sticker arrives as a content attachment with the sticker extension's app id, and
            // its sticker_id names which pack's sticker was sent.
            assertEquals("com.fenterex.ext.stickers", sticker.getAppId());
            sent.add(sticker.getString("sticker_id"));
        }
        // Tabs 1 to 3 are newest first and the packs were posted as cats, dogs, owls, so the
        // stickers come back as owl1, dog1, cat1.
        assertEquals("each tab opened its pack", List.of("owl1", "dog1", "cat1"), sent);

        chat.tap(R.id.smiley_tab_icon);
        // The smiley list is the first visible one in the tray, and the smiley tapped is the first
        // child of its first cell.
        RecyclerView smileys = all(tray, SmileyRecyclerView.class, new ArrayList<>()).get(0);
        ((ViewGroup) smileys.getChildAt(0)).getChildAt(0).performClick();
        // The smiley lands in the new-message field as text, and that text must arrive unchanged
        // once sent.
        String picked = Screens.text(screen, R.id.txt_new_message);
        assertFalse(picked.isEmpty());
        chat.tap(R.id.button_send_message);
        assertEquals(picked, next(carol).getText());
    }

    @Test
    public void onTheStickerSettingsAPackIsReorderedAndOneRemoved() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "carol");
        StickerPackStore store = CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Packs.class).packStore();
        chat.tap(R.id.sticker_tab_icon);
        chat.tap(R.id.sticker_settings_button);
        Activity settings = Screens.awaitNext();
        StickerSettingsRecyclerView rows = settings.findViewById(R.id.sticker_settings_list);
        // Three rows, one per posted pack.
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 3));
        List<String> packs = packs(store);
        // The store lists one entry ahead of the posted packs, so positions 1 to 3 hold them,
        // newest first.
        assertEquals(List.of("p3", "p2", "p1"), packs.subList(1, 4));

        // a drag of the first row's handle onto the second, as the list's touch helper reports it
        ItemTouchHelper.Callback drag = null;
        // The list's touch helper is found among its item decorations, and its private callback is
        // read by reflection so a move can be reported without a touch gesture.
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                drag = (ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(i));
            }
        }
        // Moving adapter row 0 onto row 1 swaps the first two packs in the store, so p3, p2, p1
        // becomes p2, p3, p1.
        drag.onMove(rows, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        assertEquals(List.of("p2", "p3", "p1"), packs(store).subList(1, 4));

        assertTrue(Screens.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null));
        // After the move row 1 holds p3, and its remove button is clicked.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pack_remove_button).performClick();
        List<String> installed = new ArrayList<>();
        // Checked against the visible packs rather than the full list used for ordering above.
        for (StickerPack pack : store.getVisiblePacks()) {
            installed.add(pack.getPackId());
        }
        assertTrue(installed.contains("p1") && installed.contains("p2"));
        assertFalse("owls removed", installed.contains("p3"));
    }

    private static List<String> packs(StickerPackStore store) {
        List<String> ids = new ArrayList<>();
        for (StickerPack pack : store.getAllPacks()) {
            ids.add(pack.getPackId());
        }
        return ids;
    }
}
