/*
 * Binds a found public-group row: an avatar from an image stream, three text views from string
 * streams, a click that calls onSelected, and root visibility driven by a pending stream. All
 * bound values are Observables handed to BindingAdapters. The binding itself only rebinds when the
 * model is replaced or invalidateAll runs. One FoundClickRunnable is cached and re-pointed at each
 * model on dirty passes.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;

import kik.core.interfaces.PagedSource;
import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;
import lynx.stock.widget.CircleCroppedImageView;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class PublicGroupSearchFoundBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // group_item_container is located by id at index 5 and keeps its tag.
        sViewsWithIds.put(R.id.group_item_container, 5);
    }

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    public final CircleCroppedImageView avatarImage;
    public final RobotoTextView descriptionText;
    public final LinearLayout itemContainer;
    public final RobotoTextView memberCountText;
    /**
     * Reused between passes; only its model reference is updated.
     */
    private PublicGroupSearchFoundBinding.FoundClickRunnable mViewModelSelectedAndroidViewViewOnClickListener;
    public final RelativeLayout rootLayout;
    public final RobotoTextView titleText;
    private IPublicGroupSuggestionItemViewModel viewModel;

    private PublicGroupSearchFoundBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Six slots: 0 is the root, 1 the avatar, 2 and 3 the member-count and description text, 4
        // the title and 5 the container.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, PublicGroupSearchFoundBinding.sIncludes, PublicGroupSearchFoundBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (RobotoTextView) bindings[4];
        this.titleText.setTag(null);
        this.avatarImage = (CircleCroppedImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.itemContainer = (LinearLayout) bindings[5];
        this.memberCountText = (RobotoTextView) bindings[2];
        this.memberCountText.setTag(null);
        this.descriptionText = (RobotoTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Declared null up front, so the name stream stays null on any pass where the model is not
        // read.
        Observable<String> nameStream = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IPublicGroupSuggestionItemViewModel item = this.viewModel;
        Observable<PagedSource<Bitmap>> avatarStream;
        Observable<String> titleStream;
        Observable<Boolean> pendingStream;
        Observable<String> detailStream;
        PublicGroupSearchFoundBinding.FoundClickRunnable clickRunnable;
        // Streams are fetched only when a dirty bit is set and a model exists. Otherwise every
        // stream and the click handler stay null.
        if((dirtyFlags & 3) != 0 && item != null) {
            avatarStream = item.getAvatarStream();
            titleStream = item.getTitleStream();
            pendingStream = item.isPendingStream();
            detailStream = item.getDetailStream();
            PublicGroupSearchFoundBinding.FoundClickRunnable runnable;
            if(this.mViewModelSelectedAndroidViewViewOnClickListener == null) {
                runnable = new PublicGroupSearchFoundBinding.FoundClickRunnable();
                this.mViewModelSelectedAndroidViewViewOnClickListener = runnable;
            }
            else {
                runnable = this.mViewModelSelectedAndroidViewViewOnClickListener;
            }

            // Re-points the cached runnable. The item is non-null here, so this returns the
            // runnable itself.
            clickRunnable = runnable.withViewModel(item);
            nameStream = item.getNameStream();
        }
        else {
            clickRunnable = null;
            detailStream = null;
            pendingStream = null;
            titleStream = null;
            avatarStream = null;
        }

        if((dirtyFlags & 3) != 0) {
            // The click handler and the pending-driven visibility both apply to rootLayout.
            BindingAdapters.bindOnClick(this.rootLayout, clickRunnable);
            BindingAdapters.bindGoneVisibility(this.rootLayout, pendingStream);
            // The model's detail stream feeds titleText, its title stream feeds memberCountText
            // and its name stream feeds descriptionText.
            BindingAdapters.bindText(this.titleText, detailStream);
            BindingAdapters.bindImageRequest(this.avatarImage, avatarStream);
            BindingAdapters.bindText(this.memberCountText, titleStream);
            BindingAdapters.bindText(this.descriptionText, nameStream);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    public static PublicGroupSearchFoundBinding bind(View view, DataBindingComponent component) {
        // The root must carry exactly this layout's tag, or a RuntimeException names the tag it
        // found.
        if(!"layout/list_entry_public_group_search_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new PublicGroupSearchFoundBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            case 14: {
                // Routed through setViewModel, so this path and direct calls behave the same way.
                this.setViewModel(((IPublicGroupSuggestionItemViewModel)value));
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Stores the model, then raises bit 0 under the lock, notifies id 14 and requests a rebind.
     */
    public final void setViewModel(IPublicGroupSuggestionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Click handler for the row; run calls onSelected on the model last passed to withViewModel.
     */
    public static final class FoundClickRunnable implements Runnable {
        private IPublicGroupSuggestionItemViewModel viewModel;

        public FoundClickRunnable() {
            super();
        }

        // Returns null when no view model is set.
        public final PublicGroupSearchFoundBinding.FoundClickRunnable withViewModel(IPublicGroupSuggestionItemViewModel value) {
            this.viewModel = value;
            // A null model returns null, so bindOnClick receives no handler.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            // Only handed out for a non-null model, so this call has a target when reached through
            // bindOnClick.
            this.viewModel.onSelected();
        }
    }

}
