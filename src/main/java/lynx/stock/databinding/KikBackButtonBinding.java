/*
 * Holds references to a fixed back button layout (a frame, its image and a title) that has no
 * variables to bind. setVariable rejects every id and executeBindings only clears the pending
 * flag, so the views keep whatever state they were given by callers through the public fields.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lynx.stock.R;
import lynx.stock.widget.RobotoTextView;

public final class KikBackButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids to slots 1 to 3 for the child views, which carry no binding tags.
     */
    private static final SparseIntArray viewIdsSparseArray = new SparseIntArray();
    private long dirtyFlags = -1;
    public final FrameLayout backButtonFrame;
    public final ImageView backButtonImage;
    private final LinearLayout rootLayout;
    public final RobotoTextView titleView;

    static {
        // All three children are found by id, which is why only the root layout's tag is cleared
        // in the constructor.
        viewIdsSparseArray.put(R.id.back_button, 1);
        viewIdsSparseArray.put(R.id.back_button_image, 2);
        viewIdsSparseArray.put(R.id.title_view, 3);
    }

    private KikBackButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root in slot 0 and the three id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsSparseArray);
        this.backButtonFrame = (FrameLayout) bindings[1];
        this.backButtonImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (RobotoTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With no variables, 0x1 is the only dirty bit this binding uses.
                dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static KikBackButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws a RuntimeException.
        if (!"layout/kik_back_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KikBackButtonBinding(bindingComponent, view);
    }
}
