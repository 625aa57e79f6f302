/*
 * Click listener that calls onDone on the SendToFragment captured through create, whatever view
 * was clicked.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class SendToClickListener implements View.OnClickListener {
    public static View.OnClickListener create(final SendToFragment fragment) {
        return new SendToClickListener(fragment);
    }

    private SendToClickListener(final SendToFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public final void onClick(final View v) {
        fragment.onDone();
    }

    private final SendToFragment fragment;
}
