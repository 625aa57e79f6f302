/*
 * Forwards keyboard editor actions from a text field to the registration fragment. The action id
 * and key event go to the static onEditorAction with the captured fragment. Its boolean is
 * returned as is and tells TextView whether the action was consumed, and the TextView argument is
 * dropped.
 */
package lynx.stock.chat.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionForwarder implements TextView.OnEditorActionListener {
    private final KikRegistrationFragmentAbstract fragment;

    private EditorActionForwarder(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static TextView.OnEditorActionListener create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new EditorActionForwarder(kikRegistrationFragmentAbstract);
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return KikRegistrationFragmentAbstract.onEditorAction(this.fragment, actionId, event);
    }
}
