package lynx.stock.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.di.CoreGraph;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kik.core.datatypes.ContactRecord;
import kik.core.interfaces.MessageQueueStore;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.widget.StickerPackListViewModel;
import lynx.stock.databinding.StickerSettingsActiveItemBinding;
import lynx.stock.databinding.StickerSettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 13, managing sticker packs: the settings list, inflated and bound as the app does it over the
 * app's pack store, shows the store's packs; removing one takes it out of the installed packs and a
 * drag reorders them in the store. The store loads its stored and default packs on its own at start,
 * so the test waits for that load to finish and finds its packs' rows by pack id.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerSettingsTest {

    /** The app graph's pack store. */
    interface Packs {
        MessageQueueStore packStore();
    }

    /** The store's packs in order; the first is the list's header. */
    private static List<String> packs(MessageQueueStore store) {
        List<String> ids = new ArrayList<>();
        for (ContactRecord pack : store.getRecords()) {
            ids.add(pack.getPackId());
        }
        return ids;
    }

    /** The row of a pack, scrolled into view; list positions are store positions less the header. */
    private static RecyclerView.ViewHolder row(StickerSettingsRecyclerView recycler, MessageQueueStore store, String packId) {
        int position = packs(store).indexOf(packId) - 1;
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void packsShowInSettingsAndDragAndRemoveChangeTheStore() throws Exception {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        MessageQueueStore store = CoreGraph.over(app.getCoreComponent(), Packs.class).packStore();
        // The store's own start-up load (stored packs, then the default packs when there are too
        // few) ends with its load-complete signal; wait for it, for up to 20 seconds.
        AtomicBoolean loaded = new AtomicBoolean();
        store.getSubscription().subscribe(() -> loaded.set(true), error -> loaded.set(true));
        for (long deadline = System.currentTimeMillis() + 20000; !loaded.get() && System.currentTimeMillis() < deadline; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the sticker store finished loading", loaded.get());
        for (String id : new String[] {"a", "b", "c"}) {
            store.addRecord(new ContactRecord(9, id, id + " pack", null, "http://localhost/packs#" + id, id, true, new ArrayList<>()));
        }

        StickerPackListViewModel list = new StickerPackListViewModel();
        list.attach(app.getCoreComponent(), new ListDataSource(app));
        FrameLayout screen = new FrameLayout(app);
        StickerSettingsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.sticker_settings, screen, true);
        binding.setVariable(14, list);
        binding.executePendingBindings();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        StickerSettingsRecyclerView recycler = binding.recyclerView;
        assertEquals(store.getRecords().size() - 1, recycler.getAdapter().getItemCount());

        // Pack a's remove button takes it out of the installed packs.
        StickerSettingsActiveItemBinding rowA = DataBindingUtil.getBinding(row(recycler, store, "a").itemView);
        rowA.executePendingBindings();
        rowA.startImage.performClick();
        List<String> installed = new ArrayList<>();
        for (ContactRecord pack : store.getAllRecords()) {
            installed.add(pack.getPackId());
        }
        assertFalse(installed.contains("a"));
        assertTrue(installed.contains("b"));

        // Dragging pack b's row onto pack c's, as the list's touch helper reports it, swaps their
        // packs in the store.
        ItemTouchHelper helper = null;
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) recycler.getItemDecorationAt(i);
            }
        }
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(helper);
        int b = packs(store).indexOf("b");
        assertEquals(b + 1, packs(store).indexOf("c"));
        drag.onMove(recycler, row(recycler, store, "b"), row(recycler, store, "c"));
        assertEquals(b, packs(store).indexOf("c"));
        assertEquals(b + 1, packs(store).indexOf("b"));
        list.detach();
    }
}
