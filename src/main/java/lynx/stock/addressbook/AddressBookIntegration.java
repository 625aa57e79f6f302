package lynx.stock.addressbook;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.fenterex.events.Event;
import com.fenterex.events.EventSource;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import kik.core.AppComponent;
import kik.core.datatypes.AddressBookEntry;
import kik.core.datatypes.ContactSettings;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.LocalStorage;

/**
 * The phone's address book as the app uses it for friend matching: the user's opt-in and
 * upload-permission choices and the verified phone numbers, kept in the app's preferences, and
 * the sync, which uploads the address book's phone numbers and email addresses for matching
 * (ContactSyncerImpl) while opted in and permitted.
 */
@Singleton
public class AddressBookIntegration implements IAddressBookIntegration, ContactSyncerImpl.Source
{
	static final String PREFS = "lynx.stock.addressbook";
	static final String KEY_OPTED_IN = "opted_in";
	static final String KEY_OPT_SOURCE = "opt_source";
	static final String KEY_UPLOAD_PERMISSION = "upload_permission";
	static final String KEY_VERIFIED_NUMBERS = "verified_numbers";
	static final String KEY_MANUAL_NUMBER = "manual_number";

	private final Context context;
	private final SharedPreferences preferences;
	private final EventSource<AddressBookUploadState> uploadState = new EventSource<>(this);
	private final ContactSyncerImpl syncer;
	private final Provider<LocalStorage> storage;
	private final Provider<AppComponent> session;

	@Inject
	public AddressBookIntegration(Context context, ContactSyncerImpl syncer, Provider<LocalStorage> storage, Provider<AppComponent> session)
	{
		this.context = context;
		this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		this.syncer = syncer;
		this.storage = storage;
		this.session = session;
	}

	@Override
	public Promise<Boolean> checkOptedIn()
	{
		return Promises.resolved(isOptedIn());
	}

	@Override
	public boolean isOptedIn()
	{
		return preferences.getBoolean(KEY_OPTED_IN, false);
	}

	@Override
	public void optIn(String source)
	{
		preferences.edit().putBoolean(KEY_OPTED_IN, true).putString(KEY_OPT_SOURCE, source).apply();
	}

	@Override
	public void optOut(String source)
	{
		preferences.edit().putBoolean(KEY_OPTED_IN, false).putString(KEY_OPT_SOURCE, source).apply();
		syncer.cancelSync();
	}

	@Override
	public boolean isEnabled()
	{
		return isOptedIn() && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Uploading needs the app to be allowed to read the contacts, and the user not to have turned it
	 * off; an unset choice counts as allowed.
	 */
	@Override
	public boolean isUploadEnabled()
	{
		return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
				&& getUploadInfoPermissionState() != UploadInfoPermissionState.FALSE;
	}

	@Override
	public UploadInfoPermissionState getUploadInfoPermissionState()
	{
		if (!preferences.contains(KEY_UPLOAD_PERMISSION)) {
			return UploadInfoPermissionState.UNSET;
		}
		return preferences.getBoolean(KEY_UPLOAD_PERMISSION, false) ? UploadInfoPermissionState.TRUE : UploadInfoPermissionState.FALSE;
	}

	@Override
	public void setUploadInfoPermission(boolean granted)
	{
		preferences.edit().putBoolean(KEY_UPLOAD_PERMISSION, granted).apply();
	}

	@Override
	public Event<AddressBookUploadState> uploadStateChanged()
	{
		return uploadState.getEventStream();
	}

	/** Uploads in the background once signed in; the state events tell how it went. */
	@Override
	public Promise<Void> syncAddressBook()
	{
		if (!isEnabled() || !isUploadEnabled()) {
			return Promises.resolved(null);
		}
		// The session's account promise is taken anew: a new sign-in replaces it.
		syncer.setSource(this);
		syncer.initSync(null, storage.get(), Promises.resolved(null), Promises.wrap(session.get().getAccountPromise()));
		uploadState.fire(AddressBookUploadState.UPLOADING);
		syncer.startSync();
		final Promise<Void> done = new Promise<>();
		syncer.isSyncComplete().addListener(new PromiseCallback<Boolean>() {
			@Override
			public void succeeded(Boolean uploaded) {
				if (Boolean.TRUE.equals(uploaded)) {
					uploadState.fire(AddressBookUploadState.SUCCEEDED);
					done.resolve(null);
				}
				else {
					uploadState.fire(AddressBookUploadState.FAILED);
					done.fail(new IllegalStateException("the address book upload failed"));
				}
			}
		});
		return done;
	}

	/** Opted in, and whether others may find the user by their number or email. */
	@Override
	public ContactSettings getContactSettings()
	{
		return new ContactSettings(isUploadEnabled(), isOptedIn());
	}

	@Override
	public List<AddressBookEntry> readEntries()
	{
		List<AddressBookEntry> entries = new ArrayList<>();
		Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
				new String[]{ ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.DATA1 },
				ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?",
				new String[]{ ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE },
				null);
		if (cursor == null) {
			return entries;
		}
		try {
			int name = cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME);
			int data = cursor.getColumnIndexOrThrow(ContactsContract.Data.DATA1);
			while (cursor.moveToNext()) {
				String value = cursor.getString(data);
				if (value != null && !value.isEmpty()) {
					entries.add(new AddressBookEntry(cursor.getString(name), value));
				}
			}
		}
		finally {
			cursor.close();
		}
		return entries;
	}

	/** The number set by hand when there is one, else the one the SIM reports; null when neither. */
	@Override
	public String getDetectedPhoneNumber()
	{
		String manual = preferences.getString(KEY_MANUAL_NUMBER, null);
		if (manual != null) {
			return manual;
		}
		try {
			TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String number = telephony == null ? null : telephony.getLine1Number();
			return number == null || number.isEmpty() ? null : number;
		}
		catch (SecurityException e) {
			return null;
		}
	}

	@Override
	public boolean isPhoneNumberManuallySet()
	{
		return preferences.contains(KEY_MANUAL_NUMBER);
	}

	@Override
	public String getVerifiedPhoneNumbers()
	{
		return preferences.getString(KEY_VERIFIED_NUMBERS, null);
	}

	/** Appends the number to the list; a number entered and verified counts as set by hand. */
	@Override
	public void addVerifiedPhoneNumber(String phoneNumber)
	{
		String numbers = getVerifiedPhoneNumbers();
		numbers = numbers == null || numbers.isEmpty() ? phoneNumber : numbers + "," + phoneNumber;
		preferences.edit().putString(KEY_VERIFIED_NUMBERS, numbers).putString(KEY_MANUAL_NUMBER, phoneNumber).apply();
	}
}
