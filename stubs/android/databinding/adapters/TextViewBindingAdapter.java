// Stand-in for the data binding adapters' TextViewBindingAdapter (com.android.databinding:adapters
// is not served): sets a text view's text from a binding, leaving the view alone (and its cursor
// and selection in place) when the text is unchanged.
package android.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(current) : sameCharacters(text, current)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return false;
        }
        return TextUtils.equals(a.toString(), b.toString());
    }
}
