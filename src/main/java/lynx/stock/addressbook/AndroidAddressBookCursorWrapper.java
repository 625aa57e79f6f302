package lynx.stock.addressbook;

import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Reads the device address book's phone and email rows from a contacts data cursor, one entry per
 * row, for the invite list.
 */
public class AndroidAddressBookCursorWrapper
{
	/** One phone number or email address of a device contact. */
	public static class AndroidAddressBookEntry
	{
		public enum AddressBookEntryType
		{
			Email, Phone, Unknown
		}

		public final AddressBookEntryType type;
		public final String name;
		public final String value;
		/** The same as value: the number or address an invite goes to. */
		public final String address;

		public AndroidAddressBookEntry(AddressBookEntryType type, String name, String value)
		{
			this.type = type;
			this.name = name;
			this.value = value;
			this.address = value;
		}
	}

	private final Cursor cursor;

	public AndroidAddressBookCursorWrapper(Cursor cursor)
	{
		this.cursor = cursor;
	}

	public Cursor getCursor()
	{
		return cursor;
	}

	public int getCount()
	{
		return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
	}

	/** The entry at the position, or null when there is no such row. */
	public AndroidAddressBookEntry getEntry(int position)
	{
		if (position < 0 || position >= getCount() || !cursor.moveToPosition(position)) {
			return null;
		}
		String mime = string(ContactsContract.Data.MIMETYPE);
		AndroidAddressBookEntry.AddressBookEntryType type;
		if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mime)) {
			type = AndroidAddressBookEntry.AddressBookEntryType.Email;
		} else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime)) {
			type = AndroidAddressBookEntry.AddressBookEntryType.Phone;
		} else {
			type = AndroidAddressBookEntry.AddressBookEntryType.Unknown;
		}
		return new AndroidAddressBookEntry(type, string(ContactsContract.Data.DISPLAY_NAME), string(ContactsContract.Data.DATA1));
	}

	public void close()
	{
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	private String string(String column)
	{
		int index = cursor.getColumnIndex(column);
		return index < 0 ? null : cursor.getString(index);
	}
}
