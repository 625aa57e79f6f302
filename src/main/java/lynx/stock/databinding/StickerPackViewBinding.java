/*
 * Binds a sticker-pack view model to a frame that holds a title text view and a sticker list.
 * Setting the model through setVariable sets a dirty bit and requests a rebind. executeBindings
 * later reads the model's title, its title-visibility stream and its selected-index stream, and
 * pushes them into the views through binding adapters. The dirty flags are the state the setter
 * and executeBindings share, and both read or write them only while holding the instance lock.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.chat.vm.widget.StickerPackViewModel;
import lynx.stock.widget.StickerRecyclerView;

import rx.Observable;

public final class StickerPackViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks the view model as changed and bit 0x2 requests a full rebind. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout container;
    private StickerPackViewModel viewModel;
    public final TextView titleView;
    public final StickerRecyclerView stickerList;

    private StickerPackViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root frame, 1 the sticker list and 2 the title. There are no
        // includes and no views found by id, so both lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.stickerList = (StickerRecyclerView) bindings[1];
        this.stickerList.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the model into every view,
        // or nulls if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because each binding block tests mask 0x3, which includes
            // bit 0x2.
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the only one this layout accepts. Any other id returns false, so the
        // caller can tell that the variable does not belong here.
        switch(variableId) {
            case 14 :
                this.viewModel = (StickerPackViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setVariable call that arrives
        // during the pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        StickerPackViewModel viewModel = this.viewModel;
        Observable<java.lang.Integer> viewModelSelectedIndex;
        Observable<java.lang.Boolean> viewModelTitleVisible;
        Observable<java.lang.Boolean> listVisible;

        // Mask 0x3 covers both the model bit and the full-rebind bit, so either one recomputes
        // everything. With a null model, both streams and the title stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.isTitleVisible();
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelSelectedIndex = null;
                    viewModelTitleVisible = null;
                }
            // The list's visibility is the title-visibility stream passed through
            // ObservableUtils.negate. This is computed even when that stream is null.
            listVisible = ObservableUtils.negate(viewModelTitleVisible);
        } else {
            viewModelSelectedIndex = null;
            listVisible = null;
            viewModelTitleVisible = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            BindingAdapters.bindGoneVisibility(this.titleView, viewModelTitleVisible);
            // The list receives the whole model rather than single values.
            StickerRecyclerView.bindWidgetModel(this.stickerList, viewModel);
            BindingAdapters.bindGoneVisibility(this.stickerList, listVisible);
            BindingAdapters.bindSmoothScrollToPosition(this.stickerList, viewModelSelectedIndex);
        }
    }

    public static StickerPackViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout is rejected
        // with a RuntimeException before any field is read.
        if (!"layout/fragment_sticker_pack_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerPackViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
