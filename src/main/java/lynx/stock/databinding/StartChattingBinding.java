/*
 * Binds a ProfileViewModel to a single text view, and the view's click handler forwards taps back
 * to that model. After bind has checked the root tag, setVariable with id 14 stores the model and
 * schedules a rebind. executeBindings reads the title and visibility observables and prepares the
 * click runnable, then passes all three to the adapters in one step. When the model is null, all
 * three values stay null.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.profile.ProfileViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

/**
 * Binds a RobotoTextView to a ProfileViewModel: it shows the title, is gone unless observeVisible
 * gives true, and runs onTapped on click.
 */
public final class StartChattingBinding
    extends ViewDataBinding  {

    // variables
    private ProfileViewModel viewModel;
    /**
     * Allocated lazily in executeBindings the first time a non-null model is bound, and then kept
     * for the life of the binding.
     */
    private ProfileActionRunnable clickAction;
    
    // views
    public final RobotoTextView titleView;

    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private StartChattingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The text view is the only mapped view, in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleView = (RobotoTextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass run even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 14 is the only accepted variable; other ids return false without touching the
            // model or the flags.
            case 14 :
                this.viewModel = (ProfileViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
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
            // Clearing the flags under the lock keeps a model set during this pass from being
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<String> viewModelTitle = null;
        ProfileActionRunnable clickActionViewModelOnTapped = null;
        ProfileViewModel viewModel = this.viewModel;
        Observable<Boolean> viewModelObserveVisible = null;

        // Values are only collected when a bit is set; with a null model, the title, visibility
        // and click values all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelObserveVisible = viewModel.observeVisible();
                // the click handler is created once and reused across rebinds
                if (clickAction == null) {
                    clickAction = new ProfileActionRunnable();
                }
                // Since this line is only reached with a non-null model, withViewModel returns the
                // shared runnable, never null, here.
                clickActionViewModelOnTapped = clickAction.withViewModel(viewModel);
            }
        }
        // All three adapters are called together, so text, visibility and click handler always
        // come from the same model.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindText(this.titleView, viewModelTitle);
                BindingAdapters.bindGoneVisibility(this.titleView, viewModelObserveVisible);
                BindingAdapters.bindOnClick(this.titleView, clickActionViewModelOnTapped);
        }
    }

    /**
     * Click handler that calls onTapped on whichever view model it last received.
     */
    public static final class ProfileActionRunnable implements Runnable {
        private ProfileViewModel viewModel;
        public ProfileActionRunnable withViewModel(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets callers skip registering a handler that would
            // have no model to call.
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            // Calls onTapped on the model stored by the latest withViewModel call.
            viewModel.onTapped();
        }
    }

    public static StartChattingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the root is not this layout.
        if (!"layout/profile_start_chatting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartChattingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Because the flags are replaced with 0x2, the next pass rebinds the text, visibility and
        // click handler.
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
