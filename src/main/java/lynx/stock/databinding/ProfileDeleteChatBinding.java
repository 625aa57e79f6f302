/*
 * Binds a layout whose root is an ActionItemFrameLayout to a ProfileViewModel, and the frame
 * receives the full model via setViewModel. setVariable with id 14 keeps the model, sets bit 0x1
 * and requests a rebind, and the constructor's invalidateAll sets bit 0x2. executeBindings copies
 * and clears the flags under the lock and, when either bit is set, passes the current model, null
 * included, to the frame.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.profile.ProfileViewModel;
import lynx.stock.widget.ActionItemFrameLayout;

public final class ProfileDeleteChatBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  private static final SparseIntArray VIEW_ID_MAP = null;
  // views
  private final ActionItemFrameLayout actionItem;
  // variables
  private ProfileViewModel viewModel;

  private ProfileDeleteChatBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The single slot is the root frame.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_ID_MAP);
    this.actionItem = (ActionItemFrameLayout) bindings[0];
    this.actionItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies within the 0x3 mask, so the first pass binds even with no model.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      case 14 :
        // Model assignment exists only here; other ids return false.
        this.viewModel = (ProfileViewModel) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always declines.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together keeps a concurrent setVariable from being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ProfileViewModel viewModel = this.viewModel;


      if ((dirtyFlags & 0x3L) != 0) {
          this.actionItem.setViewModel(viewModel);
      }
  }
  public static ProfileDeleteChatBinding bind(View view, DataBindingComponent bindingComponent) {
    // Roots without this layout's variant 0 tag are rejected with a RuntimeException.
    if (!"layout/profile_delete_chat_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ProfileDeleteChatBinding(bindingComponent, view);
  }
  // 0x1: view model changed, 0x2: everything invalidated
  private long mDirtyFlags = 0xffffffffffffffffL;
}
