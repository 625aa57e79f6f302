/*
 * Binds the searching state of a username search: a LinearLayout root with a circular progress
 * view and a search text, and no child bindings. setViewModel, also reached through setVariable id
 * 14, stores the result and schedules a rebind. executeBindings reads the loading stream and
 * passes it, with the root, to bindGoneVisibility; nothing else is bound.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;

public final class ChatsSearchUsernameSearchingBinding extends android.databinding.ViewDataBinding {
    /**
     * There are no includes, so views are found only through the id map below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap =
            new android.util.SparseIntArray();
    static {
        // The progress bar and search text have ids but no expressions, so they are found at slots
        // 1 and 2 and nothing here sets them.
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.search_text, 2);

    }
    // views
    public final com.github.rahatarmanahmed.cpv.CircularProgressView progressView;
    public final android.widget.LinearLayout root;
    public final lynx.stock.widget.EllipsizingTextView searchTextView;
    // variables
    private lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel;
    private long mDirtyFlags = -1L;

    private ChatsSearchUsernameSearchingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        // Located by id, so unlike the root its tag is not cleared.
        this.progressView = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.searchTextView = (lynx.stock.widget.EllipsizingTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; with no children there is nothing else to invalidate.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no children, only this binding's own flags matter.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((lynx.stock.chat.vm.chats.search.IUsernameSearchResult) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts null, in which case the next pass passes a null loading stream.
     */
    public final void setViewModel(lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Reading and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loading
        rx.Observable<java.lang.Boolean> viewModelLoading = null;
        // viewModel
        lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: with flags 0x2 from the constructor and no model yet, this is skipped
                // and the root gets a null stream.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // Only the root is bound; the progress view and search text keep their layout
                    // values.
                    com.fenterex.util.BindingAdapters.bindGoneVisibility(this.root, viewModelLoading);
        }
    }

    public static ChatsSearchUsernameSearchingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout, a null tag included, gets a
        // RuntimeException.
        if ("layout/chats_search_username_searching_0".equals(view.getTag())) {
            return new ChatsSearchUsernameSearchingBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
