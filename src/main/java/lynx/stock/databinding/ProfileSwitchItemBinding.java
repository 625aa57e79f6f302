/*
 * Binds a profile settings row (icon, title, subtitle and a switch) to a ProfileEditViewModel plus
 * a separately supplied Drawable. Each input has its own dirty bit, 0x1 for the view model and 0x2
 * for the drawable, and 0x4 marks a full rebind. This lets executeBindings skip the view model
 * reads when only the drawable changed. Tapping the row container runs ProfileSwitchItemRunnable,
 * which forwards to the view model's onTapped. Toggling the switch goes to the view model's
 * checked-change action.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileEditViewModel;
import lynx.stock.widget.RobotoTextView;

public final class ProfileSwitchItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    public final RobotoTextView title;
    private ProfileEditViewModel mViewModel;
    private Drawable mDrawable;
    /**
     * All bits are set at first. The constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1;
    /**
     * Cached click runnable. It is created on the first pass that has a non-null view model, then
     * reused and pointed at the current view model on each later pass.
     */
    private ProfileSwitchItemRunnable mLynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom;
    private final RobotoTextView mboundView2;
    public final LinearLayout container;
    private final FrameLayout mboundView0;
    private final SwitchCompat toggle;

    private ProfileSwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root FrameLayout, 1 the container, 2 the icon, 3 the title, 4 the
        // subtitle text and 5 the switch. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (RobotoTextView) bindings[3];
        this.title.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RobotoTextView) bindings[4];
        this.mboundView2.setTag(null);
        this.toggle = (SwitchCompat) bindings[5];
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. Masks 0x5 and 0x6 in executeBindings both include it, so
            // every view is refreshed.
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
            // Id 14 goes to the view model and id 11 to the drawable. Any other id is rejected
            // with false.
            case 14:
                setViewModel((ProfileEditViewModel) variable);
                break;
            case 11:
                setDrawable((Drawable) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 only, so the next pass reruns the view model block but not the drawable
     * assignment.
     */
    public void setViewModel(ProfileEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. A pass with only this bit set rebinds just the icon drawable and leaves the
     * view model bindings alone.
     */
    public void setDrawable(Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // The bits are copied and reset atomically. Changes made while the views are being
            // updated land in mDirtyFlags and trigger a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.String> viewModelTitle = null;
        rx.Observable<java.lang.String> viewModelSubtitle = null;
        ProfileEditViewModel viewModel = mViewModel;
        // Stays false when there is no view model, so the title colour falls back to text_primary.
        boolean viewModelIsWarning = false;
        rx.Observable<java.lang.Boolean> viewModelObserveVisible = null;
        rx.Observable<java.lang.Integer> viewModelObserveIconLevel = null;
        android.graphics.drawable.Drawable drawable = mDrawable;
        rx.functions.Action1<java.lang.Boolean> viewModelCheckedChangeAction = null;
        lynx.stock.databinding.ProfileSwitchItemBinding.ProfileSwitchItemRunnable lynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom = null;
        int viewModelIsWarningViewTitleAndroidRColorWarning_redViewTitleAndroidRColorText_primary = 0;
        rx.Observable<java.lang.Boolean> viewModelObserveChecked = null;

        // 0x5 covers either a view model change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

                if(viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.observeSubtitle();
                    // read viewModel.isWarning
                    viewModelIsWarning = viewModel.isWarning();
                    // read viewModel.visible
                    viewModelObserveVisible = viewModel.observeVisible();
                    // read viewModel.iconLevel
                    viewModelObserveIconLevel = viewModel.observeIconLevel();
                    // read viewModel.checkedChangeAction
                    viewModelCheckedChangeAction = viewModel.getCheckedChangeAction();


                    // The runnable is created lazily and then reused, so bindOnClick receives the
                    // same object across passes while it is pointed at the current view model.
                    if (mLynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom == null) {
                        mLynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom = new ProfileSwitchItemRunnable();
                    }
                    mLynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom.withViewModel(viewModel);

                    lynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom = mLynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom;

                    // read viewModel.observeChecked()
                    viewModelObserveChecked = viewModel.observeChecked();
                }


                // mark which text color branch was taken
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelIsWarning) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.isWarning ? @color/warning_red : @color/text_primary
                    viewModelIsWarningViewTitleAndroidRColorWarning_redViewTitleAndroidRColorText_primary = viewModelIsWarning ? getColorFromResource(title, R.color.warning_red) : getColorFromResource(title, R.color.text_primary);
        }
        // 0x6 covers a drawable change or a full rebind. For example, setDrawable alone leaves
        // 0x2: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so only this block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.fenterex.util.BindingAdapters.bindImageLevelValue(this.icon, viewModelObserveIconLevel);
            com.fenterex.util.BindingAdapters.bindText(this.title, viewModelTitle);
            // The colour is resolved from resources against the title view. A warning view model
            // gives warning_red, and a null view model gives text_primary because isWarning stays
            // false.
            this.title.setTextColor(viewModelIsWarningViewTitleAndroidRColorWarning_redViewTitleAndroidRColorText_primary);
            // When the view model is null the runnable local stays null, so the container is bound
            // with a null click action.
            com.fenterex.util.BindingAdapters.bindOnClick(this.container, (lynxStockChatVmProfileProfileEditViewModelPerformActionAndroidViewViewOnClickCom));
            // Visibility of the whole row, the root FrameLayout, follows observeVisible.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView0, viewModelObserveVisible);
            com.fenterex.util.BindingAdapters.bindText(this.mboundView2, viewModelSubtitle);
            // The subtitle stream drives both the text and the visibility of the subtitle view.
            com.fenterex.util.BindingAdapters.bindVisibilityFromString(this.mboundView2, viewModelSubtitle);
            com.fenterex.util.BindingAdapters.bindChecked(this.toggle, viewModelObserveChecked);
            com.fenterex.util.BindingAdapters.bindOnCheckedChange(this.toggle, viewModelCheckedChangeAction);
        }
    }

    public static ProfileSwitchItemBinding inflate(
            LayoutInflater inflater, ViewGroup root) {
        // Inflates the row and attaches it to root immediately, using the default binding
        // component.
        return DataBindingUtil.<ProfileSwitchItemBinding>inflate(inflater, R.layout.profile_switch_item, root, true, DataBindingUtil.getDefaultComponent());
    }
    
    public static ProfileSwitchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag, otherwise a RuntimeException names the tag that
        // was found.
        if (!"layout/profile_switch_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileSwitchItemBinding(bindingComponent, view);
    }
    /**
     * Runnable handed to bindOnClick. It holds the last view model given to withViewModel.
     */
    public static final class ProfileSwitchItemRunnable implements Runnable {
        private ProfileEditViewModel value;
        public ProfileSwitchItemRunnable withViewModel(ProfileEditViewModel value) {
            this.value = value;
            // Returns null for a null view model so the result can stand for "no action". The
            // stored field is overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // onTapped is called on whatever view model is stored when the click happens, not at
            // bind time.
            this.value.onTapped();
        }
    }
}
