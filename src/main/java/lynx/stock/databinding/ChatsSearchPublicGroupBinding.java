/*
 * Binds a public group search result row: an avatar, a title, a subtitle, a tappable content area
 * and an included divider. Setting variable id 14 stores a search result view model and schedules
 * a rebind. executeBindings reads the avatar, title and subtitle streams and passes them to the
 * BindingAdapters helpers, and it passes the model to the divider child. Taps on the content area
 * go to a ModelUpdater that this binding reuses, which calls onTapped on the current model.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.search.IChatsSearchResultViewModel;

public final class ChatsSearchPublicGroupBinding extends android.databinding.ViewDataBinding {
    /**
     * Six slots: the root at 0, the four views at 1 to 4, and the divider include at 5.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray viewIdMap = null;
    static {
        includedLayouts.setIncludes(0,
                new String[] {"chats_search_divider"},
                new int[] {5},
                new int[] {R.layout.chats_search_divider});

    }
    // views
    private final lynx.stock.widget.CircleCroppedImageView avatarView;
    private final lynx.stock.widget.RobotoTextView subtitleView;
    private final lynx.stock.widget.RobotoTextView titleView;
    private final lynx.stock.databinding.DividerPairBinding dividerBinding;
    private final android.widget.LinearLayout root;
    private final android.widget.LinearLayout contentLayout;
    // variables
    private IChatsSearchResultViewModel viewModel;
    /**
     * Built on the first bind that has a non-null view model and reused for later ones.
     */
    private ModelUpdater updater;
    /**
     * Bit 0x1 means a new view model and bit 0x2 a full invalidation; starting at -1 sets both.
     */
    private long mDirtyFlags = -1L;

    private ChatsSearchPublicGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.dividerBinding = (lynx.stock.databinding.DividerPairBinding) bindings[5];
        setContainedBinding(this.dividerBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.avatarView = (lynx.stock.widget.CircleCroppedImageView) bindings[2];
        this.avatarView.setTag(null);
        this.titleView = (lynx.stock.widget.RobotoTextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (lynx.stock.widget.RobotoTextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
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
            // Only id 14 is accepted; other ids return false and change nothing.
            case 14 :
                this.viewModel = (IChatsSearchResultViewModel) variable;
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
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized(this) {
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
        IChatsSearchResultViewModel viewModel = this.viewModel;

        // The getters are only called when something is dirty and a view model is present.
        // Otherwise the three streams stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    dividerBinding.setViewModel(viewModel);
                    // A null view model clears the click handler. Otherwise setModel gets a
                    // non-null model and returns the shared updater.
                    com.fenterex.util.BindingAdapters.bindOnClick(this.contentLayout, viewModel == null ? null : (updater == null ? (updater = new ModelUpdater()) : updater).setModel(viewModel));
                    com.fenterex.util.BindingAdapters.bindImageRequest(this.avatarView, viewModelAvatar);
                    com.fenterex.util.BindingAdapters.bindText(this.titleView, viewModelTitle);
                    com.fenterex.util.BindingAdapters.bindText(this.subtitleView, viewModelSubtitle);
        }
        // The divider's bindings run on every pass, dirty or not.
        executeBindingsOn(dividerBinding);
    }

    public static final class ModelUpdater implements Runnable {
        private IChatsSearchResultViewModel model;
        public final ModelUpdater setModel(IChatsSearchResultViewModel model) {
            this.model = model;
            // Returns null for a null model, so a caller can pass the result straight to a click
            // binding as no handler.
            return this.model == null ? null : this;
        }

        @Override
        public final void run() {
            // Requires setModel to have been given a non-null model first, which is the only way
            // this binding installs it.
            model.onTapped();
        }
    }

    public static ChatsSearchPublicGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout, a null tag included, gets a
        // RuntimeException.
        if ("layout/chats_search_public_group_0".equals(view.getTag())) {
            return new ChatsSearchPublicGroupBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
