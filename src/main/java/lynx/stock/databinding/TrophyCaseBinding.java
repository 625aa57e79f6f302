/*
 * Binds an interest-list view model to a trophy list inside a layout that also includes a
 * back-button layout as a child binding. setViewModel sets the dirty bit, and executeBindings
 * hands the model to the list and then always runs the child's bindings. invalidateAll and
 * hasPendingBindings both reach into the child, so the parent and the included layout are
 * refreshed and queried together.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.InterestListViewModel;
import lynx.stock.widget.TrophyRecyclerView;

public final class TrophyCaseBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. The back-button layout is included under slot 1, the
        // container frame, and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"kik_back_button"},
            new int[] {3},
            new int[] {lynx.stock.R.layout.kik_back_button});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private InterestListViewModel viewModel;
    public final FrameLayout container;
    private final LinearLayout root;
    /**
     * Registered with setContainedBinding as a child of this binding. This class never sets any
     * variables on it.
     */
    private final KikBackButtonBinding backButtonBinding;
    private final TrophyRecyclerView trophyList;

    private TrophyCaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.backButtonBinding = (KikBackButtonBinding) bindings[3];
        setContainedBinding(this.backButtonBinding);
        this.trophyList = (TrophyRecyclerView) bindings[2];
        this.trophyList.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because nothing here sets a value on it that would
        // otherwise mark it dirty.
        backButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending for the parent, even when this binding's
        // own flags are clear.
        if (backButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 14 is the only accepted variable; any other id returns false.
            case 14 :
                setViewModel((InterestListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(InterestListViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        // The flags are taken and cleared under the lock, so setViewModel calls made during the
        // pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.InterestListViewModel viewModel = this.viewModel;
        // Mask 0x3 covers the model bit and the full-rebind bit. A null model is still passed on
        // to the list.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindModel(this.trophyList, viewModel);
        }
        // This call sits outside the mask check, so the included back button gets its own pass on
        // every parent pass.
        executeBindingsOn(backButtonBinding);
    }

    public static TrophyCaseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_trophy_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrophyCaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
