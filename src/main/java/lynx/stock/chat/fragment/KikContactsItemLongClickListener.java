/*
 * Long-click listener for an adapter view that forwards only the clicked item to
 * KikContactsListFragment.access$12000 and returns that method's result.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.AdapterView;

final class KikContactsItemLongClickListener implements AdapterView.OnItemLongClickListener {
  private final KikContactsListFragment fragment;

  private KikContactsItemLongClickListener(KikContactsListFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemLongClickListener create(KikContactsListFragment fragment) {
    return new KikContactsItemLongClickListener(fragment);
  }

  @Override
  public boolean onItemLongClick(AdapterView adapterView, View view, int id, long l) {
    // AdapterView passes the item position as the third argument, named id here; the view and the
    // row id l are unused. Returning true consumes the long click.
    return KikContactsListFragment.access$12000(fragment, id);
  }
}
