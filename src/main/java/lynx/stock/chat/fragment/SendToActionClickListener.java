/*
 * Click listener that ignores the clicked view and calls the static access$10600 on SendToFragment
 * with the fragment captured through create.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class SendToActionClickListener implements View.OnClickListener {
    public static View.OnClickListener create(final SendToFragment fragment) {
        return new SendToActionClickListener(fragment);
    }

    private SendToActionClickListener(final SendToFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public final void onClick(final View v) {
        SendToFragment.access$10600(fragment);
    }

    private final SendToFragment fragment;
}
