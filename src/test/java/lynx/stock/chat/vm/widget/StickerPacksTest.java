package lynx.stock.chat.vm.widget;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kik.core.datatypes.ContactRecord;
import kik.core.interfaces.MessageQueueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13, managing sticker packs: dragging a pack moves it in the pack store one step at a time,
 * and the list's rows follow the store (the store's first record is the list's header).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
    private final List<ContactRecord> records = new ArrayList<>();
    private final List<String> moves = new ArrayList<>();

    private ContactRecord pack(String id) {
        return new ContactRecord(records.size(), id, id + " pack", null, null, id, true, new ArrayList<>());
    }

    private StickerPackListViewModel list() {
        records.add(pack("header"));
        records.add(pack("a"));
        records.add(pack("b"));
        records.add(pack("c"));
        StickerPackListViewModel list = new StickerPackListViewModel();
        list.packStore = (MessageQueueStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MessageQueueStore.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRecords":
                        case "getAllRecords":
                            return records;
                        case "updateRange":
                            moves.add(args[0] + "->" + args[1]);
                            Collections.swap(records, (Integer) args[0], (Integer) args[1]);
                            return null;
                        default:
                            return null;
                    }
                });
        return list;
    }

    @Test
    public void draggingAPackDownMovesItOneStepAtATimePastTheHeader() {
        StickerPackListViewModel list = list();
        assertEquals(3, list.getCount());

        list.onRangeChanged(0, 2);

        assertEquals(List.of("1->2", "2->3"), moves);
        assertEquals("b", records.get(1).getPackId());
        assertEquals("c", records.get(2).getPackId());
        assertEquals("a", records.get(3).getPackId());
    }
}
