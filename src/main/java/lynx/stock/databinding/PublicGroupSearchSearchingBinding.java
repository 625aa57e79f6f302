/*
 * Binds a public group search list entry to an IPublicGroupSuggestionItemViewModel. The root
 * layout's visibility follows the model's isJoinedStream through bindGoneVisibility. setViewModel
 * sets bit 0x1 and invalidateAll sets 0x2, and either bit makes executeBindings fetch the stream
 * again. A null model hands a null stream to the adapter.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;

public final class PublicGroupSearchSearchingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the search text view is found by id, at slot 1. Slot 0 is the tagged root, which
        // gives the two-slot array mapped in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_text, 1);
    }
    // views
    public final android.view.View rootView;
    public final android.widget.LinearLayout rootLayout;
    public final lynx.stock.widget.EllipsizingTextView searchText;
    // variables
    private IPublicGroupSuggestionItemViewModel mViewModel;
    private long mDirtyFlags = -1L;

    private PublicGroupSearchSearchingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to track and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // rootView and rootLayout are both read from slot 0, so they refer to the same root
        // object.
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchText = (lynx.stock.widget.EllipsizingTextView) bindings[1];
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
        boolean variableSet = true;
        switch(variableId) {
            // Only id 14 is accepted. Any other id returns false, and a wrong type throws
            // ClassCastException.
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
            // Example: after construction the flags are 0x2. This makes them 0x3, and 0x3 & 0x3 is
            // non-zero, so the stream is fetched from the new model.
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
        rx.Observable<java.lang.Boolean> viewModelIsJoinedStream = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit, so either one reaches the
        // adapter below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelIsJoinedStream = viewModel.isJoinedStream();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.rootLayout, viewModelIsJoinedStream);
        }
    }

    public static PublicGroupSearchSearchingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise construction throws.
        if (!"layout/list_entry_public_group_search_searching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupSearchSearchingBinding(bindingComponent, view);
    }
}
