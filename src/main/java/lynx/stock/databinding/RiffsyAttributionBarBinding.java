/*
 * Shows or hides an attribution bar container according to a GifTrayTabsViewModel's observeVisible
 * stream. The view model arrives through setViewModel or setVariable id 14, which sets dirty bit
 * 0x1 and requests a rebind. executeBindings then passes the stream to a gone-visibility adapter
 * on the root FrameLayout.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.gifs.vm.GifTrayTabsViewModel;

public final class RiffsyAttributionBarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    private GifTrayTabsViewModel mViewModel;
    /**
     * -1 sets all bits. The constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    private RiffsyAttributionBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot: the root view is itself the container that gets shown or hidden.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. Mask 0x3 in executeBindings tests it together with the
            // view-model bit 0x1.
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
            case 14:
                setViewModel((GifTrayTabsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. The container's visibility changes only on the following
     * binding pass, not inside this call.
     */
    public void setViewModel(GifTrayTabsViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        synchronized(this) {
            // Snapshot then reset, so a setter call that races with this pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> viewModelObserveVisible = null;
        GifTrayTabsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a view model the stream stays null, and the adapter receives null.
                if(viewModel != null) {
                    // read viewModel.observeVisible()
                    viewModelObserveVisible = viewModel.observeVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.container, viewModelObserveVisible);
        }
    }

    public static RiffsyAttributionBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag it found.
        if (!"layout/riffsy_attribution_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RiffsyAttributionBarBinding(bindingComponent, view);
    }
}
