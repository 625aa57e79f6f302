/*
 * Exercises the selection model directly, without any Android screens, in both its multiple and
 * its single mode; a recording listener collects, in order, each name the model reports as
 * deselected.
 */
package lynx.stock.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Picking gallery items: up to five in order, a sixth refused, a single pick replaced. */
public class SelectionModelImplTest {
    private final List<String> deselected = new ArrayList<>();
    private final SelectionModel.SelectionListener listener = new SelectionModel.SelectionListener() {
        @Override
        public void onSelectionChanged() {
        }

        @Override
        public void onDeselected(String name) {
            deselected.add(name);
        }
    };

    @Test
    public void multiplePicksAreNumberedInOrderUpToFive() {
        // true gives the multiple-pick mode, in which positions count from 1 in pick order.
        SelectionModel selection = new SelectionModelImpl(listener, true);
        for (int i = 1; i <= 5; i++) {
            assertTrue(selection.select("/sdcard/DCIM/" + i + ".jpg"));
        }
        // A sixth pick is refused while five are held, and the size stays 5.
        assertFalse(selection.select("/sdcard/DCIM/6.jpg"));
        assertEquals(5, selection.size());
        assertEquals(3, selection.positionOf("/sdcard/DCIM/3.jpg"));

        // Toggling a held item removes it: later picks move up one place, the removed item reports
        // -1, and the listener records its name.
        selection.toggle("/sdcard/DCIM/2.jpg");
        assertEquals(2, selection.positionOf("/sdcard/DCIM/3.jpg"));
        assertEquals(-1, selection.positionOf("/sdcard/DCIM/2.jpg"));
        assertEquals("[/sdcard/DCIM/2.jpg]", deselected.toString());
        // With room again the new pick goes to the end, at position 5.
        assertTrue(selection.select("/sdcard/DCIM/6.jpg"));
        assertEquals(5, selection.positionOf("/sdcard/DCIM/6.jpg"));
    }

    @Test
    public void aSinglePickIsReplacedByTheNext() {
        // false gives single-pick mode, in which a new pick replaces the held one and the replaced
        // one is reported as deselected.
        SelectionModel selection = new SelectionModelImpl(listener, false);
        selection.select("/sdcard/DCIM/a.mp4");
        assertTrue(selection.select("/sdcard/DCIM/b.jpg"));
        assertEquals(1, selection.size());
        assertTrue(selection.contains("/sdcard/DCIM/b.jpg"));
        assertEquals("[/sdcard/DCIM/a.mp4]", deselected.toString());
    }
}
