/*
 * Adapts a view click to the address book fragment: create wraps the given fragment, and every
 * click calls its onAddressbookClicked, whichever view was clicked.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class AddressbookClickListener implements View.OnClickListener {
    private final AddressbookFragmentBase fragment;

    private AddressbookClickListener(AddressbookFragmentBase fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AddressbookFragmentBase fragment) {
        return new AddressbookClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onAddressbookClicked();
    }
}
