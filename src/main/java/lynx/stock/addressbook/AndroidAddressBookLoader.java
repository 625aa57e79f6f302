package lynx.stock.addressbook;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

/**
 * Loads the device contacts' phone numbers and email addresses, sorted by name and optionally
 * filtered by a name, and hands each result to its listener.
 */
public class AndroidAddressBookLoader implements LoaderManager.LoaderCallbacks<Cursor>
{
	public interface Listener
	{
		void onAddressBookLoaded(AndroidAddressBookCursorWrapper addressBook);

		void onAddressBookReset();
	}

	static final int LOADER_ID = 0x0ab0;
	static final String ARG_FILTER = "filter";
	private static final String[] PROJECTION = {
			ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1 };

	private final LoaderManager loaderManager;
	private final Context context;
	private final Listener listener;

	public AndroidAddressBookLoader(LoaderManager loaderManager, Context context, Listener listener)
	{
		this.loaderManager = loaderManager;
		this.context = context;
		this.listener = listener;
	}

	/** Starts or restarts the load; a null or empty filter loads every contact. */
	public void load(String filter)
	{
		Bundle args = new Bundle();
		args.putString(ARG_FILTER, filter);
		loaderManager.restartLoader(LOADER_ID, args, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		String filter = args == null ? null : args.getString(ARG_FILTER);
		String selection = "(" + ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?)";
		String[] selectionArgs;
		if (filter == null || filter.isEmpty()) {
			selectionArgs = new String[]{ ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE };
		} else {
			selection += " AND " + ContactsContract.Data.DISPLAY_NAME + " LIKE ?";
			selectionArgs = new String[]{ ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "%" + filter + "%" };
		}
		Uri uri = ContactsContract.Data.CONTENT_URI;
		return new CursorLoader(context, uri, PROJECTION, selection, selectionArgs, ContactsContract.Data.DISPLAY_NAME + " COLLATE NOCASE ASC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data)
	{
		listener.onAddressBookLoaded(new AndroidAddressBookCursorWrapper(data));
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{
		listener.onAddressBookReset();
	}
}
