/*
 * Binds a related public-group row: an avatar from an image stream, three text lines, a click
 * handler on the root layout, and two views given opposite visibility flags. The texts and the
 * visibility flag are plain values read once per pass. They therefore only change when the model
 * is set again or invalidateAll runs. One RelatedClickRunnable is kept per binding and re-pointed
 * at the current model on each dirty pass, so clicks reach the model that was bound last.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;

import kik.core.interfaces.PagedSource;
import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupRelatedItemViewModel;
import lynx.stock.widget.CircleCroppedImageView;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class PublicGroupRelatedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // group_item_container has no binding expression. It is located by id, stored at index 7,
        // and keeps its tag.
        sViewsWithIds.put(R.id.group_item_container, 7);
    }

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    public final CircleCroppedImageView avatarImage;
    public final RobotoTextView detailText;
    public final LinearLayout itemContainer;
    /**
     * Cached and reused across passes, so a dirty pass does not allocate a new Runnable.
     */
    private PublicGroupRelatedBinding.RelatedClickRunnable mViewModelSelectedAndroidViewViewOnClickListener;
    private final View mboundView5;
    private final View mboundView6;
    private final RelativeLayout mboundView7;
    public final RobotoTextView subtitleText;
    public final RobotoTextView titleText;
    private IPublicGroupRelatedItemViewModel viewModel;

    private PublicGroupRelatedBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Eight slots: 0 is the RelativeLayout root, 1 the avatar, 2 to 4 the text views, 5 and 6
        // the toggled views, and 7 the container found by id.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, PublicGroupRelatedBinding.sIncludes, PublicGroupRelatedBinding.sViewsWithIds);
        this.titleText = (RobotoTextView) bindings[4];
        this.titleText.setTag(null);
        this.avatarImage = (CircleCroppedImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.itemContainer = (LinearLayout) bindings[7];
        this.subtitleText = (RobotoTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (RobotoTextView) bindings[3];
        this.detailText.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[0];
        this.mboundView7.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        String subtitle = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IPublicGroupRelatedItemViewModel item = this.viewModel;
        PublicGroupRelatedBinding.RelatedClickRunnable clickRunnable;
        CharSequence description;
        Observable<PagedSource<Bitmap>> imageStream;
        boolean visible;
        String name;
        boolean notVisible;
        // Values are read from the model only when a dirty bit is set. Otherwise everything stays
        // null or false and nothing is applied.
        if((dirtyFlags & 3) != 0) {
            if(item != null) {
                imageStream = item.getImageStream();
                name = item.getName();
                description = item.getDescription();
                visible = item.isVisible();
                PublicGroupRelatedBinding.RelatedClickRunnable runnable;
                if(this.mViewModelSelectedAndroidViewViewOnClickListener == null) {
                    runnable = new PublicGroupRelatedBinding.RelatedClickRunnable();
                    this.mViewModelSelectedAndroidViewViewOnClickListener = runnable;
                }
                else {
                    runnable = this.mViewModelSelectedAndroidViewViewOnClickListener;
                }

                // Points the shared runnable at the current model. The item is non-null here, so
                // this yields the cached runnable itself.
                clickRunnable = runnable.withViewModel(item);
                subtitle = item.getSubtitle();
            }
            else {
                // A null model gives false for visible, which then becomes true for notVisible
                // below.
                subtitle = null;
                clickRunnable = null;
                visible = false;
                description = null;
                name = null;
                imageStream = null;
            }

            // Derived from the same flag so the two views always get opposite values. For example,
            // isVisible true passes true for mboundView6 and false for mboundView5.
            notVisible = !visible;
        }
        else {
            visible = false;
            description = null;
            name = null;
            imageStream = null;
            notVisible = false;
            clickRunnable = null;
        }

        if((dirtyFlags & 3) != 0) {
            // The model's description goes to titleText, its name to subtitleText and its subtitle
            // to detailText.
            TextViewBindingAdapter.setText(this.titleText, description);
            BindingAdapters.bindImageRequest(this.avatarImage, imageStream);
            TextViewBindingAdapter.setText(this.subtitleText, ((CharSequence)name));
            TextViewBindingAdapter.setText(this.detailText, ((CharSequence)subtitle));
            BindingAdapters.bindOnClick(this.mboundView7, clickRunnable);
            BindingAdapters.bindVisibility(this.mboundView5, notVisible);
            BindingAdapters.bindVisibility(this.mboundView6, visible);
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

    public static PublicGroupRelatedBinding bind(View view, DataBindingComponent component) {
        if(!"layout/list_entry_public_group_related_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new PublicGroupRelatedBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            case 14: {
                // Stores the model directly and raises bit 0. Only id 14 is accepted.
                this.viewModel = (IPublicGroupRelatedItemViewModel) value;
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }

                this.notifyPropertyChanged(14);
                super.requestRebind();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Click handler handed to bindOnClick; run forwards to onSelected on the model last given to
     * withViewModel.
     */
    public static final class RelatedClickRunnable implements Runnable {
        private IPublicGroupRelatedItemViewModel viewModel;

        public RelatedClickRunnable() {
            super();
        }

        // Returns null when no view model is set.
        public final PublicGroupRelatedBinding.RelatedClickRunnable withViewModel(IPublicGroupRelatedItemViewModel value) {
            this.viewModel = value;
            // Returning null for a missing model lets the caller bind no click handler while the
            // cached instance is kept.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            // The runnable is only handed out by withViewModel for a non-null value, so viewModel
            // is set whenever it is run through that path.
            this.viewModel.onSelected();
        }
    }

}
