/*
 * Connects one SmileyWidgetViewModel to five views: a sticker image, an outer and an inner linear
 * layout, an arrow image and a SmileyRecyclerView. Setting the model through setVariable or
 * setViewModel raises a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock. It then reads the model's drawable, touch handler, panel
 * flag and two click targets, and passes them to the binding adapters. Two cached Runnable classes
 * forward clicks to the model's onListClick and onArrowClick.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public final class SmileyWidgetBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView stickerImage;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView3;
    public final lynx.stock.widget.SmileyRecyclerView recyclerView;

    // variables
    private lynx.stock.chat.vm.widget.SmileyWidgetViewModel mViewModel;
    private SmileyWidgetRunnableAH mViewModelViewerRunnableAH;
    private SmileyWidgetRunnableE mViewModelSwitchArrowRunnableE;
    /**
     * Bit 0x1 means the view model was set and bit 0x2 means invalidateAll ran. executeBindings
     * tests both with the mask 0x3, so either bit rebinds every view. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Binds a root that is already inflated; inflate is the checked entry point. Array indexes
     * used here: 0 outer layout, 1 inner layout, 2 list, 3 arrow image, 4 sticker image.
     */
    private SmileyWidgetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.stickerImage = (android.widget.ImageView) bindings[4];
        this.stickerImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (lynx.stock.widget.SmileyRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if no model is ever set. In that
        // case every view receives null, or false for the panel flag.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so a pending 0x1 bit is replaced by 0x2. Nothing is lost, because
     * both bits lead to the same full rebind.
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
     * Only id 14 is accepted. Any other id returns false, which tells the caller this layout has
     * no such variable, and nothing is marked dirty.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding variable id of the view model
            case 14 :
                setViewModel((lynx.stock.chat.vm.widget.SmileyWidgetViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * setVariable delegates to this typed setter. The model is stored before the dirty bit is
     * raised, so the requested rebind reads the new value. A null model is accepted and clears
     * every bound value on the next pass.
     */
    public final void setViewModel(lynx.stock.chat.vm.widget.SmileyWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        rx.functions.Func1<java.lang.Integer,java.lang.Boolean> viewModelTouchHandler = null;
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then apply outside it. A model set during this pass
        // raises a fresh bit and gets its own rebind instead of being swallowed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.widget.SmileyWidgetViewModel viewModel = mViewModel;
        boolean viewModelPanelVisible = false;
        SmileyWidgetRunnableAH viewModelListClick = null;
        rx.Observable<android.graphics.drawable.Drawable> viewModelStickerDrawable = null;
        SmileyWidgetRunnableE viewModelArrowClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    // Each runnable is created on first use and then reused. putViewModel aims it
                    // at the current model and returns it, because the model is non-null on this
                    // branch.
                    viewModelListClick = ((mViewModelViewerRunnableAH == null) ? (mViewModelViewerRunnableAH = new SmileyWidgetRunnableAH()) : mViewModelViewerRunnableAH).putViewModel(viewModel);
                    // read viewModel.stickerDrawable()
                    viewModelStickerDrawable = viewModel.stickerDrawable();
                    viewModelArrowClick = ((mViewModelSwitchArrowRunnableE == null) ? (mViewModelSwitchArrowRunnableE = new SmileyWidgetRunnableE()) : mViewModelSwitchArrowRunnableE).putViewModel(viewModel);
                    // read viewModel.isPanelVisible()
                    viewModelPanelVisible = viewModel.isPanelVisible();
                    // read viewModel.touchHandler()
                    viewModelTouchHandler = viewModel.touchHandler();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindDrawableSrc(this.stickerImage, viewModelStickerDrawable);
            lynx.stock.widget.SmileyWidget.bindOnTouch(this.stickerImage, viewModelTouchHandler);
            // isPanelVisible gives a plain boolean read once per pass, unlike the Observable
            // values. A change in panel state therefore shows only after another rebind.
            com.fenterex.util.BindingAdapters.bindVisibility(this.mboundView1, viewModelPanelVisible);
            com.fenterex.util.BindingAdapters.bindOnClick(this.mboundView3, viewModelArrowClick);
            com.fenterex.util.BindingAdapters.bindOnClick(this.recyclerView, viewModelListClick);
            com.fenterex.util.BindingAdapters.bindModel(this.recyclerView, viewModel);
        }
    }

    /**
     * Takes a view that is already inflated and compares its tag with this layout's tag string.
     * Any other tag, including null, throws a RuntimeException that names the tag found.
     */
    public static SmileyWidgetBinding inflate(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/smiley_widget_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmileyWidgetBinding(bindingComponent, view);
    }
    
    /**
     * Forwards a click to onArrowClick. Only one instance exists per binding, so a listener handed
     * out earlier calls whichever model was last passed to putViewModel.
     */
    public static final class SmileyWidgetRunnableE implements Runnable {
        private lynx.stock.chat.vm.widget.SmileyWidgetViewModel viewModel;
        /**
         * Returns null for a null model, so the adapter gets no listener rather than one whose run
         * would reach a null model.
         */
        public final SmileyWidgetRunnableE putViewModel(lynx.stock.chat.vm.widget.SmileyWidgetViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onArrowClick();
        }
    }

    /**
     * Same pattern as SmileyWidgetRunnableE, but forwards clicks on the list to onListClick.
     */
    public static final class SmileyWidgetRunnableAH implements Runnable {
        private lynx.stock.chat.vm.widget.SmileyWidgetViewModel viewModel;
        public final SmileyWidgetRunnableAH putViewModel(lynx.stock.chat.vm.widget.SmileyWidgetViewModel a) {
            this.viewModel = a;
            return this.viewModel == null ? null : this;
        }
        @Override
        public final void run() {
            viewModel.onListClick();
        }
    }
}
