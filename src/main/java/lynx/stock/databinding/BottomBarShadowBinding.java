/*
 * Binds a ChatWidgetViewModel to a bottom bar made of a LinearLayout and a label, plus a shadow
 * view that is only looked up by id. Setting the view model or invalidating sets dirty bits and
 * requests a rebind. executeBindings then takes a snapshot of the bits, reads a visibility
 * observable and a click runnable from the view model, and hands both to BindingAdapters. The
 * bar's gone-visibility follows isVisible(), and tapping the label calls onLabelClicked().
 */
package lynx.stock.databinding;

import lynx.stock.R;

public final class BottomBarShadowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The shadow view has an id but no bound expression, so it is found through this table and
        // stored in slot 2 of the mapped bindings array.
        sViewsWithIds.put(R.id.bottom_bar_shadow, 2);
    }
    // views
    public final android.view.View bottomBarShadow;
    private final android.widget.LinearLayout bottomBar;
    private final lynx.stock.widget.RobotoTextView label;
    // variables
    private lynx.stock.chat.vm.widget.ChatWidgetViewModel mViewModel;
    // listeners
    private ShadowRunnable mViewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView = null;
    // binding status
    private long mDirtyFlags = -1L;
    
    /**
     * The layout has several root views, so the binding is built over an array and roots[0] is the
     * root passed to the superclass; setTag(null) clears the tags that mapBindings used to find
     * the bound views.
     */
    public BottomBarShadowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds);
        this.bottomBarShadow = (android.view.View) bindings[2];
        this.bottomBar = (android.widget.LinearLayout) bindings[0];
        this.bottomBar.setTag(null);
        this.label = (lynx.stock.widget.RobotoTextView) bindings[1];
        this.label.setTag(null);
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
                setViewModel((lynx.stock.chat.vm.widget.ChatWidgetViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.widget.ChatWidgetViewModel ViewModel) {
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
        // Copying and clearing the flags under the lock means a setViewModel that arrives during
        // this pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<Boolean> viewModelVisibility = null;
        ShadowRunnable viewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView = null;

        lynx.stock.chat.vm.widget.ChatWidgetViewModel viewModel = mViewModel;

        // Either dirty bit (mask 0x3) triggers the full rebind; with a null view model both values
        // stay null and are still passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Visibility
                    viewModelVisibility = viewModel.isVisible();

                    // One ShadowRunnable is created lazily and then reused on every pass, rebound
                    // to the current view model each time.
                    viewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView = (((mViewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView == null) ? (mViewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView = new ShadowRunnable()) : mViewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView).bindViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.bottomBar, viewModelVisibility);
            com.fenterex.util.BindingAdapters.bindOnClick(this.label, viewModelLabelAndroidDatabindingsRunnableRunAndroidDatabindingViewAndroidWidgetView);
        }
    }

    public static final class ShadowRunnable implements java.lang.Runnable {
            private lynx.stock.chat.vm.widget.ChatWidgetViewModel value;
            @Override
            public void run() {
                // Relies on value being non-null; the binding only hands this runnable out after
                // binding a non-null view model.
                this.value.onLabelClicked();
            }

            // returns null when no view model is bound
            public ShadowRunnable bindViewModel(lynx.stock.chat.vm.widget.ChatWidgetViewModel value) {
                    this.value = value;
                return (value == null) ? null : this;
            }
        }
}
