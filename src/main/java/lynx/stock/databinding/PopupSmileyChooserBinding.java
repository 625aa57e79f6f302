/*
 * Binds a single-view layout whose root is the smiley recycler, slot 0 of a one-slot map.
 * setViewModel, or setVariable with id 14, stores the model, sets bit 0x1 and asks for a rebind,
 * while invalidateAll from the constructor sets 0x2. executeBindings copies and clears the flags
 * under the lock and, when either bit is set, passes the current model to
 * BindingAdapters.bindModel.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.widget.ISmileyChooserViewModel;
import lynx.stock.widget.SmileyPopupRecyclerView;

/**
 * Hands an ISmileyChooserViewModel to the recycler, which does all further work with it.
 */
public final class PopupSmileyChooserBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  private static final SparseIntArray VIEW_ID_MAP = null;
  // views
  public final SmileyPopupRecyclerView recycler;
  // variables
  private ISmileyChooserViewModel viewModel;

  private PopupSmileyChooserBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_ID_MAP);
    this.recycler = (SmileyPopupRecyclerView) bindings[0];
    this.recycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so the first pass after construction binds even when no
        // model has been set.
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
        // Routes through setViewModel so both entry points set the same flag and notification; any
        // other id returns false.
        setViewModel((ISmileyChooserViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ISmileyChooserViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // ORs rather than assigns, keeping a pending full invalidation.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and reset atomically, so a model set mid-pass schedules another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      ISmileyChooserViewModel viewModel = this.viewModel;


      if ((dirtyFlags & 0x3L) != 0) {
          // Runs with a null model too, passing null to the recycler.
          BindingAdapters.bindModel(this.recycler, viewModel);
      }
  }
  public static PopupSmileyChooserBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects a root not tagged for this layout's variant 0 with a RuntimeException.
    if (!"layout/popup_smiley_chooser_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PopupSmileyChooserBinding(bindingComponent, view);
  }
  // 0x1: view model changed, 0x2: everything invalidated
  private long mDirtyFlags = 0xffffffffffffffffL;
}
