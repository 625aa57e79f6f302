/*
 * Binds one contact search result row: avatar, title, subtitle, a status icon and a tap action on
 * the whole row, all from an IChatSearchResultContact. Setting the view model or invalidating sets
 * dirty bits, and executeBindings reads four observables plus a click runnable from the view model
 * and passes them to BindingAdapters. Tapping the row calls the view model's onTapped() through
 * ActionRunnable.
 */
package lynx.stock.databinding;

public final class ChatsSearchIndividualBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no includes and no id-only views, so every mapped slot is a bound view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView statusIcon;
    private final android.widget.LinearLayout root;
    private final lynx.stock.widget.CircleCroppedImageView avatar;
    private final lynx.stock.widget.RobotoTextView title;
    private final lynx.stock.widget.RobotoTextView subtitle;
    // variables
    private lynx.stock.chat.vm.chats.search.IChatSearchResultContact mViewModel;
    // listeners
    private ActionRunnable mViewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView = null;
    // binding status
    private long mDirtyFlags = -1L;
    
    private ChatsSearchIndividualBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 avatar, 2 status icon, 3 title, 4 subtitle; each has its tag
        // cleared once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (lynx.stock.widget.CircleCroppedImageView) bindings[1];
        this.avatar.setTag(null);
        this.title = (lynx.stock.widget.RobotoTextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (lynx.stock.widget.RobotoTextView) bindings[4];
        this.subtitle.setTag(null);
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
                setViewModel((lynx.stock.chat.vm.chats.search.IChatSearchResultContact) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.chats.search.IChatSearchResultContact ViewModel) {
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
        // Snapshot and clear under the lock so a view model set during this pass is bound on the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<kik.core.interfaces.PagedSource<android.graphics.Bitmap>> viewModelProfilePicture = null;
        lynx.stock.chat.vm.chats.search.IChatSearchResultContact viewModel = mViewModel;
        rx.Observable<java.lang.String> viewModelTitle = null;
        rx.Observable<java.lang.Boolean> viewModelContact = null;
        rx.Observable<java.lang.String> viewModelSubtitle = null;
        ActionRunnable viewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView = null;

        // Either bit triggers a full rebind; a null view model leaves every value null, and the
        // adapters below are still called with those nulls.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ProfilePicture
                    viewModelProfilePicture = viewModel.getAvatar();
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.Contact
                    viewModelContact = viewModel.isContact();
                    // read viewModel.Subtitle
                    viewModelSubtitle = viewModel.getSubtitle();

                    // Inside this branch the view model is non-null, so bindViewModel returns the
                    // runnable itself; when the view model is null the local stays null and the
                    // row receives a null runnable.
                    viewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView = (((mViewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView == null) ? (mViewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView = new ActionRunnable()) : mViewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView).bindViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The status icon's gone-visibility follows isContact().
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.statusIcon, viewModelContact);
            com.fenterex.util.BindingAdapters.bindOnClick(this.root, viewModelRootAndroidDatabindingsActionRunnableRunAndroidDatabindingViewAndroidWidgetView);
            // The avatar receives a stream of paged bitmap sources from getAvatar() rather than a
            // single image.
            com.fenterex.util.BindingAdapters.bindImageRequest(this.avatar, viewModelProfilePicture);
            com.fenterex.util.BindingAdapters.bindText(this.title, viewModelTitle);
            com.fenterex.util.BindingAdapters.bindText(this.subtitle, viewModelSubtitle);
        }
    }

    public static ChatsSearchIndividualBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, a null tag included,
        // throws.
        if (!"layout/chats_search_individual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchIndividualBinding(bindingComponent, view);
    }
    public static final class ActionRunnable implements java.lang.Runnable {
            private lynx.stock.chat.vm.chats.search.IChatSearchResultContact value;
            @Override
            public void run() {
                // Relies on value being non-null; the binding only passes this runnable on after
                // binding a non-null view model.
                this.value.onTapped();
            }

            // returns null when no view model is bound
            public ActionRunnable bindViewModel(lynx.stock.chat.vm.chats.search.IChatSearchResultContact value) {
                    this.value = value;
                return (value == null) ? null : this;
            }
        }
}
