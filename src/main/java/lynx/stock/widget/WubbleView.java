package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import com.fenterex.util.ObservableUtils;

import rx.Observable;

/**
 * The placeholder bubble of a web message whose picture has not loaded: it shows the message's
 * label, or why the load failed, and a tap reloads.
 */
public class WubbleView extends RobotoTextView {

    public WubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The address of the picture this bubble stands in for until it loads, as its description. */
    public void setImageUrl(String imageUrl) {
        setContentDescription(imageUrl);
    }

    /** A failed load shows why in place of the label; null keeps the label. */
    public void setErrorText(String errorText) {
        if (errorText != null && errorText.length() > 0) {
            setText(errorText);
        }
    }

    /** A tap runs the reload (the bubble is then only clickable while there is one). */
    public void setReloadAction(Runnable reload) {
        setOnClickListener(reload == null ? null : v -> reload.run());
        setClickable(reload != null);
    }

    @BindingAdapter("label")
    public static void bindLabel(WubbleView view, Observable<String> label) {
        ObservableUtils.bind(android.R.attr.text, WubbleTextAction.create(view), view, label, "");
    }
}
