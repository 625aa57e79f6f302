/*
 * Connects one SmileyPopupViewModel to a single popup cell. The cell has a frame, an icon image,
 * an overlay view, a SmileyPopupView and a badge image. Setting the model raises dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. On each pass executeBindings reads the model's
 * Observables for the badge, icon, popup and overlay, and hands them to adapters. Three cached
 * Runnable classes route icon clicks, icon long presses and overlay clicks back to the model.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public final class SmileyWidgetItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView iconImage;
    private final android.view.View mboundView2;
    /**
     * Set only from array index 3. Besides its visibility, it receives the whole model through
     * SmileyPopupView.bindModel.
     */
    private final lynx.stock.widget.SmileyPopupView popupView;
    private final android.widget.ImageView badgeImage;

    // variables
    private lynx.stock.chat.vm.widget.SmileyPopupViewModel mViewModel;
    private SmileyPopupRunnableG mViewModelViewerRunnableG;
    private SmileyPopupRunnableH mViewModelViewerRunnableH;
    private SmileyPopupRunnableF mViewModelLongPressRunnableF;
    /**
     * Bit 0x1 means the model was set and bit 0x2 means invalidateAll ran. The -1 start is
     * narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Array indexes: 0 root frame, 1 icon, 2 overlay, 3 popup view, 4 badge. The 0 passed to super
     * means no observable fields are watched, so onFieldChange always returns false.
     */
    private SmileyWidgetItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.popupView = (lynx.stock.widget.SmileyPopupView) bindings[3];
        this.popupView.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[4];
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending 0x1 bit with 0x2, which is harmless because executeBindings reacts to
     * either bit in the same way.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    /**
     * Unlike SmileyWidgetBinding, this class has no typed setter; id 14 is the only way to set the
     * model. Other ids return false and leave the dirty flags untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding variable id of the view model
            case 14 :
                // A value of the wrong type fails here with a ClassCastException, before any dirty
                // bit is raised.
                this.mViewModel = (lynx.stock.chat.vm.widget.SmileyPopupViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * When the model is null, every local below stays null. The adapters then receive null for
     * each drawable, visibility source and listener.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a model set while the adapters run raises a
        // new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Integer> viewModelBadgeResource = null;
        rx.Observable<android.graphics.drawable.Drawable> viewModelIconDrawable = null;
        rx.Observable<java.lang.Boolean> viewModelPopupVisible = null;
        rx.Observable<java.lang.Boolean> viewModelOverlayVisible = null;
        SmileyPopupRunnableH viewModelOverlayClick = null;
        SmileyPopupRunnableG viewModelIconClick = null;
        SmileyPopupRunnableF viewModelIconLongClick = null;
        lynx.stock.chat.vm.widget.SmileyPopupViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    // read viewModel.badgeResource()
                    viewModelBadgeResource = viewModel.badgeResource();
                    // read viewModel.iconDrawable()
                    viewModelIconDrawable = viewModel.iconDrawable();
                    // The runnables are built lazily and reused across passes. putViewModel
                    // re-aims them at the current model and returns them, because the model is
                    // non-null here.
                    viewModelOverlayClick = ((mViewModelViewerRunnableH == null) ? (mViewModelViewerRunnableH = new SmileyPopupRunnableH()) : mViewModelViewerRunnableH).putViewModel(viewModel);
                    viewModelIconClick = ((mViewModelViewerRunnableG == null) ? (mViewModelViewerRunnableG = new SmileyPopupRunnableG()) : mViewModelViewerRunnableG).putViewModel(viewModel);
                    viewModelPopupVisible = viewModel.popupVisible();
                    viewModelOverlayVisible = viewModel.overlayVisible();
                    viewModelIconLongClick = ((mViewModelLongPressRunnableF == null) ? (mViewModelLongPressRunnableF = new SmileyPopupRunnableF()) : mViewModelLongPressRunnableF).putViewModel(viewModel);
            }
        }
        // Same mask as the read block, so both a new model and invalidateAll push every value to
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindOnClick(this.iconImage, viewModelIconClick);
            com.fenterex.util.BindingAdapters.bindDrawableSrc(this.iconImage, viewModelIconDrawable);
            com.fenterex.util.BindingAdapters.bindOnLongClick(this.iconImage, viewModelIconLongClick);
            // The overlay view receives both a click target and a visibility source from
            // overlayVisible.
            com.fenterex.util.BindingAdapters.bindOnClick(this.mboundView2, viewModelOverlayClick);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView2, viewModelOverlayVisible);
            // The popup gets its visibility from popupVisible and, on the next line, the model
            // itself through static helpers on SmileyPopupView.
            lynx.stock.widget.SmileyPopupView.bindVisibility(this.popupView, viewModelPopupVisible);
            lynx.stock.widget.SmileyPopupView.bindModel(this.popupView, viewModel);
            com.fenterex.util.BindingAdapters.bindResourceSrc(this.badgeImage, viewModelBadgeResource);
        }
    }

    /**
     * Checks the root's tag against this layout's tag string. A mismatch or a null tag throws a
     * RuntimeException that shows the tag found.
     */
    public static SmileyWidgetItemBinding inflate(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/smiley_widget_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmileyWidgetItemBinding(bindingComponent, view);
    }
    
    /**
     * Forwards icon clicks to onIconClick. The one cached instance always calls the model most
     * recently given to putViewModel.
     */
    public static final class SmileyPopupRunnableG implements Runnable {
        private lynx.stock.chat.vm.widget.SmileyPopupViewModel viewModel;
        public final SmileyPopupRunnableG putViewModel(lynx.stock.chat.vm.widget.SmileyPopupViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onIconClick();
        }
    }

    /**
     * Forwards clicks on the overlay view to onOverlayClick. Null in putViewModel yields null, so
     * no listener is bound.
     */
    public static final class SmileyPopupRunnableH implements Runnable {
        private lynx.stock.chat.vm.widget.SmileyPopupViewModel viewModel;
        public final SmileyPopupRunnableH putViewModel(lynx.stock.chat.vm.widget.SmileyPopupViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onOverlayClick();
        }
    }

    /**
     * Bound through bindOnLongClick on the icon, and forwards to onIconLongClick.
     */
    public static final class SmileyPopupRunnableF implements Runnable {
        private lynx.stock.chat.vm.widget.SmileyPopupViewModel viewModel;
        public final SmileyPopupRunnableF putViewModel(lynx.stock.chat.vm.widget.SmileyPopupViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onIconLongClick();
        }
    }
}
