/*
 * Binds one gallery list item to a ListItemViewModel: its thumbnail, overlay text, footer,
 * duration and selection state, plus click and long click handlers on the container. Only one
 * variable id is accepted. setVariable sets bit 0 and invalidateAll sets bit 1, and
 * executeBindings reapplies every view binding when either bit is set. The selection flag decides
 * both whether the overlay is visible and which color fills the selection container's background.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.R;
import lynx.stock.gallery.vm.ListItemViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

/**
 * Instances come only from bind after a tag check. The container, video icon, selection container
 * and duration text are exposed; the other views stay private.
 */
public final class GalleryListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only the video icon is found by id, at slot 8; the other eight views are found through
     * binding tags.
     */
    private static final SparseIntArray idToViewIndex = new SparseIntArray();
    public final FrameLayout container;
    public final ImageView videoIcon;
    public final FrameLayout selectionContainer;
    public final RobotoTextView durationText;
    private final FrameLayout headerContainer;
    private final ImageView thumbnailImage;
    private final FrameLayout overlayContainer;
    private final TextView durationLabel;
    private final FrameLayout footerContainer;
    private long dirtyFlags = -1;

    static {
        idToViewIndex.put(R.id.gallery_video_icon, 8);
    }

    private GalleryListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 9 slots: 0 to 7 hold the tagged views and 8 holds the video icon.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, idToViewIndex);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        // Found by id, so its tag is not cleared like the others.
        this.videoIcon = (ImageView) bindings[8];
        this.headerContainer = (FrameLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.thumbnailImage = (ImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.overlayContainer = (FrameLayout) bindings[3];
        this.overlayContainer.setTag(null);
        this.durationLabel = (TextView) bindings[4];
        this.durationLabel.setTag(null);
        this.footerContainer = (FrameLayout) bindings[5];
        this.footerContainer.setTag(null);
        this.selectionContainer = (FrameLayout) bindings[6];
        this.selectionContainer.setTag(null);
        this.durationText = (RobotoTextView) bindings[7];
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; mask 3 in executeBindings accepts it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included layouts, so there are no children to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted; any other id returns false and leaves the state
        // unchanged.
        switch (variableId) {
            case 14:
                this.galleryViewModel = (ListItemViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<Bitmap> thumbnail = null;
        Observable<Bitmap> fadeThumbnail = null;
        String overlayText = null;
        ListItemViewModel galleryViewModel = this.galleryViewModel;
        Boolean footerVisibleValue = null;
        ItemLongClickAction itemLongClick = null;
        Observable<String> duration = null;
        ItemClickAction itemClick = null;
        Boolean selectedValue = null;
        boolean footerVisible = false;
        boolean selected = false;
        ColorDrawable selectionBackground = null;
        Observable<Boolean> thumbnailLoaded = null;
        // Mask 3 covers bit 0 (model set) and bit 1 (full rebind). With a null model every local
        // stays null or false, and those values still reach the adapters below.
        if ((dirtyFlags & 3) != 0) {
            if (galleryViewModel != null) {
                // thumbnail() is called twice: one result goes to the image view, the other feeds
                // the fade check below.
                thumbnail = galleryViewModel.thumbnail();
                fadeThumbnail = galleryViewModel.thumbnail();
                overlayText = galleryViewModel.overlayText();
                footerVisibleValue = galleryViewModel.isFooterVisible();

                if (this.itemLongClickAction == null) {
                    this.itemLongClickAction = new ItemLongClickAction();
                }
                itemLongClick = this.itemLongClickAction.bind(galleryViewModel);

                duration = galleryViewModel.durationText();

                if (this.itemClickAction == null) {
                    this.itemClickAction = new ItemClickAction();
                }
                itemClick = this.itemClickAction.bind(galleryViewModel);

                selectedValue = galleryViewModel.isSelected();
            }
            // thumbnailLoaded is derived from the second thumbnail stream and drives the
            // container's fade visibility in bindFadeVisibility.
            thumbnailLoaded = ObservableUtils.isNotNull(fadeThumbnail);
            // safeUnbox turns a null Boolean into false. So a null model, or a null result from
            // isFooterVisible or isSelected, hides the footer and counts as not selected.
            footerVisible = DynamicUtil.safeUnbox(footerVisibleValue);
            selected = DynamicUtil.safeUnbox(selectedValue);
            if ((dirtyFlags & 3) != 0) {
                if (selected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: selected true picks the kik_blue color resource and false picks
            // overlay_gallery_video_bar. The color is resolved through the selection container and
            // wrapped in a ColorDrawable.
            selectionBackground = Converters.convertColorToDrawable(selected
                    ? getColorFromResource(this.selectionContainer, R.color.kik_blue)
                    : getColorFromResource(this.selectionContainer, R.color.overlay_gallery_video_bar));
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindOnClick(this.container, itemClick);
            BindingAdapters.bindOnLongClick(this.container, itemLongClick);
            BindingAdapters.bindFadeVisibility(this.container, thumbnailLoaded, 200);
            BindingAdapters.bindBitmapSrc(this.thumbnailImage, thumbnail);
            // The overlay, which holds the overlay text, follows the selected flag.
            BindingAdapters.bindVisibility(this.overlayContainer, selected);
            TextViewBindingAdapter.setText(this.durationLabel, overlayText);
            BindingAdapters.bindVisibility(this.footerContainer, footerVisible);
            ViewBindingAdapter.setBackground(this.selectionContainer, selectionBackground);
            // The same duration stream sets both the selection container's visibility and the
            // duration text.
            BindingAdapters.bindVisibilityFromString(this.selectionContainer, duration);
            BindingAdapters.bindText(this.durationText, duration);
        }
    }

    public static GalleryListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gallery_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryListItemBinding(bindingComponent, view);
    }

    /**
     * Click action holders, created on first use and reused on every rebind.
     */
    private ItemLongClickAction itemLongClickAction;
    private ItemClickAction itemClickAction;
    private ListItemViewModel galleryViewModel;

    public static final class ItemClickAction implements Runnable {
        private ListItemViewModel value;

        /**
         * Returns null for a null model, so the adapters receive no handler. Otherwise it returns
         * this same instance, now pointing at the new model.
         */
        public ItemClickAction bind(ListItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onItemClicked();
        }
    }

    public static final class ItemLongClickAction implements Runnable {
        private ListItemViewModel value;

        public ItemLongClickAction bind(ListItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onItemLongClicked();
        }
    }
}
