/*
 * Binds one trophy list row. Its root is clickable and enabled from a stream, its icon and title
 * take their alpha from the enabled stream, its badge is shown from the selected stream, and its
 * divider and indicator are switched by the plain selected flag. Setting the view model marks bit
 * 0x1. executeBindings snapshots and clears the pending bits, reads every value from the view
 * model, derives the alpha and enabled streams through ObservableUtils, and applies them all in
 * one block. A reused TrophyRunnable forwards the row's click to the view model's onSelected, and
 * bind checks the layout tag before building the binding.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;
import lynx.stock.R;
import lynx.stock.chat.vm.InterestItemModel;
import lynx.stock.widget.RobotoTextView;

public final class TrophyListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 6 is found by id rather than by binding tag, since the icon layout carries no binding
     * expression.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ImageView icon;
    private final View divider;
    private final View indicator;
    public final FrameLayout trophyIconLayout;
    private final ImageView badge;
    private final RobotoTextView title;
    private long pendingFlags = -1L;
    private final RelativeLayout root;
    private InterestItemModel viewModel;
    private TrophyRunnable clickRunnable;

    static {
        viewIds.put(R.id.trophy_icon_layout, 6);
    }
    private TrophyListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 from tagged views, and 6 from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        RelativeLayout root$ = (RelativeLayout) bindings[0];
        this.root = root$;
        this.root.setTag(null);
        ImageView icon = (ImageView) bindings[1];
        this.icon = icon;
        this.icon.setTag(null);
        ImageView badge = (ImageView) bindings[2];
        this.badge = badge;
        this.badge.setTag(null);
        RobotoTextView title = (RobotoTextView) bindings[3];
        this.title = title;
        this.title.setTag(null);
        View divider = (View) bindings[4];
        this.divider = divider;
        this.divider.setTag(null);
        View indicator = (View) bindings[5];
        this.indicator = indicator;
        this.indicator.setTag(null);
        // This view is kept with its tag; only the tagged views above have theirs cleared.
        FrameLayout trophyIconLayout = (FrameLayout) bindings[6];
        this.trophyIconLayout = trophyIconLayout;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 is covered by the 0x3 mask, so construction binds every view
            // once.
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
                // Only this id is accepted; other ids return false and leave the row untouched.
                this.viewModel = (InterestItemModel) variable;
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
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        rx.Observable<java.lang.Boolean> viewModelIsEnabledBindEnabledBoolean = null;
        TrophyRunnable viewModelClickRunnable = null;

        rx.Observable<java.lang.Boolean> viewModelBadgeIsVisibleGoneVisibilityBoolean = null;
        boolean viewModelIsSelectedBooleanFalse = false;
        rx.Observable<java.lang.Float> viewModelIsEnabledBindAlpha = null;
        // observeEnabled() is read twice: one result feeds the alpha, the other the enabled state.
        rx.Observable<java.lang.Boolean> viewModelIsEnabledForAlpha = null;

        boolean viewModelIsSelected = false;
        int viewModelIconResource = 0;
        rx.Observable<java.lang.Boolean> viewModelIsEnabled = null;

        lynx.stock.chat.vm.InterestItemModel viewModel = this.viewModel;

        if (((dirtyFlags & 0x3L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.getName()
                    viewModelTitle = viewModel.getName();
                    // read viewModel.observeSelected()
                    viewModelBadgeIsVisibleGoneVisibilityBoolean = viewModel.observeSelected();
                    // read viewModel.getPosition()
                    viewModelIconResource = viewModel.getPosition();
                    // read viewModel.observeEnabled()
                    viewModelIsEnabledForAlpha = viewModel.observeEnabled();
                    // reuse the click runnable for viewModel
                    if (clickRunnable == null) {
                        clickRunnable = new TrophyRunnable();
                    }
                    // One runnable is kept across passes and repointed at the current view model.
                    viewModelClickRunnable = clickRunnable.withViewModel(viewModel);
                    // read viewModel.observeEnabled()
                    viewModelIsEnabled = viewModel.observeEnabled();
                }

            // read !viewModel.isSelected()
            viewModelIsSelectedBooleanFalse = !viewModelIsSelected;
            // read ObservableUtils.toAlpha(viewModel.isEnabled())
            viewModelIsEnabledBindAlpha = ObservableUtils.toAlpha(viewModelIsEnabledForAlpha);
            // read ObservableUtils.toEnabled(viewModel.isEnabled())
            viewModelIsEnabledBindEnabledBoolean = ObservableUtils.toEnabled(viewModelIsEnabled);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindEnabled(this.root, viewModelIsEnabledBindEnabledBoolean);
            // The root gets both its enabled stream and its click runnable; the runnable is null
            // when there is no view model.
            BindingAdapters.bindOnClick(this.root, viewModelClickRunnable);
            BindingAdapters.bindAlpha((View) this.icon, viewModelIsEnabledBindAlpha);
            this.icon.setImageResource(viewModelIconResource);
            BindingAdapters.bindGoneVisibility(this.badge, viewModelBadgeIsVisibleGoneVisibilityBoolean);
            BindingAdapters.bindAlpha((View) this.title, viewModelIsEnabledBindAlpha);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // The divider and the indicator take opposite values, so the divider gets true exactly
            // when the indicator gets false.
            BindingAdapters.bindVisibility(this.divider, viewModelIsSelectedBooleanFalse);
            BindingAdapters.bindVisibility(this.indicator, viewModelIsSelected);
        }
    }
    public static TrophyListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/trophy_list_item_0".equals(view.getTag())) {
            // Rejects views from any other layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrophyListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class TrophyRunnable implements Runnable {
        private InterestItemModel viewModel;
        public TrophyRunnable withViewModel(InterestItemModel value) {
            this.viewModel = value;
            // A null view model gives a null runnable, leaving the root without a click handler.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Reports the tap to the latest view model set through withViewModel.
            viewModel.onSelected();
        }
    }
}
