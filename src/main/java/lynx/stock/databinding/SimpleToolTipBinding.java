/*
 * Data flows one way, from view model observables into the icon and text view. setViewModel or
 * setVariable id 14 sets bit 0x1 and requests a rebind. executeBindings then reads four streams
 * and one plain int and hands them to the adapters. The text size is read once per pass rather
 * than observed, so a size change appears only after the view model is set again or invalidateAll
 * runs.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lynx.stock.chat.vm.ImageTooltipViewModel;
import lynx.stock.widget.RobotoTextView;

/**
 * Binds a tooltip row with an icon bitmap and a name from an ImageTooltipViewModel, which also
 * gives the text color, size and width. Dirty bits: 0x1 means the view
 * model was set, and 0x2 means a full rebind.
 */
public final class SimpleToolTipBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Private because only its tag is cleared; nothing is bound to the container itself.
     */
    private final LinearLayout container;
    public final ImageView icon;
    public final RobotoTextView text;
    private ImageTooltipViewModel mViewModel;
    private long mDirtyFlags = -1;

    private SimpleToolTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 container, 1 icon, 2 text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.text = (RobotoTextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit. Mask 0x3 picks it up together with the view-model bit.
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
        // Only id 14 is handled. It goes through setViewModel, so both paths set the same bit.
        boolean variableSet = true;
        switch(variableId) {
            case 14:
                setViewModel((ImageTooltipViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. The views update on the next binding pass.
     */
    public void setViewModel(ImageTooltipViewModel ViewModel) {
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
        synchronized(this) {
            // The flags are copied and reset inside the lock, so updates during the pass set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<android.graphics.Bitmap> viewModelObserveBitmap = null;
        rx.Observable<java.lang.String> viewModelObserveName = null;
        rx.Observable<java.lang.Integer> viewModelObserveTextWidth = null;
        ImageTooltipViewModel viewModel = mViewModel;
        rx.Observable<java.lang.Integer> viewModelObserveTextColor = null;
        // Stays 0 when the view model is null, which gives a text size of 0sp in the pass below.
        int viewModelTextSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the four streams stay null and are handed to the adapters
                // as null.
                if(viewModel != null) {
                    // read viewModel.observeBitmap()
                    viewModelObserveBitmap = viewModel.observeBitmap();
                    // read viewModel.observeTextWidth()
                    viewModelObserveTextWidth = viewModel.observeTextWidth();
                    // read viewModel.observeName()
                    viewModelObserveName = viewModel.observeName();
                    // read viewModel.observeTextColor()
                    viewModelObserveTextColor = viewModel.observeTextColor();
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.getTextSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon takes its image from a Bitmap stream rather than a resource id.
            com.fenterex.util.BindingAdapters.bindBitmapSrc(this.icon, viewModelObserveBitmap);
            com.fenterex.util.BindingAdapters.bindText(this.text, viewModelObserveName);
            com.fenterex.util.BindingAdapters.bindTextColor(this.text, viewModelObserveTextColor);
            // getTextSize() is applied in sp units. For example, a size of 14 gives 14sp text.
            this.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (viewModelTextSize));
            // The width comes from its own stream, independent of the text size set just above.
            com.fenterex.util.BindingAdapters.bindWidth(this.text, viewModelObserveTextWidth);
        }
    }

    public static SimpleToolTipBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a null tag.
        if (!"layout/simple_tool_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleToolTipBinding(bindingComponent, view);
    }
}
