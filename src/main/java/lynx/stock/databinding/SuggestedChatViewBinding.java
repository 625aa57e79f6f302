/*
 * Binds a suggested chat item model to a row. The root linear layout gets a click listener that
 * calls onTap and a long-click listener that calls onHideRequested. The avatar and its masking
 * layout share the profile picture observable, an image view follows the online status, and a text
 * view shows the title. The canHide flag is read once per pass as a plain boolean: it is shown on
 * one frame, while its negation goes to the masking layout. All reads happen in executeBindings
 * after a snapshot of the dirty bits, and both listeners are cached runnables re-pointed at the
 * current model each pass.
 */
package lynx.stock.databinding;

public final class SuggestedChatViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Starts with every bit set. A new model sets 0x1 and invalidateAll sets 0x2, and both fall
     * inside the 0x3 mask used in executeBindings.
     */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.FrameLayout mboundView1;

    /**
     * The avatar and avatarMask fields sit in slots 2 and 3, while mboundView3 and mboundView4 sit
     * in slots 4 and 5, so the field suffixes do not match the slot numbers.
     */
    private final lynx.stock.widget.CircleCroppedImageView avatar;

    private final lynx.stock.widget.SelfMaskingImageLayout avatarMask;

    private final android.widget.ImageView mboundView3;

    private final lynx.stock.widget.RobotoTextView mboundView4;

    // variables
    private lynx.stock.chat.vm.chats.SuggestedChatItemViewModel mViewModel;

    // values
    private lynx.stock.databinding.SuggestedChatViewBinding.ChatRefreshRunnable mViewModelOnTapAndroidViewViewOnClickListener;

    /**
     * Both listener fields are created on the first pass with a non-null model and then reused for
     * later models.
     */
    private lynx.stock.databinding.SuggestedChatViewBinding.ChatDismissRunnable mViewModelOnHideRequestedAndroidViewViewOnLongClickListener;

    private SuggestedChatViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots, one per field; every bound view has its tag cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.avatar = (lynx.stock.widget.CircleCroppedImageView) bindings[2];
        this.avatar.setTag(null);
        this.avatarMask = (lynx.stock.widget.SelfMaskingImageLayout) bindings[3];
        this.avatarMask.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (lynx.stock.widget.RobotoTextView) bindings[5];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // Only id 14 is accepted. A value of another type fails the cast, while null is
                // stored and turns every binding value to its default on the next pass.
                this.mViewModel = (lynx.stock.chat.vm.chats.SuggestedChatItemViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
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
        rx.Observable<kik.core.interfaces.PagedSource<android.graphics.Bitmap>> viewModelProfilePicture = null;
        lynx.stock.databinding.SuggestedChatViewBinding.ChatDismissRunnable viewModelOnHideRequestedAndroidViewViewOnLongClickListener = null;
        rx.Observable<java.lang.Boolean> viewModelOnlineStatus = null;
        rx.Observable<java.lang.String> viewModelTitle = null;
        lynx.stock.chat.vm.chats.SuggestedChatItemViewModel viewModel = mViewModel;
        // Defaults to false, so with no model the frame is bound with false and the masking layout
        // with true.
        boolean viewModelCanHide = false;
        boolean notViewModelCanHide = false;
        lynx.stock.databinding.SuggestedChatViewBinding.ChatRefreshRunnable viewModelOnTapAndroidViewViewOnClickListener = null;

        // Example: a new model sets 0x1, and 0x1 & 0x3 is 1, so all reads and all eight adapter
        // calls below run.
        if ((dirtyFlags & 0x3L) != 0) {

                // canHide is read here as a plain boolean, unlike the other values, which are
                // observables handed to the adapters.
                if (viewModel != null) {
                    // read viewModel.profilePicture
                    viewModelProfilePicture = viewModel.getProfilePicture();
                    // read viewModel.canHide
                    viewModelCanHide = viewModel.canHide();
                    // read viewModel.onlineStatus
                    viewModelOnlineStatus = viewModel.getOnlineStatus();
                    // read viewModel::onTap
                    viewModelOnTapAndroidViewViewOnClickListener = (mViewModelOnTapAndroidViewViewOnClickListener == null) ? (mViewModelOnTapAndroidViewViewOnClickListener = new lynx.stock.databinding.SuggestedChatViewBinding.ChatRefreshRunnable()) : mViewModelOnTapAndroidViewViewOnClickListener;
                    // withViewModel hands back the cached runnable, because the model is non-null
                    // inside this check.
                    viewModelOnTapAndroidViewViewOnClickListener = viewModelOnTapAndroidViewViewOnClickListener.withViewModel(viewModel);
                    // read viewModel::onHideRequested
                    viewModelOnHideRequestedAndroidViewViewOnLongClickListener = (mViewModelOnHideRequestedAndroidViewViewOnLongClickListener == null) ? (mViewModelOnHideRequestedAndroidViewViewOnLongClickListener = new lynx.stock.databinding.SuggestedChatViewBinding.ChatDismissRunnable()) : mViewModelOnHideRequestedAndroidViewViewOnLongClickListener;
                    viewModelOnHideRequestedAndroidViewViewOnLongClickListener = viewModelOnHideRequestedAndroidViewViewOnLongClickListener.withViewModel(viewModel);
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                // read !viewModel.canHide
                notViewModelCanHide = !viewModelCanHide;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both listeners are null when no model is set, since they are built only inside the
            // null check.
            com.fenterex.util.BindingAdapters.bindOnClick(this.mboundView0, viewModelOnTapAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindOnLongClick(this.mboundView0, viewModelOnHideRequestedAndroidViewViewOnLongClickListener);
            com.fenterex.util.BindingAdapters.bindVisibility(this.mboundView1, viewModelCanHide);
            com.fenterex.util.BindingAdapters.bindImageSource(this.avatar, viewModelProfilePicture);
            lynx.stock.widget.SelfMaskingImageLayout.bindSrc(this.avatarMask, viewModelProfilePicture);
            com.fenterex.util.BindingAdapters.bindVisibility(this.avatarMask, notViewModelCanHide);
            // Online status uses the gone variant of visibility, unlike the two canHide bindings
            // above.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.mboundView3, viewModelOnlineStatus);
            com.fenterex.util.BindingAdapters.bindText(this.mboundView4, viewModelTitle);
        }
    }
    public static SuggestedChatViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with no tag at all, makes bind throw before any
        // field is mapped.
        if (!"layout/suggested_chat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedChatViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static final class ChatDismissRunnable implements java.lang.Runnable {
        private lynx.stock.chat.vm.chats.SuggestedChatItemViewModel value;
        /**
         * Returns null for a null model, so the adapter is given no listener instead of one with
         * nothing to call.
         */
        public lynx.stock.databinding.SuggestedChatViewBinding.ChatDismissRunnable withViewModel(lynx.stock.chat.vm.chats.SuggestedChatItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onHideRequested();
        }
    }
    /**
     * Click listener whose run calls onTap on the stored model; withViewModel follows the same
     * null rule.
     */
    public static final class ChatRefreshRunnable implements java.lang.Runnable {
        private lynx.stock.chat.vm.chats.SuggestedChatItemViewModel value;
        public lynx.stock.databinding.SuggestedChatViewBinding.ChatRefreshRunnable withViewModel(lynx.stock.chat.vm.chats.SuggestedChatItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onTap();
        }
    }
}
