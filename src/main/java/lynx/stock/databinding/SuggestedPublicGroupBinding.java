/*
 * Binds one suggested public group row: a container, an icon and a title, all filled from a single
 * quick-search item view model. Setting the view model through setVariable marks bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the pending bits under the object
 * lock, reads the display tag, the icon resource and a click runnable from the view model, and
 * pushes them onto the three views. A tap on the container runs the shared PublicGroupRunnable,
 * which forwards to the view model's onTap. Instances are built only through bind, which first
 * checks the root view's layout tag.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupQuickSearchItemViewModel;
import lynx.stock.widget.RobotoTextView;

public final class SuggestedPublicGroupBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long pendingFlags = -1L;
    private final LinearLayout container;
    private final ImageView icon;
    private IPublicGroupQuickSearchItemViewModel viewModel;
    private PublicGroupRunnable clickRunnable;
    private final RobotoTextView title;

    private SuggestedPublicGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views into slots 0 to 2; with no includes and no id map, every
        // view here is found by its binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        LinearLayout container = (LinearLayout) bindings[0];
        this.container = container;
        // Each captured view has its binding tag cleared once it is held in a field.
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (RobotoTextView) bindings[2];
        this.title.setTag(null);
        this.setRootTag(root);
        // Queues the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, the full-rebind bit in the flag mapping; executeBindings
            // tests 0x3, so this alone makes it refresh every view.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, whether from a variable change or a full invalidation, means
            // executeBindings has work to do.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only this variable id is accepted; any other id falls through and returns false, so
            // the caller can tell it was ignored.
            case 14:
                this.viewModel = (IPublicGroupQuickSearchItemViewModel) variable;
                synchronized (this) {
                    pendingFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered (the constructor passes a local field count
                // of 0), so no field change triggers a rebind here.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the same lock means a setVariable arriving during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        PublicGroupRunnable viewModelClickRunnable = null;

        int viewModelIconResource = 0;

        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupQuickSearchItemViewModel viewModel = this.viewModel;

        if (((dirtyFlags & 0x3L) != 0)) {

                // With a null view model the defaults stay: a null title, icon resource 0 and a
                // null click runnable, and they are still applied below because the mask is set.
                if (viewModel != null) {
                    // read viewModel.getDisplayTag()
                    viewModelTitle = viewModel.getDisplayTag();
                    // read viewModel.getIconResId()
                    viewModelIconResource = viewModel.getIconResId();

                    // reuse the click runnable for viewModel
                    if (clickRunnable == null) {
                        clickRunnable = new PublicGroupRunnable();
                    }
                    // The runnable is created once and kept; each pass points it at the current
                    // view model instead of allocating a new one.
                    viewModelClickRunnable = clickRunnable.withViewModel(viewModel);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindOnClick(this.container, viewModelClickRunnable);
            this.icon.setImageResource(viewModelIconResource);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // batch finished
    }
    public static SuggestedPublicGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/suggested_public_group_view_0".equals(view.getTag())) {
            // Any view whose tag is not this layout's root tag is rejected, so the binding is
            // never attached to a different layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedPublicGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class PublicGroupRunnable implements Runnable {
        private IPublicGroupQuickSearchItemViewModel viewModel;
        public PublicGroupRunnable withViewModel(IPublicGroupQuickSearchItemViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model hands bindOnClick no handler, instead of a
            // runnable that would call onTap on null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Uses whichever view model the latest withViewModel call stored.
            viewModel.onTap();
        }
    }
}
