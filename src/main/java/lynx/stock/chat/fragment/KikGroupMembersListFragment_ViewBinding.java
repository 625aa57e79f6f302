/*
 * Binds KikGroupMembersListFragment's member list and add button. The constructor finds the
 * required ListView for the field and gives the add button a debounced listener that calls
 * onAddButtonPressed. unbind clears the field and the listener, and calling it a second time
 * throws.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.stock.R;

public class KikGroupMembersListFragment_ViewBinding implements Unbinder {
  private KikGroupMembersListFragment target;

  private View addButtonView;

  public KikGroupMembersListFragment_ViewBinding(final KikGroupMembersListFragment target, View source) {
    this.target = target;

    View view;
    target._groupMembersList = Utils.findRequiredViewAsType(source, R.id.group_members_list, "field '_groupMembersList'", ListView.class);
    // The add button has no field in the fragment. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonPressed'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    KikGroupMembersListFragment target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._groupMembersList = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
