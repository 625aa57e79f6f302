/*
 * Binds two view models to a sticker widget layout. A widget model drives the badge text and
 * visibility, the settings icon click, the scroll position of the recycler, and the pager's model,
 * visibility and page. A pack model is handed only to the recycler. Each model has its own dirty
 * bit, so executeBindings reruns only the adapters that depend on what changed, and a full
 * invalidation reruns both groups. Instances come only from bind, after the layout tag check.
 */
package lynx.stock.databinding;

import lynx.stock.R;

public final class StickerWidgetBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab bar is found by its resource id and lands in slot 5 of the bindings array. The
        // constructor keeps a reference to it, but nothing is bound to it in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sticker_tab_bar, 5);
    }
    // views
    public final lynx.stock.widget.IndicatorBadge badge;
    public final android.widget.ImageView icon;
    public final android.widget.FrameLayout tabBar;
    public final lynx.stock.widget.StickerRecyclerView recyclerView;
    public final lynx.stock.widget.StickerPackViewPager viewPager;
    private final android.widget.FrameLayout root;
    // variables
    private lynx.stock.chat.vm.widget.PackViewModel mViewModel;
    /**
     * Set through variable id 14, while the pack model uses id 21.
     */
    private lynx.stock.chat.vm.widget.IStickerWidgetViewModel mWidgetViewModel;
    // values
    private StickerSettingsRunnable mWidgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first pass runs.
     */
    private long mDirtyFlags = -1;

    private StickerWidgetBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root frame, 1 the pager, 2 the icon, 3 the recycler, 4 the badge and
        // 5 the tab bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.badge = (lynx.stock.widget.IndicatorBadge) bindings[4];
        this.badge.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.tabBar = (android.widget.FrameLayout) bindings[5];
        this.recyclerView = (lynx.stock.widget.StickerRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.viewPager = (lynx.stock.widget.StickerPackViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x5 masks, so a full invalidation reruns every
                // adapter.
                mDirtyFlags = 0x4L;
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
                this.mWidgetViewModel = (lynx.stock.chat.vm.widget.IStickerWidgetViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            case 21 :
                this.mViewModel = (lynx.stock.chat.vm.widget.PackViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(21);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.widget.PackViewModel viewModel = mViewModel;
        rx.Observable<java.lang.Integer> widgetViewModelIndex = null;
        rx.Observable<java.lang.Boolean> widgetViewModelIsExpanded = null;
        rx.Observable<java.lang.String> widgetViewModelBadge = null;
        StickerSettingsRunnable widgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener = null;
        lynx.stock.chat.vm.widget.IStickerWidgetViewModel widgetViewModel = mWidgetViewModel;

        // Example: after only setVariable(21, ...) the flags are 0x1. Since 0x1 & 0x6 is 0, this
        // block and the next are skipped, and only the pack model reaches the recycler.
        if ((dirtyFlags & 0x6L) != 0) {

                if (widgetViewModel != null) {
                    // read widgetViewModel.index
                    widgetViewModelIndex = widgetViewModel.selectedPageObservable();
                    // read widgetViewModel.isExpanded
                    widgetViewModelIsExpanded = widgetViewModel.isExpanded();
                    // read widgetViewModel::openStickerSettings
                    widgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener = (mWidgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener == null) ? (mWidgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener = new StickerSettingsRunnable()) : mWidgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener;
                    // The runnable is reused between passes and pointed at the current widget
                    // model; it is created only once a non-null model arrives.
                    widgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener = widgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener.withViewModel(widgetViewModel);
                    // read widgetViewModel.badge
                    widgetViewModelBadge = widgetViewModel.getBadge();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenterex.util.BindingAdapters.bindText(this.badge, widgetViewModelBadge);
            // The same badge observable feeds both the badge text and its string-driven
            // visibility.
            com.fenterex.util.BindingAdapters.bindVisibilityFromString(this.badge, widgetViewModelBadge);
            com.fenterex.util.BindingAdapters.bindOnClick(this.icon, widgetViewModelOpenStickerSettingsAndroidViewViewOnClickListener);
            // The selected-page observable drives both the recycler scroll here and the pager's
            // current item below.
            com.fenterex.util.BindingAdapters.bindSmoothScrollToPosition(this.recyclerView, widgetViewModelIndex);
            // The pager receives the widget model itself, even when that model is null.
            lynx.stock.widget.StickerPackViewPager.bindModel(this.viewPager, widgetViewModel);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.viewPager, widgetViewModelIsExpanded);
            com.fenterex.util.BindingAdapters.bindItemPosition(this.viewPager, widgetViewModelIndex);
        }
        // Mask 0x5 picks up a pack model change or a full rebind. The widget model bit 0x2 does
        // not reach this adapter.
        if ((dirtyFlags & 0x5L) != 0) {

            lynx.stock.widget.StickerRecyclerView.bindPackModel(this.recyclerView, viewModel);
        }
    }
    public static StickerWidgetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a view with no tag.
        if (!"layout/sticker_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerWidgetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): widgetViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static final class StickerSettingsRunnable implements java.lang.Runnable {
        /**
         * Click listener for the icon. run calls openStickerSettings on the model last given to withViewModel,
         * and withViewModel returns null for a null model.
         */
        private lynx.stock.chat.vm.widget.IStickerWidgetViewModel value;
        public StickerSettingsRunnable withViewModel(lynx.stock.chat.vm.widget.IStickerWidgetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.openStickerSettings();
        }
    }
}
