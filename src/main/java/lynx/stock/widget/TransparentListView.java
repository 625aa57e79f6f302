/*
 * An ObservableListView that removes its overscroll header and footer drawables when it is built.
 * It also turns an IndexOutOfBoundsException thrown during touch handling into a consumed event.
 * All three constructors call clearOverscroll after the superclass has set up the view.
 */
package lynx.stock.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.fenterex.sdkutils.SdkVersion;

public class TransparentListView extends ObservableListView {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void clearOverscroll() {
        // The overscroll drawable setters exist only from Gingerbread on, so older versions skip
        // them. A SecurityException is printed, and construction continues.
        if (!SdkVersion.isBelow(Build.VERSION_CODES.GINGERBREAD)) {
            try {
                setOverscrollFooter(null);
                setOverscrollHeader(null);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
            try {
                return super.onTouchEvent(ev);
            } catch (IndexOutOfBoundsException e) {
                // Treat the event as handled when the list's internal state is out of range.
                return true;
            }
    }

    public TransparentListView(Context context) {
        super(context);
        clearOverscroll();
    }

    public TransparentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearOverscroll();
    }

    public TransparentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        clearOverscroll();
    }

    /**
     * This override only delegates to the superclass; it adds the deprecation marker for callers.
     */
    @Override
    @Deprecated
    public void setTranscriptMode(int mode) {
        super.setTranscriptMode(mode);
    }
}
