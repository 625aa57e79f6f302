/*
 * Binds a single FrameLayout to an IPublicGroupSearchBarViewModel and fades it in or out with the
 * view model's isSearchVisible stream. Setting the view model (variable id 7) sets dirty bit 0x1
 * and requests a rebind. The next executeBindings hands the stream to a fade-visibility adapter.
 * Bit 0x2 marks a full rebind.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel;

public final class PublicGroupsQuickSuggestionsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private IPublicGroupSearchBarViewModel mViewModel;
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    private PublicGroupsQuickSuggestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root FrameLayout is also the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, caught by mask 0x3 together with the view-model bit 0x1.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // This binding takes variable id 7, unlike the 14 used by the other bindings here.
            // Passing 14 returns false and sets nothing.
            case 7:
                setViewModel((IPublicGroupSearchBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(IPublicGroupSearchBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copy and clear under the lock, so a view model set during the pass triggers a fresh
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> viewModelIsSearchVisible = null;
        IPublicGroupSearchBarViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the stream null, and null is what the fade adapter
                // receives.
                if(viewModel != null) {
                    // read viewModel.isSearchVisible()
                    viewModelIsSearchVisible = viewModel.isSearchVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindFadeVisibilityDefault(this.mboundView0, viewModelIsSearchVisible);
        }
    }

    public static PublicGroupsQuickSuggestionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, including when the tag is null.
        if (!"layout/public_groups_quick_suggestions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupsQuickSuggestionsBinding(bindingComponent, view);
    }
}
