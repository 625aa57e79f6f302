/*
 * Binds a single WebTrayRecyclerView to a WebWidgetListViewModel. Setting the model or
 * invalidating sets bits in dirtyFlags and requests a rebind. executeBindings then passes the
 * model itself, its item-check function and its item count to the recycler view. There are no
 * listeners and onFieldChange never reports a change, so the view updates only when the model is
 * set again or the binding is invalidated.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.widget.WebWidgetListViewModel;
import lynx.stock.widget.WebTrayRecyclerView;

public final class WebWidgetBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final WebTrayRecyclerView recyclerView;
  // variables
  private WebWidgetListViewModel viewModel;
  // dirty flag
  private  long dirtyFlags = -1L;

  private WebWidgetBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There is one slot, and the root view is itself the recycler view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
    this.recyclerView = (WebTrayRecyclerView) bindings[0];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The full-refresh bit 0x2 replaces any pending bits and passes the 0x3 test.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // Only id 14 is accepted, and it is routed through setViewModel.
      case 14 :
        setViewModel((WebWidgetListViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public final void setViewModel(WebWidgetListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and cleared together under the lock, so a model set during binding
      // triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // values
    rx.functions.Func2<Integer, Float, Boolean> viewModelItemCheck = null;
    // variables
    WebWidgetListViewModel viewModel = this.viewModel;
    // values
    int viewModelItemCount = 0;

    // With a null model the check function stays null and the count stays 0. The recycler view is
    // then given zero items.
    if ((dirtyFlags & 0x3L) != 0) {
          if (viewModel != null) {
            // read viewModel.itemCheck
            viewModelItemCheck = viewModel.itemCheck();
            // read viewModel.itemCount
            viewModelItemCount = viewModel.itemCount();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // bindModel receives the model even when it is null, and it is applied before the item check
      // and the count.
      BindingAdapters.bindModel(this.recyclerView, viewModel);
      WebTrayRecyclerView.bindItemCheck(this.recyclerView, viewModelItemCheck);
      this.recyclerView.setItemCount(viewModelItemCount);
    }
  }

  public static WebWidgetBinding inflate(View view, DataBindingComponent bindingComponent) {
    // A view whose tag does not match the expected layout tag is rejected, with the actual tag
    // placed in the exception message.
    if (!"layout/web_widget_layout_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
    return new WebWidgetBinding(bindingComponent, view);
  }
}
