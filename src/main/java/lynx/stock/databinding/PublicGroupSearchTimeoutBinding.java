/*
 * Binds a public group search list entry to an IPublicGroupSuggestionItemViewModel. The whole root
 * layout gets a click action that calls onRetry on the model, and its visibility follows
 * isMemberStream through bindGoneVisibility. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * Either bit makes executeBindings rebuild both bindings from the current model, and a null model
 * yields a null action and a null stream.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;

public final class PublicGroupSearchTimeoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the tagged root, and the retry icon and the text take slots 1 and 2, matching
        // the three slots mapped in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retry_icon, 1);
        sViewsWithIds.put(R.id.search_timed_out_text, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView retryIcon;
    public final lynx.stock.widget.EllipsizingTextView timeoutText;
    // variables
    private IPublicGroupSuggestionItemViewModel mViewModel;
    /**
     * Cached across passes and pointed at each new model, so the adapter gets the same instance
     * while a model is set.
     */
    private RetryRunnable mViewModelRetryAction;
    private long mDirtyFlags = -1L;

    private PublicGroupSearchTimeoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryIcon = (android.widget.ImageView) bindings[1];
        this.timeoutText = (lynx.stock.widget.EllipsizingTextView) bindings[2];
        setRootTag(root);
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
        // Only id 14 is accepted. Any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((IPublicGroupSuggestionItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(IPublicGroupSuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after construction the flags are 0x2. This makes them 0x3, which matches
            // the 0x3 mask, so both bindings are rebuilt.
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
        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel viewModel = mViewModel;
        rx.Observable<java.lang.Boolean> viewModelIsMemberStream = null;
        lynx.stock.databinding.PublicGroupSearchTimeoutBinding.RetryRunnable viewModelRetryAction = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelIsMemberStream = viewModel.isMemberStream();
                    // the click runnable is created once and reused across rebinds
                    viewModelRetryAction = (((mViewModelRetryAction == null) ? (mViewModelRetryAction = new RetryRunnable()) : mViewModelRetryAction).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The click goes on the root layout, not on retryIcon. retryIcon and timeoutText get
            // no bindings here.
            com.fenterex.util.BindingAdapters.bindClickAction(this.rootLayout, viewModelRetryAction);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.rootLayout, viewModelIsMemberStream);
        }
    }

    public static PublicGroupSearchTimeoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise construction throws.
        if (!"layout/list_entry_public_group_search_timeout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupSearchTimeoutBinding(bindingComponent, view);
    }

    /**
     * run() calls onRetry on the model stored by the latest setViewModel. setViewModel returns
     * null for a null model, so no click action is bound.
     */
    public static final class RetryRunnable implements Runnable{
        private IPublicGroupSuggestionItemViewModel value;
        public RetryRunnable setViewModel(IPublicGroupSuggestionItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onRetry();
        }
    }
}
