/*
 * Click listener that forwards every click to handleSyncDismiss on the fragment base captured by
 * create. It does this whatever view fired the click.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class AddressbookSyncDismissClickListener implements View.OnClickListener {

    private final AddressbookFragmentBase base;


	 private AddressbookSyncDismissClickListener(AddressbookFragmentBase base){
		this.base = base;
	}



	public static View.OnClickListener create(AddressbookFragmentBase base) {
		return new AddressbookSyncDismissClickListener(base);
	}



	@Override
	public final void onClick(View view)
	{
		base.handleSyncDismiss();
	}
}
