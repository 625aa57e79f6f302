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

/**
 * Job 13, managing sticker packs: the settings list, inflated and bound as the app does it over the
 * app's pack store, shows the store's packs; removing one takes it out of the installed packs and a
 * drag reorders them in the store.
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

    @Test
    public void packsShowInSettingsAndDragAndRemoveChangeTheStore() throws Exception {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        MessageQueueStore store = CoreGraph.over(app.getCoreComponent(), Packs.class).packStore();
        for (String id : new String[] {"a", "b", "c"}) {
            store.addRecord(new ContactRecord(9, id, id + " pack", null, "http://127.0.0.1/packs#" + id, id, true, new ArrayList<>()));
        }
        List<String> before = packs(store);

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

        // The first row's remove button takes its pack out of the installed packs.
        StickerSettingsActiveItemBinding firstRow = DataBindingUtil.getBinding(recycler.findViewHolderForAdapterPosition(0).itemView);
        firstRow.executePendingBindings();
        firstRow.startImage.performClick();
        List<String> installed = new ArrayList<>();
        for (ContactRecord pack : store.getAllRecords()) {
            installed.add(pack.getPackId());
        }
        assertFalse(installed.contains(before.get(1)));
        assertTrue(installed.contains(before.get(2)));

        // Dragging the first row onto the second, as the list's touch helper reports it, swaps
        // their packs in the store.
        screen.layout(0, 0, 480, 800);
        ItemTouchHelper helper = null;
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) recycler.getItemDecorationAt(i);
            }
        }
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(helper);
        List<String> beforeDrag = packs(store);
        drag.onMove(recycler, recycler.findViewHolderForAdapterPosition(0), recycler.findViewHolderForAdapterPosition(1));
        assertEquals(beforeDrag.get(2), packs(store).get(1));
        assertEquals(beforeDrag.get(1), packs(store).get(2));
        list.detach();
    }
}
