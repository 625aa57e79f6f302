/*
 * Binds one web widget item layout, a clickable container holding an image and a text, to a
 * WebWidgetItemViewModel. setVariable stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the icon stream and the name string, and wires the container click to
 * a reusable WebWidgetItemAction that calls the model's onClick. The name is read once per pass as
 * a plain String, so a changed name appears only after the model is set again or the binding is
 * invalidated.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.widget.WebWidgetItemViewModel;

import rx.Observable;

public final class WebWidgetItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final LinearLayout container;
  private final ImageView imageView;
  private final TextView textView;
  // variables
  private WebWidgetItemViewModel viewModel;
  // listeners
  private WebWidgetItemAction bindAction;
  // dirty flag
  private  long dirtyFlags = -1L;

  private WebWidgetItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are three slots: 0 is the container root, 1 the image and 2 the text.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The full-refresh bit 0x2 replaces any pending bits, and it alone passes the 0x3 test.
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
      case 14 :
        // This binding has no separate setter, so setVariable with id 14 is the only way to set
        // the model. It performs the flag, notify and rebind steps inline, and a wrong type throws
        // ClassCastException here.
        this.viewModel = (WebWidgetItemViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock keeps a model set during binding from being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // observables
    Observable<Bitmap> viewModelIcon = null;
    // listeners
    WebWidgetItemAction viewModelOnClick = null;
    // values
    String viewModelName = null;
    // variables
    WebWidgetItemViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
          // A null model leaves icon, name and listener null. The container then gets no click
          // listener and the text is set to null.
          if (viewModel != null) {
            // read viewModel.icon
            viewModelIcon = viewModel.icon();
            // read viewModel.name
            viewModelName = viewModel.name();
            // read WebWidgetItemAction
            if(bindAction == null) {
              // A single action object is reused across passes and repointed at each new model. A
              // view holding it from an earlier pass therefore clicks through to the current
              // model.
              bindAction = new WebWidgetItemAction();
            }
            viewModelOnClick = (bindAction).bind(viewModel);
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The click is bound on the container, not on the image or the text.
      BindingAdapters.bindOnClick(this.container, viewModelOnClick);
      BindingAdapters.bindBitmapSrc(this.imageView, viewModelIcon);
      TextViewBindingAdapter.setText(this.textView, viewModelName);
    }
  }

  public static WebWidgetItemBinding inflate(View view, DataBindingComponent bindingComponent) {
    // A view whose tag is not the expected layout tag fails here, and the exception message
    // carries the actual tag.
    if (!"layout/web_widget_item_layout_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
    return new WebWidgetItemBinding(bindingComponent, view);
  }
  // Listener Stub Implementations
  public static final class WebWidgetItemAction implements Runnable {
    private WebWidgetItemViewModel viewModel;
    @Override
    public final void run() {
      // Calling run throws NullPointerException if bind last received null. bind returns null in
      // that case, so a caller that uses its result never installs such an instance.
      viewModel.onClick();
    }

    public final WebWidgetItemAction bind(WebWidgetItemViewModel value) {
      this.viewModel =  value;
      return value == null ? null : this;
    }
  }
}
