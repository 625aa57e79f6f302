package lynx.stock.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenterex.components.CoreComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The list changes the chat list's adapters replay: an appended row arrives as an insertion at its
 * index, and a cleared list as one reload.
 */
@RunWith(RobolectricTestRunner.class)
public class ListViewModelChangesTest {

    private static final class Row implements IdentifiedViewModel {
        private final long id;

        Row(long id) {
            this.id = id;
        }

        @Override
        public long getId2() {
            return id;
        }

        @Override
        public void attach(CoreComponent component, ViewModelHost host) {
        }

        @Override
        public void detach() {
        }
    }

    @Test
    public void appendedRowsArriveAsInsertionsAndClearingAsOneReload() {
        ItemListViewModel<Row> list = new ItemListViewModel<>();
        List<IListViewModel.ListChange> changes = new ArrayList<>();
        list.changes().subscribe(changes::add);

        Row first = new Row(1);
        list.addItem(first);
        list.addItem(new Row(2));

        assertEquals(2, list.getCount());
        assertEquals(IListViewModel.ChangeType.Inserted, changes.get(0).type);
        assertEquals(0, changes.get(0).position);
        assertEquals(IListViewModel.ChangeType.Inserted, changes.get(1).type);
        assertEquals(1, changes.get(1).position);
        assertSame(first, list.getItem(0));

        list.refresh();
        assertEquals(0, list.getCount());
        assertEquals(IListViewModel.ChangeType.Reloaded, changes.get(2).type);
        assertEquals(3, changes.size());
    }
}
