/*
 * Looks up the required text_body view in the source view and stores it in the holder's _textView
 * field; unbind drops both references.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class SuggestedResponseTextViewHolder_ViewBinding implements Unbinder {
    private SuggestedResponseTextViewHolder target;

    public SuggestedResponseTextViewHolder_ViewBinding(SuggestedResponseTextViewHolder target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws IllegalStateException naming the field when
        // text_body is missing or is not a TextView.
        target._textView = Utils.findRequiredViewAsType(source, R.id.text_body, "field '_textView'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestedResponseTextViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target._textView = null;
    }
}
