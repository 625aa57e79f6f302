/*
 * Binds one theme picker cell: a container that selects the theme on tap, a thumbnail image, and
 * an overlay and a selected mark that both follow the view model's selected stream. Setting the
 * view model marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the pending
 * bits, reads the thumbnail resource, the selected stream and a reused click runnable, then
 * applies them. The click runnable forwards to the view model's select method, and the binding is
 * created only through bind after the layout tag is checked.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;
import lynx.stock.chat.vm.chats.profile.ThemeItemContract;

public final class ThemePickerListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ImageView icon;
    private final View overlay;
    private final ImageView selectedIcon;
    private long pendingFlags = -1L;
    private final FrameLayout container;
    private ThemeItemContract viewModel;
    private ThemeSelectRunnable clickRunnable;

    private ThemePickerListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, all found by binding tags, since there are no includes and no id map.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        FrameLayout container = (FrameLayout) bindings[0];
        this.container = container;
        this.container.setTag(null);
        ImageView icon = (ImageView) bindings[1];
        this.icon = icon;
        this.icon.setTag(null);
        View overlay = (View) bindings[2];
        this.overlay = overlay;
        this.overlay.setTag(null);
        ImageView selectedIcon = (ImageView) bindings[3];
        this.selectedIcon = selectedIcon;
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings covers it, so the
            // constructor's call binds every view once.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case 14:
                // The cast throws ClassCastException if a value of another type is passed for this
                // id.
                this.viewModel = (ThemeItemContract) variable;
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
        // No observable fields are tracked, so this never asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a setVariable during the pass sets new bits for
            // the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        ThemeSelectRunnable viewModelSelectRunnable = null;

        int viewModelIconResource = 0;

        rx.Observable<java.lang.Boolean> viewModelIsSelectedGoneVisibilityBoolean = null;

        ThemeItemContract viewModel = this.viewModel;
        // batch started

        if (((dirtyFlags & 0x3L) != 0)) {

                // A null view model leaves icon resource 0, a null selected stream and a null
                // click runnable, and these are still applied below because the mask is set.
                if (viewModel != null) {
                    // read viewModel.getThumbResId()
                    viewModelIconResource = viewModel.getThumbResId();
                    // read viewModel.watchSelected()
                    viewModelIsSelectedGoneVisibilityBoolean = viewModel.watchSelected();

                    // reuse the click runnable for viewModel
                    if (clickRunnable == null) {
                        clickRunnable = new ThemeSelectRunnable();
                    }
                    // The same runnable instance is reused across passes and pointed at the
                    // current view model.
                    viewModelSelectRunnable = clickRunnable.withViewModel(viewModel);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindOnClick(this.container, viewModelSelectRunnable);
            this.icon.setImageResource(viewModelIconResource);
            // The overlay and the selected mark take the same stream, so their visibility is bound
            // from one source.
            BindingAdapters.bindGoneVisibility(this.overlay, viewModelIsSelectedGoneVisibilityBoolean);
            BindingAdapters.bindGoneVisibility(this.selectedIcon, viewModelIsSelectedGoneVisibilityBoolean);
        }
    }
    public static ThemePickerListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/theme_picker_list_item_0".equals(view.getTag())) {
            // Rejects a view from any other layout before the constructor maps slots that would
            // not match it.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThemePickerListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class ThemeSelectRunnable implements Runnable {
        private ThemeItemContract viewModel;
        public ThemeSelectRunnable withViewModel(ThemeItemContract value) {
            this.viewModel = value;
            // Returns null for a null view model, so the container gets no click handler.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Selects the theme of whichever view model was stored last.
            viewModel.select();
        }
    }
}
