package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

/**
 * A spinning wheel shown while something loads.
 */
public class KikLoadingWheel extends ProgressBar {

    public KikLoadingWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Shows the wheel while the stream says loading, and hides it (gone) otherwise. */
    @BindingAdapter("loading")
    public static void bindLoading(KikLoadingWheel view, Observable<Boolean> loading) {
        BindingAdapters.bindGoneVisibility(view, loading);
    }
}
