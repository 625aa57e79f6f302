/*
 * Binds a public group search bar model to a layout that wraps an included quick-suggestions
 * binding. A progress view and a suggestions layout follow the loading observable and its
 * negation, a frame follows the no-results observable, and a retry button calls cancelSearch. The
 * model is also passed into the included binding on each pass. That child binding is invalidated,
 * checked for pending work and executed together with this one. One observed field slot is
 * declared, and changes reported on it set their own dirty bit.
 */
package lynx.stock.databinding;

import lynx.stock.R;

public final class SuggestedGroupsEmptyViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. The include sits under the root view (index 0), and its binding,
        // built from the quick suggestions layout, is stored in slot 5.
        sIncludes =  new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"public_groups_quick_suggestions"},
                        new int[] { 5},
                        new int[] { R.layout.public_groups_quick_suggestions});
        sViewsWithIds = null;
    }


    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout mboundView0;

    public final com.github.rahatarmanahmed.cpv.CircularProgressView progress;

    /**
     * Registered with setContainedBinding in the constructor, so it is handled as a child of this
     * binding.
     */
    public final lynx.stock.databinding.PublicGroupsQuickSuggestionsBinding includedEmptyState;

    public final android.widget.Button btnRetry;

    public final android.widget.LinearLayout suggestionsLayout;

    /**
     * Despite its name, this frame is slot 1 of the bindings array, and it follows the no-results
     * observable.
     */
    public final android.widget.FrameLayout mboundView3;

    // variables
    private lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel mViewModel;

    // values
    private lynx.stock.databinding.SuggestedGroupsEmptyViewBinding.GroupsEmptyRefreshRunnable mViewModelCancelSearchAndroidViewViewOnClickListener;

    private SuggestedGroupsEmptyViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 declares one observed local field, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[2];
        this.progress.setTag(null);
        this.includedEmptyState = (lynx.stock.databinding.PublicGroupsQuickSuggestionsBinding) bindings[5];
        setContainedBinding(this.includedEmptyState);
        this.btnRetry = (android.widget.Button) bindings[4];
        this.btnRetry.setTag(null);
        this.suggestionsLayout = (android.widget.LinearLayout) bindings[3];
        this.suggestionsLayout.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[1];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full invalidation also redraws the included layout.
        includedEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, even when this binding's own
        // flags are clear.
        if (includedEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 7 selects the model; other ids return false and leave the flags alone.
            case 7 :
                setViewModel((lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModeliLoadVisibility(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 on the observed slot sets bit 0x1 and returns true. Any other field id
     * returns false and marks nothing.
     */
    private boolean onChangeViewModeliLoadVisibility(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> viewModeliNoResultsVisibility = null;
        lynx.stock.databinding.SuggestedGroupsEmptyViewBinding.GroupsEmptyRefreshRunnable viewModelCancelSearchAndroidViewViewOnClickListener = null;
        rx.Observable<java.lang.Boolean> booleanComKikUtilObservableUtilsInverseBooleanViewModeliLoadVisibility = null;
        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel viewModel = mViewModel;
        rx.Observable<java.lang.Boolean> viewModeliLoadVisibility = null;

        // Mask 0x6 covers a model change (0x2) and a full rebind (0x4). Example: a new model makes
        // the flags 0x2, and 0x2 & 0x6 is 2, so the listener, loading and no-results reads and all
        // five updates below run.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all three values stay null, and invert below still receives
                // the null loading observable.
                if (viewModel != null) {
                    // read viewModel::cancelSearch
                    viewModelCancelSearchAndroidViewViewOnClickListener = (mViewModelCancelSearchAndroidViewViewOnClickListener == null) ? (mViewModelCancelSearchAndroidViewViewOnClickListener = new lynx.stock.databinding.SuggestedGroupsEmptyViewBinding.GroupsEmptyRefreshRunnable()) : mViewModelCancelSearchAndroidViewViewOnClickListener;
                    // The cached runnable is reused across passes and pointed at the current
                    // model.
                    viewModelCancelSearchAndroidViewViewOnClickListener = viewModelCancelSearchAndroidViewViewOnClickListener.withViewModel(viewModel);
                    // read viewModel.iLoadVisibility
                    viewModeliLoadVisibility = viewModel.isLoadingVisible();
                    // read viewModel.iNoResultsVisibility
                    viewModeliNoResultsVisibility = viewModel.isNoResultsVisible();
                }

                // read !viewModel.iLoadVisibility
                booleanComKikUtilObservableUtilsInverseBooleanViewModeliLoadVisibility = com.fenterex.util.ObservableUtils.invert(viewModeliLoadVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.progress, viewModeliLoadVisibility);
            // The child receives the same model here, before it is executed at the end of this
            // method, so it sees the new model in the same pass.
            this.includedEmptyState.setViewModel(viewModel);
            com.fenterex.util.BindingAdapters.bindOnClick(this.btnRetry, viewModelCancelSearchAndroidViewViewOnClickListener);
            // Progress and suggestions are driven from opposite observables of the same loading
            // state.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.suggestionsLayout, booleanComKikUtilObservableUtilsInverseBooleanViewModeliLoadVisibility);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView3, viewModeliNoResultsVisibility);
        }
        // Runs the child's pending bindings on every pass, even when this binding's mask checks
        // skipped all of its own updates.
        executeBindingsOn(includedEmptyState);
    }
    public static SuggestedGroupsEmptyViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a view with no tag.
        if (!"layout/suggested_groups_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedGroupsEmptyViewBinding(bindingComponent, view);
    }
    /**
     * Click listener for the retry button. Its run calls cancelSearch on the model last stored,
     * and withViewModel returns null for a null model.
     */
    public static final class GroupsEmptyRefreshRunnable implements java.lang.Runnable {
        private lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel value;
        public lynx.stock.databinding.SuggestedGroupsEmptyViewBinding.GroupsEmptyRefreshRunnable withViewModel(lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.cancelSearch();
        }
    }
}
