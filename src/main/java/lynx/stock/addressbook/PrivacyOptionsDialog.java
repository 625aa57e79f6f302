package lynx.stock.addressbook;

import android.content.Context;

import com.zenlafen.stock.Mixpanel;

import kik.core.interfaces.IAddressBookIntegration;
import lynx.stock.R;
import lynx.stock.chat.fragment.KikDialogFragment;
import lynx.stock.util.PermissionListener;

/**
 * Asks whether the user's contacts may be used to help friends find them. Allowing or declining
 * sets the address book's upload permission; the listener hears whether that setting changed, or
 * that the dialog was cancelled.
 */
public class PrivacyOptionsDialog
{
	private final Context context;
	private final IAddressBookIntegration addressBook;
	private final Mixpanel mixpanel;
	private final String source;
	private final PermissionListener listener;

	public PrivacyOptionsDialog(Context context, IAddressBookIntegration addressBook, Mixpanel mixpanel, String source, PermissionListener listener)
	{
		this.context = context;
		this.addressBook = addressBook;
		this.mixpanel = mixpanel;
		this.source = source;
		this.listener = listener;
	}

	public KikDialogFragment build()
	{
		return new KikDialogFragment.Builder()
				.setTitleResource(R.string.abm_privacy_options_title)
				.setMessageResource(R.string.abm_privacy_options_message)
				.setPositiveButtonResource(R.string.abm_privacy_options_allow, (dialog, which) -> choose(true))
				.setNegativeButtonResource(R.string.abm_privacy_options_deny, (dialog, which) -> choose(false))
				.setCancelListener(dialog -> listener.onCancelled())
				.build();
	}

	/** Stores the choice; the listener is told whether it differs from the setting before. */
	final void choose(boolean allowUpload)
	{
		boolean changed = (addressBook.getUploadInfoPermissionState() != IAddressBookIntegration.UploadInfoPermissionState.FALSE) != allowUpload;
		if (changed) {
			addressBook.setUploadInfoPermission(allowUpload);
		}
		if (mixpanel != null) {
			mixpanel.track("ABM Privacy Options Chosen").put("Source", source).put("Allowed", allowUpload).send();
		}
		listener.onConfirmed(changed);
	}
}
