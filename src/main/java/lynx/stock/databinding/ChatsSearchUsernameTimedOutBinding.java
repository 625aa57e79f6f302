/*
 * Binds a search-result layout whose root container's visibility follows the isUserNotFound
 * Observable of an IUsernameSearchResult view model; the retry icon and timed-out text are only
 * located by id and exposed. An instance comes from bind, which checks the root's tag.
 * setViewModel or setVariable then marks mDirtyFlags and requests a rebind. The library later runs
 * executeBindings, which takes and clears those flags under the lock and hands the Observable to
 * the visibility adapter.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.chats.search.IUsernameSearchResult;

import rx.Observable;

public final class ChatsSearchUsernameTimedOutBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lynx.stock.R.id.retry_icon, 1);
        sViewsWithIds.put(lynx.stock.R.id.search_timed_out_text, 2);
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView retryIcon;
    public final lynx.stock.widget.EllipsizingTextView searchTimedOutText;
    // variables
    private IUsernameSearchResult viewModel;

    private ChatsSearchUsernameTimedOutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a three-slot array: slot 0 holds the tagged root container, and slots 1 and 2
        // hold the views listed by id in sViewsWithIds, so the casts below must match those
        // indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.retryIcon = (android.widget.ImageView) bindings[1];
        this.searchTimedOutText = (lynx.stock.widget.EllipsizingTextView) bindings[2];
        setRootTag(root);
        // Sets mDirtyFlags to 2, replacing the all-ones initial value, so the first pass binds the
        // container even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
                case 14 :
                    setViewModel((IUsernameSearchResult) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(IUsernameSearchResult viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 is ORed in, so a pending full rebind (2) becomes 3 instead of being lost.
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
            // The flags are copied and cleared under the lock, so a setViewModel during this pass
            // sets them again and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        Observable<Boolean> viewModelIsUserNotFound = null;
        IUsernameSearchResult viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isUserNotFound
                    viewModelIsUserNotFound = viewModel.isUserNotFound();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model, a null Observable reaches the adapter.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.container, viewModelIsUserNotFound);
        }
    }

    public static ChatsSearchUsernameTimedOutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: a root whose tag is null fails this check and throws with a message ending in
        // null.
        if (!"layout/chats_search_username_timed_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchUsernameTimedOutBinding(bindingComponent, view);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
