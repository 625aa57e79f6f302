package lynx.stock.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import lynx.stock.R;
import rx.functions.Func2;

/**
 * The web tray: its items side by side in one row. A touch is offered to the tray's item check
 * with the touched item's position and where across the item it fell (0 to 1); the check decides
 * whether the touch is taken.
 */
public class WebTrayRecyclerView extends RecyclerView implements BindingRecyclerAdapter.ViewHolderFactory {

    static final class ItemHolder extends BindingRecyclerAdapter.BindingViewHolder<Object> {
        ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    public WebTrayRecyclerView(Context context) {
        this(context, null);
    }

    public WebTrayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1));
    }

    @Override
    public final int getLayoutForItem(Object item) {
        return R.layout.web_widget_item_layout;
    }

    @Override
    public final Object createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        return new ItemHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false));
    }

    /** All the items share the row. */
    public void setItemCount(int count) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(Math.max(1, count));
    }

    public static void bindItemCheck(WebTrayRecyclerView view, Func2<Integer, Float, Boolean> check) {
        view.setOnTouchListener(check == null ? null : WebTrayTouchListener.create(check));
    }

    boolean offer(Func2<Integer, Float, Boolean> check, MotionEvent event) {
        View child = findChildViewUnder(event.getX(), event.getY());
        if (child == null || child.getWidth() == 0) {
            return false;
        }
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION) {
            return false;
        }
        float across = (event.getX() - child.getLeft()) / child.getWidth();
        Boolean taken = check.call(position, across);
        return taken != null && taken;
    }
}
