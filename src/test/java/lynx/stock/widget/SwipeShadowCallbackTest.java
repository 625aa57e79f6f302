package lynx.stock.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 13: reordering sticker packs by dragging, as the settings list's drag callback reports it. */
@RunWith(RobolectricTestRunner.class)
public class SwipeShadowCallbackTest {

    /** Rows 0 and 1 are installed packs (draggable), row 2 a removed one. */
    static final class Row extends RecyclerView.ViewHolder implements AvailabilityCheck {
        final boolean installed;

        Row(View view, boolean installed) {
            super(view);
            this.installed = installed;
        }

        @Override
        public boolean isAvailable() {
            return installed;
        }
    }

    static final class Rows extends RecyclerView.Adapter<Row> {
        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
            return new Row(view, viewType == 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < 2 ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Test
    public void dragMovesAreReportedAsRangesAndOnlyInstalledPacksMove() {
        final List<String> events = new ArrayList<>();
        PageChangeListener list = new PageChangeListener() {
            @Override
            public void onRangeChanged(int from, int to) {
                events.add("move " + from + "->" + to);
            }

            @Override
            public void onIndexSelected(int index) {
                events.add("pick " + index);
            }

            @Override
            public void onIndexDeselected(int index) {
                events.add("drop " + index);
            }
        };
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        recycler.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recycler.setAdapter(new Rows());
        parent.addView(recycler, new FrameLayout.LayoutParams(100, 400));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 400);

        SwipeShadowCallback callback = new SwipeShadowCallback(list, recycler);
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = recycler.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder removed = recycler.findViewHolderForAdapterPosition(2);

        int upDown = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(upDown, 0), callback.getMovementFlags(recycler, first));
        assertEquals(0, callback.getMovementFlags(recycler, removed));
        assertTrue(callback.canDropOver(recycler, first, second));

        assertTrue(callback.onMove(recycler, first, second));
        assertEquals("[move 0->1]", events.toString());
    }
}
