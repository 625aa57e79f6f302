package lynx.stock.chat.fragment;

import android.view.View;

/**
 * Forwards any click to handleSyncDismiss on the base fragment. The view argument is unused.
 */
final class AddressbookClickListener2 implements View.OnClickListener {

    private final AddressbookFragmentBase base;


	 private AddressbookClickListener2(AddressbookFragmentBase base){
		this.base = base;
	}



	public static View.OnClickListener create(AddressbookFragmentBase base) {
		return new AddressbookClickListener2(base);
	}



	@Override
	public final void onClick(View view)
	{
		base.handleSyncDismiss();
	}
}
