/*
 * Extends RecyclerView with data-binding adapters that scroll it or report that it is scrolling.
 * Bound observables of positions, or an auto-scroll flag, go through ObservableUtils.bind into
 * scrollToIndex. That method checks the index against the adapter and posts the scroll to the
 * view's message queue. A separate scroll listener class drops focus and hides the keyboard when
 * the user starts dragging, and the isScrolling adapter reports whether any RecyclerView is
 * moving.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.EditText;

import lynx.stock.R;
import lynx.stock.util.KeyboardManipulator;

import com.fenterex.util.ObservableUtils;

import rx.Observable;
import rx.functions.Action1;

public class AutoScrollingRecyclerView extends RecyclerView {

    public AutoScrollingRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static final class KeyboardDismissScrollListener extends RecyclerView.OnScrollListener {

        private final KeyboardManipulator keyboardManipulator;
        private final EditText editText;

        public KeyboardDismissScrollListener(final KeyboardManipulator keyboardManipulator,
                                             final EditText editText) {
            this.keyboardManipulator = keyboardManipulator;
            this.editText = editText;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only a drag by the user triggers this; other states such as settling leave the
            // keyboard alone. A listener built with a null field does nothing.
            if (this.editText != null && this.keyboardManipulator != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                this.editText.clearFocus();
                this.keyboardManipulator.hideKeyBoard(editText);
            }
        }
    }

    public interface BooleanCallback extends Action1<Boolean> {}

    @BindingAdapter("isScrolling")
    public static void bindIsScrolling(final RecyclerView rv, final BooleanCallback callback) {
        // Each call adds another listener, and none is removed here.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case SCROLL_STATE_IDLE:
                        callback.call(false);
                        break;
                    // Both dragging and settling count as scrolling, so the callback gets true
                    // until the list comes to rest.
                    default:
                        callback.call(true);
                        break;
                }
            }
        });
    }

    private void scrollToIndex(final int index, final boolean smoothScroll) {
        // A negative index or a missing adapter skips the scroll. The upper check accepts any
        // index up to and including the item count.
        if (index >= 0 && getAdapter() != null && getAdapter().getItemCount() >= index) {
            // Posting with zero delay runs the scroll on a later turn of the UI message queue
            // instead of inside the binding call.
            postDelayed(() -> {
                if (smoothScroll) {
                    smoothScrollToPosition(index);
                } else {
                    scrollToPosition(index);
                }
            }, 0);
        }
    }

    public static void noOp() {}

    @BindingAdapter("autoScroll")
    public static void bindAutoScroll(final AutoScrollingRecyclerView rv,
                                      final Observable<Boolean> autoScroll) {
        // When the flag is true, this scrolls smoothly to the last item, index itemCount - 1. With
        // an empty adapter that index is -1, and scrollToIndex skips it.
        ObservableUtils.bind(R.attr.autoScroll, (Boolean on) -> { if (on && rv.getAdapter() != null) rv.scrollToIndex(rv.getAdapter().getItemCount() - 1, true); }, rv, autoScroll, false);
    }

    @BindingAdapter("smoothScrollToPosition")
    public static void bindSmoothScrollToPosition(final AutoScrollingRecyclerView rv,
                                                  final Observable<Integer> position) {

        ObservableUtils.bind(R.attr.smoothScrollToPosition, value -> rv.scrollToIndex(value, true), rv, position, 0);
    }

    @BindingAdapter("scrollToPosition")
    public static void bindScrollToPosition(final AutoScrollingRecyclerView rv,
                                            final Observable<Integer> position) {
        ObservableUtils.bind(R.attr.scrollToPosition, value -> rv.scrollToIndex(value, false), rv, position, 0);
    }
}
