/*
 * Drives a loading layout from a ProfileScreenState: it fades the loading container according to
 * the state's bot observable and feeds the same state into an included back-button binding. The
 * constructor maps six slots, registers the included binding as a child, and requests a full pass.
 * setViewModel, which setVariable uses for id 14, sets bit 0 and schedules a rebind.
 * hasPendingBindings and invalidateAll both reach down to the child, and executeBindings pushes
 * the state to the child before running the child's own pending work.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileScreenState;

import rx.Observable;

public final class LoadingViewBinding
    extends ViewDataBinding  {

    // variables
    private ProfileScreenState viewModel;
    
    // views
    public final View loadingRoot;
    public final LinearLayout loadingContainer;
    private final FrameLayout spinnerFrame;
    private final KikDataboundBackButtonBinding backButtonBinding;
    private final FrameLayout contentFrame;
    public final View profilePicPlaceholder;
    public final View usernamePlaceholder;

    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private LoadingViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: indices 0 to 2 are views, 3 is the included back-button binding (see
        // sIncludes), and 4 and 5 are the placeholders found by resource id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loadingRoot = (View) bindings[2];
        this.loadingRoot.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.spinnerFrame = (FrameLayout) bindings[1];
        this.spinnerFrame.setTag(null);
        this.backButtonBinding = (KikDataboundBackButtonBinding) bindings[3];
        // Registering the child links it to this binding, so the child's own work is also run when
        // executeBindingsOn is called below.
        setContainedBinding(this.backButtonBinding);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        // The placeholders keep their tags because they are found through sViewsWithIds rather
        // than through layout tags.
        this.profilePicPlaceholder = (View) bindings[4];
        this.usernamePlaceholder = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also reached through setVariable with id 14; it ORs bit 0 into the flags rather than
     * replacing them, so a pending full rebind (0x2) survives.
     */
    public void setViewModel(ProfileScreenState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The child is checked after the lock is released, so a pending child pass alone is enough
        // to report true.
        if (backButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // The cast fails with ClassCastException for a value that is not a
                // ProfileScreenState.
                this.setViewModel((ProfileScreenState) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileScreenState viewModel = this.viewModel;
        Observable<Boolean> viewModelIsBot = null;

        // observeIsBot is only read when a bit is set and the state is non-null; otherwise null
        // goes to the fade adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelIsBot = viewModel.observeIsBot();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindFadeVisibility(this.loadingContainer, viewModelIsBot, 200);
                // The state is handed to the child before its bindings run on the next line, so
                // the child sees the new state in the same pass.
                this.backButtonBinding.setViewModel(viewModel);
        }
        // This runs on every pass, even when no own bit is set, so work pending only in the child
        // still gets done.
        executeBindingsOn(backButtonBinding);
    }

    public static LoadingViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/profile_loading_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh reaches the back button too.
        backButtonBinding.invalidateAll();
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the spinner frame, hosts the included back-button layout, and its binding is
        // placed in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"kik_databound_back_button"},
            new int[] {3},
            new int[] {R.layout.kik_databound_back_button});
        // These ids map the placeholder views to slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic_placeholder, 4);
        sViewsWithIds.put(R.id.username_placeholder, 5);
    }
}
