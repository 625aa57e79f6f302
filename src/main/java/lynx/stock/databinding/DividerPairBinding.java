/*
 * Drives two divider views from a ToggleState's isVisible(): the first divider gets that flag and
 * the second its opposite. The binding is built over an array of roots, and it rebinds both views
 * whenever the view model is set or the binding is invalidated.
 */
package lynx.stock.databinding;

public final class DividerPairBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.View divider;
    private final android.view.View secondDivider;
    // variables
    private lynx.stock.chat.vm.ToggleState mViewModel;
    // binding status
    private long mDirtyFlags = -1L;
    
    public DividerPairBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[0];
        this.divider.setTag(null);
        this.secondDivider = (android.view.View) bindings[1];
        this.secondDivider.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((lynx.stock.chat.vm.ToggleState) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.ToggleState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // This binding reads a plain boolean once per pass, so later changes inside the
        // ToggleState show only after setViewModel or invalidateAll.
        boolean viewModelVisible = false;
        lynx.stock.chat.vm.ToggleState viewModel = mViewModel;
        boolean viewModelEmpty = false;

        // With a null view model viewModelVisible stays false, so viewModelEmpty becomes true: the
        // first divider gets false and the second true. With isVisible() true the two values flip.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.Visible
                    viewModelVisible = viewModel.isVisible();
                }
            viewModelEmpty = !viewModelVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two dividers always receive opposite values from this pass.
            com.fenterex.util.BindingAdapters.bindVisibility(this.divider, viewModelVisible);
            com.fenterex.util.BindingAdapters.bindVisibility(this.secondDivider, viewModelEmpty);
        }
    }
}
