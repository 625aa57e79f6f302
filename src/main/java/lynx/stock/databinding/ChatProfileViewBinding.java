/*
 * Binds a ProfileScreenState to a scrolling profile screen: header texts, several visibility
 * rules, three recycler lists and five included child bindings. Setting the view model or
 * invalidating sets dirty bits; executeBindings then reads every observable and sub-state from the
 * view model in one go, derives two negated observables, pushes them through BindingAdapters to
 * this layout's own views and hands sub-states to the child bindings. Children are invalidated,
 * polled and flushed together with this binding, so they never need to be driven separately.
 */
package lynx.stock.databinding;

import lynx.stock.R;

public final class ChatProfileViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 to 10 are this layout's own views, 11 is the back button include under
        // the content frame (slot 1), and 12 to 15 are the four includes placed under the actions
        // container (slot 4).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(4, 
            new String[] {"layout_chat_profile_top_images", "layout_five_star_rating", "layout_bio", "layout_days_on_kik"},
            new int[] {12, 13, 14, 15},
            new int[] {R.layout.layout_chat_profile_top_images,
                R.layout.layout_five_star_rating,
                R.layout.layout_bio,
                R.layout.layout_days_on_kik});
        sIncludes.setIncludes(1, 
            new String[] {"kik_databound_back_button"},
            new int[] {11},
            new int[] {R.layout.kik_databound_back_button});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView displayName;
    private final lynx.stock.databinding.LayoutBioBinding bioBinding;
    private final lynx.stock.databinding.KikDataboundBackButtonBinding backButtonBinding;
    private final lynx.stock.widget.AutoResizeRecyclerGridView memberGrid;
    private final lynx.stock.databinding.FiveStarRatingBinding ratingBinding;
    private final lynx.stock.databinding.ProfileTopImagesBinding topImagesBinding;
    private final lynx.stock.databinding.DaysOnKikBinding daysOnKikBinding;
    private final android.widget.LinearLayout statsContainer;
    private final lynx.stock.widget.RobotoTextView bioText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView username;
    private final android.widget.LinearLayout actionsContainer;
    private final android.widget.FrameLayout contentFrame;
    private final lynx.stock.widget.SeparatorLineRecyclerView actionsList;
    private final lynx.stock.widget.SeparatorLineRecyclerView secondaryActionsList;
    private final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    private lynx.stock.chat.vm.profile.ProfileScreenState mViewModel;
    // binding status
    private long mDirtyFlags = -1L;
    
    private ChatProfileViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Every own view, slots 0 to 10, has its tag cleared after mapping because each carries a
        // binding; slots 11 to 15 are child bindings and are registered as contained instead.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.memberGrid = (lynx.stock.widget.AutoResizeRecyclerGridView) bindings[10];
        this.memberGrid.setTag(null);
        this.backButtonBinding = (lynx.stock.databinding.KikDataboundBackButtonBinding) bindings[11];
        setContainedBinding(this.backButtonBinding);
        this.bioText = (lynx.stock.widget.RobotoTextView) bindings[2];
        this.bioText.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.actionsContainer = (android.widget.LinearLayout) bindings[4];
        this.actionsContainer.setTag(null);
        this.topImagesBinding = (lynx.stock.databinding.ProfileTopImagesBinding) bindings[12];
        setContainedBinding(this.topImagesBinding);
        this.ratingBinding = (lynx.stock.databinding.FiveStarRatingBinding) bindings[13];
        setContainedBinding(this.ratingBinding);
        this.bioBinding = (lynx.stock.databinding.LayoutBioBinding) bindings[14];
        setContainedBinding(this.bioBinding);
        this.daysOnKikBinding = (lynx.stock.databinding.DaysOnKikBinding) bindings[15];
        setContainedBinding(this.daysOnKikBinding);
        this.statsContainer = (android.widget.LinearLayout) bindings[7];
        this.statsContainer.setTag(null);
        this.actionsList = (lynx.stock.widget.SeparatorLineRecyclerView) bindings[8];
        this.actionsList.setTag(null);
        this.secondaryActionsList = (lynx.stock.widget.SeparatorLineRecyclerView) bindings[9];
        this.secondaryActionsList.setTag(null);
        this.displayName = (android.widget.TextView) bindings[5];
        this.displayName.setTag(null);
        this.username = (android.widget.TextView) bindings[6];
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each of the five child bindings is invalidated too, so a full invalidate here rebinds
        // the whole screen.
        backButtonBinding.invalidateAll();
        topImagesBinding.invalidateAll();
        ratingBinding.invalidateAll();
        bioBinding.invalidateAll();
        daysOnKikBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts as pending for the parent; the children are checked
        // in a fixed order that stops at the first hit.
        if (backButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (topImagesBinding.hasPendingBindings()) {
            return true;
        }
        if (ratingBinding.hasPendingBindings()) {
            return true;
        }
        if (bioBinding.hasPendingBindings()) {
            return true;
        }
        if (daysOnKikBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // The cast throws a ClassCastException if a non-null object of another type is
                // passed under id 14.
                setViewModel((lynx.stock.chat.vm.profile.ProfileScreenState) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.profile.ProfileScreenState ViewModel) {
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
        // Snapshot and clear under the lock so updates arriving mid-pass are queued for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.IListViewModel viewModelListModel = null;
        rx.Observable<java.lang.Boolean> viewModelBlocked = null;
        lynx.stock.chat.vm.profile.ProfileScreenState viewModel = mViewModel;
        lynx.stock.chat.vm.IListViewModel<lynx.stock.chat.vm.profile.ProfileViewModel> viewModelAdminList = null;
        lynx.stock.chat.vm.profile.BotProfileState viewModelBotState = null;
        lynx.stock.chat.vm.chats.profile.EditProfileViewModel viewModelBioState = null;
        rx.Observable<java.lang.Boolean> viewModelCanEdit = null;
        rx.Observable<java.lang.String> viewModelUsername = null;
        lynx.stock.chat.vm.TimestampedViewModel viewModelDaysOnKikState = null;
        rx.Observable<java.lang.String> viewModelName = null;
        rx.Observable<java.lang.Boolean> viewModelIsBot = null;
        lynx.stock.chat.vm.IListViewModel<lynx.stock.chat.vm.profile.ProfileViewModel> viewModelMembersList = null;
        lynx.stock.chat.vm.profile.ProfileThemeState viewModelThemeState = null;
        // These two are declared without a value, so both branches below must assign them before
        // they are used.
        rx.Observable<java.lang.Boolean> viewModelIsNotBlocked;
        rx.Observable<java.lang.Boolean> viewModelIsNotBot;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every read stays null, yet the negations below still run
                // on those null inputs and all adapters and children are still called.
                if (viewModel != null) {
                    // read viewModel.ListModel
                    viewModelListModel = viewModel.getListModel();
                    // read viewModel.Blocked
                    viewModelBlocked = viewModel.observeBlocked();
                    // read viewModel.AdminList
                    viewModelAdminList = viewModel.getAdminList();
                    // read viewModel.BotState
                    viewModelBotState = viewModel.getBotState();
                    // read viewModel.BioState
                    viewModelBioState = viewModel.getBioState();
                    // read viewModel.CanEdit
                    viewModelCanEdit = viewModel.observeCanEdit();
                    // read viewModel.Username
                    viewModelUsername = viewModel.observeUsername();
                    // read viewModel.DaysOnKikState
                    viewModelDaysOnKikState = viewModel.getDaysOnKikState();
                    // read viewModel.Name
                    viewModelName = viewModel.observeName();
                    // read viewModel.IsBot
                    viewModelIsBot = viewModel.observeIsBot();
                    // read viewModel.MembersList
                    viewModelMembersList = viewModel.getMembersList();
                    // read viewModel.ThemeState
                    viewModelThemeState = viewModel.getThemeState();
                }


                // read !viewModel.Blocked
                viewModelIsNotBlocked = com.fenterex.util.ObservableUtils.negate(viewModelBlocked);
                // read !viewModel.IsBot
                viewModelIsNotBot = com.fenterex.util.ObservableUtils.negate(viewModelIsBot);
        } else {
            viewModelIsNotBlocked = null;
            viewModelIsNotBot = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole root layout's gone-visibility is bound to the negated IsBot stream rather
            // than to IsBot itself.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.rootLayout, viewModelIsNotBot);
            // The item creator is passed as a fully qualified class name string; the two action
            // lists below share one creator class while the member grid uses its own.
            com.fenterex.util.BindingAdapters.bindItemAdapter(this.memberGrid, viewModelListModel, "lynx.stock.widget.MemberGridItemViewCreator");
            this.backButtonBinding.setViewModel(viewModel);
            // bioText is driven by Blocked itself and scrollView by the stream
            // ObservableUtils.negate derived from it, so the two views get paired inputs from one
            // source.
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.bioText, viewModelBlocked);
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.scrollView, viewModelIsNotBlocked);
            this.topImagesBinding.setProfileViewModel(viewModel);
            // The top images binding takes two variables: the whole screen state and its theme
            // state.
            this.topImagesBinding.setHeaderViewModel(viewModelThemeState);
            // Each remaining child receives only its own slice of the screen state, read above
            // from the view model's getters.
            this.ratingBinding.setViewModel(viewModelBotState);
            this.bioBinding.setViewModel(viewModelBioState);
            this.daysOnKikBinding.setViewModel(viewModelDaysOnKikState);
            // The stats container's gone-visibility follows observeCanEdit().
            com.fenterex.util.BindingAdapters.bindGoneVisibility(this.statsContainer, viewModelCanEdit);
            // actionsList shows the admin list and secondaryActionsList the members list, while
            // the member grid above shows the general list model.
            com.fenterex.util.BindingAdapters.bindItemAdapter(this.actionsList, viewModelAdminList, "lynx.stock.widget.ProfileActionItemViewCreator");
            com.fenterex.util.BindingAdapters.bindItemAdapter(this.secondaryActionsList, viewModelMembersList, "lynx.stock.widget.ProfileActionItemViewCreator");
            com.fenterex.util.BindingAdapters.bindText(this.displayName, viewModelName);
            com.fenterex.util.BindingAdapters.bindText(this.username, viewModelUsername);
        }
        // Children are flushed on every pass, even when this binding had no dirty bits, so a
        // child's own pending changes still reach its views; the flush follows the setters above
        // so new values apply in the same pass.
        executeBindingsOn(backButtonBinding);
        executeBindingsOn(topImagesBinding);
        executeBindingsOn(ratingBinding);
        executeBindingsOn(bioBinding);
        executeBindingsOn(daysOnKikBinding);
    }

    public static ChatProfileViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, a null tag included,
        // throws.
        if (!"layout/chat_profile_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatProfileViewBinding(bindingComponent, view);
    }
}
