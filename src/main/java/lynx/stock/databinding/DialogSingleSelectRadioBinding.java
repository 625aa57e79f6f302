/*
 * Binds the single RadioButtonDialogRecycler of a dialog layout to a DialogListViewModel.
 * setViewModel, reached directly or through setVariable with id 14, stores the model, sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock and, when either bit is set, passes the current model, which may be
 * null, to BindingAdapters.bindModel for the recycler. bind checks the root view's layout tag
 * before building the binding.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.DialogListViewModel;
import lynx.stock.widget.RadioButtonDialogRecycler;

public final class DialogSingleSelectRadioBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RadioButtonDialogRecycler recycler;
    private DialogListViewModel viewModel;

    /**
     * Starts at -1 with every bit set and is replaced by exactly 2 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private DialogSingleSelectRadioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recycler = (RadioButtonDialogRecycler) bindings[0];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Id 14 is the only accepted variable; other ids return false. A value of the wrong type
     * throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((DialogListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: flags that are 0 after a pass become 1 here, so the next executeBindings hands the
     * new model to the recycler.
     */
    public void setViewModel(DialogListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a model set after the snapshot marks the flags again
            // and gets its own rebind.
            mDirtyFlags = 0;
        }
        DialogListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 3) != 0) {
            com.fenterex.util.BindingAdapters.bindModel(this.recycler, viewModel);
        }
    }
    public static DialogSingleSelectRadioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is refused with a RuntimeException that names the tag
        // it actually had.
        if (!"layout/dialog_single_select_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSingleSelectRadioBinding(bindingComponent, view);
    }
}
