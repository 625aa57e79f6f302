/*
 * Binds one GIF emoji grid cell to a GifEmojiViewModel: the thumbnail image, a click handler on
 * the cell, and a selection indicator. A set model sets bit 0 and invalidateAll sets bit 1.
 * executeBindings reads the model only when one of those bits is set and the model is non-null. It
 * then applies the three adapters whenever a bit is set, whether or not the model was read.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.stock.gifs.vm.GifEmojiViewModel;

import rx.Observable;

public final class GifEmojiListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray idToViewIndex = null;
    public final ImageView thumbnailImage;
    public final ImageView selectedIndicator;
    private final FrameLayout itemContainer;
    private long dirtyFlags = -1;

    private GifEmojiListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: 0 is the cell container, 1 the thumbnail and 2 the selection
        // indicator; none are found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, idToViewIndex);
        this.thumbnailImage = (ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.itemContainer = (FrameLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.selectedIndicator = (ImageView) bindings[2];
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Bit 1 alone marks a full rebind, which mask 3 in executeBindings accepts.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case 14:
                this.gifEmojiViewModel = (GifEmojiViewModel) variable;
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
        ItemClickAction itemClick = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GifEmojiViewModel gifEmojiViewModel = this.gifEmojiViewModel;
        boolean selected = false;
        Observable<Bitmap> thumbnail = null;
        // The null check is part of this condition, so a null model still reaches the adapters
        // below: a null thumbnail, a null handler and false for selection.
        if ((dirtyFlags & 3) != 0 && gifEmojiViewModel != null) {
            thumbnail = gifEmojiViewModel.thumbnail();
            // isSelected returns a plain boolean read once per rebind. A later change in selection
            // shows only after setVariable or invalidateAll schedules another pass.
            selected = gifEmojiViewModel.isSelected();

            // Created on first use and reused on later rebinds.
            if (this.itemClickAction == null) {
                this.itemClickAction = new ItemClickAction();
            }
            itemClick = this.itemClickAction.bind(gifEmojiViewModel);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindBitmapSrc(this.thumbnailImage, thumbnail);
            BindingAdapters.bindOnClick(this.itemContainer, itemClick);
            BindingAdapters.bindVisibility(this.selectedIndicator, selected);
        }
    }

    public static GifEmojiListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gif_emoji_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifEmojiListItemBinding(bindingComponent, view);
    }

    private ItemClickAction itemClickAction;
    private GifEmojiViewModel gifEmojiViewModel;

    public static final class ItemClickAction implements Runnable {
        private GifEmojiViewModel value;

        public ItemClickAction bind(GifEmojiViewModel value) {
            this.value = value;
            // Returns null for a null model, so bindOnClick receives null. Otherwise run forwards
            // to onClicked on the model passed here.
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onClicked();
        }
    }
}
