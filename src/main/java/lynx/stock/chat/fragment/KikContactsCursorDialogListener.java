/*
 * Dialog button listener that passes the fragment and the Cursor given to create to
 * KikContactsListFragment.access$12100, whichever button is clicked.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;
import android.database.Cursor;

final class KikContactsCursorDialogListener implements DialogInterface.OnClickListener {
  private final KikContactsListFragment fragment;

  /**
   * Held by reference until the click; this class never moves or closes the cursor.
   */
  private final Cursor cursor;

  private KikContactsCursorDialogListener(KikContactsListFragment fragment, Cursor cursor) {
    this.fragment = fragment;
    this.cursor = cursor;
  }

  public static DialogInterface.OnClickListener create(KikContactsListFragment fragment,
      Cursor cursor) {
    return new KikContactsCursorDialogListener(fragment, cursor);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int ok) {
    // The button index ok is ignored, so every button wired to this listener has the same effect.
    KikContactsListFragment.access$12100(fragment, cursor);
  }
}
