/*
 * Binds a private group search result row: an avatar image, a fallback icon, a title, a subtitle,
 * a tappable content area and an included divider. Setting variable id 14 stores a joinable search
 * result and schedules a rebind. executeBindings then reads the avatar, title, subtitle and
 * searchable state from it and passes them to the BindingAdapters helpers. The searchable flag
 * decides the visibility values given to the avatar and the icon, and both receive the same avatar
 * stream. Taps on the content area go to a reused ModelUpdater, which calls the view model's
 * onTapped.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;

public final class ChatsSearchPrivateGroupBinding extends android.databinding.ViewDataBinding {
    /**
     * Seven slots: the root at 0, the five views at 1 to 5, and the divider include at 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray viewIdMap = null;
    static {
        includedLayouts.setIncludes(0,
                new String[] {"chats_search_divider"},
                new int[] {6},
                new int[] {R.layout.chats_search_divider});

    }
    // views
    private final lynx.stock.widget.CircleCroppedImageView avatarView;
    private final lynx.stock.widget.RobotoTextView subtitleView;
    private final lynx.stock.widget.RobotoTextView titleView;
    private final lynx.stock.databinding.DividerPairBinding dividerBinding;
    private final android.widget.LinearLayout root;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.ImageView iconView;
    // variables
    private lynx.stock.chat.vm.chats.search.IChatSearchResultJoinable viewModel;
    /**
     * Created on the first bind that has a non-null view model, then reused for every later model,
     * so one Runnable serves this row.
     */
    private ModelUpdater updater;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; executeBindings tests both
     * with mask 0x3.
     */
    private long mDirtyFlags = -1L;

    private ChatsSearchPrivateGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view while mapping, so it is cleared afterwards.
        this.root.setTag(null);
        this.dividerBinding = (lynx.stock.databinding.DividerPairBinding) bindings[6];
        setContainedBinding(this.dividerBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.avatarView = (lynx.stock.widget.CircleCroppedImageView) bindings[2];
        this.avatarView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (lynx.stock.widget.RobotoTextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (lynx.stock.widget.RobotoTextView) bindings[5];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this binding's flags are set here; the divider is invalidated separately on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                this.viewModel = (lynx.stock.chat.vm.chats.search.IChatSearchResultJoinable) variable;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock so that a change made during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.avatar
        rx.Observable<kik.core.interfaces.PagedSource<android.graphics.Bitmap>> viewModelAvatar = null;
        // viewModel.title
        rx.Observable<java.lang.String> viewModelTitle = null;
        // viewModel.subtitle
        rx.Observable<java.lang.String> viewModelSubtitle = null;
        lynx.stock.chat.vm.chats.search.IChatSearchResultJoinable viewModel = this.viewModel;
        // viewModel.searchable
        boolean viewModelSearchable = false;
        // the icon is shown instead of the avatar when not searchable
        boolean viewModelNotSearchable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every value keeps its default: null streams and
                // searchable false.
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.searchable
                    viewModelSearchable = viewModel.isSearchable();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // Example: with no view model searchable is false, so notSearchable is true;
                    // the icon gets true and the avatar gets false.
                    viewModelNotSearchable = !viewModelSearchable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    dividerBinding.setViewModel(viewModel);
                    // A null view model passes null to clear the click handler. Otherwise the
                    // shared updater is pointed at the current model, and since that model is
                    // non-null, setModel returns the updater itself.
                    com.fenterex.util.BindingAdapters.bindOnClick(this.contentLayout, viewModel == null ? null : (updater == null ? (updater = new ModelUpdater()) : updater).setModel(viewModel));
                    com.fenterex.util.BindingAdapters.bindImageRequest(this.avatarView, viewModelAvatar);
                    com.fenterex.util.BindingAdapters.bindVisibility(this.avatarView, viewModelSearchable);
                    // The icon is fed the same avatar stream as the avatar view; only the
                    // visibility values given to the two differ.
                    com.fenterex.util.BindingAdapters.bindImageRequest(this.iconView, viewModelAvatar);
                    com.fenterex.util.BindingAdapters.bindVisibility(this.iconView, viewModelNotSearchable);
                    com.fenterex.util.BindingAdapters.bindText(this.titleView, viewModelTitle);
                    com.fenterex.util.BindingAdapters.bindText(this.subtitleView, viewModelSubtitle);
        }
        // The divider's bindings run on every pass, whether or not anything here was dirty.
        executeBindingsOn(dividerBinding);
    }

    /**
     * Runnable handed to bindOnClick; run forwards to whichever model was passed to setModel last.
     */
    public static final class ModelUpdater implements Runnable {
        private lynx.stock.chat.vm.chats.search.IChatSearchResultJoinable model;
        public final ModelUpdater setModel(lynx.stock.chat.vm.chats.search.IChatSearchResultJoinable model) {
            this.model = model;
            // Returning null for a null model lets the result go straight to a click binding as no
            // handler.
            return this.model == null ? null : this;
        }

        @Override
        public final void run() {
            // Requires a non-null model; the binding only installs this updater right after
            // setModel with a non-null view model.
            model.onTapped();
        }
    }

    public static ChatsSearchPrivateGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout, a null tag included, gets a
        // RuntimeException.
        if ("layout/chats_search_private_group_0".equals(view.getTag())) {
            return new ChatsSearchPrivateGroupBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
