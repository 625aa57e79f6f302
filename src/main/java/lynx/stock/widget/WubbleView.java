package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

/**
 * The placeholder bubble of a web message that has not loaded: it shows the message's label.
 */
public class WubbleView extends RobotoTextView {

    public WubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindingAdapter("label")
    public static void bindLabel(WubbleView view, Observable<String> label) {
        ObservableUtils.bind(android.R.attr.text, WubbleTextAction.create(view), view, label, "");
    }
}
