/*
 * Follows the same dirty-flag protocol as its parent for a single ContextualLinkState.
 * setViewModel sets bit 0, invalidateAll replaces the flags with bit 1, and executeBindings takes
 * and clears them under the lock before pushing visibility and text to five views. The parent
 * calls setViewModel and then executes this binding's pending work within its own pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.messaging.ContextualLinkState;
import lynx.stock.widget.RobotoTextView;

/**
 * Binds a ContextualLinkState onto the overlay frame, the link container, the title, the icon and
 * the detail text. ContentMessageComponentsBinding holds it as an included binding.
 */
public final class ContextualLinkOverlaysBinding extends ViewDataBinding {
    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;
    private final RobotoTextView titleText;
    private final ImageView iconImage;
    private final RobotoTextView detailText;
    private ContextualLinkState viewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public void setViewModel(ContextualLinkState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Id 14, the same variable id that setVariable accepts.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14: {
                setViewModel((ContextualLinkState) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String title = null;
        // Set before the branch, so with a null state the title stays null and the detail text is
        // not shown.
        boolean detailVisible = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ContextualLinkState linkState = viewModel;
        boolean iconVisible;
        boolean linkContainerVisible;
        String details;
        boolean overlayVisible;
        boolean titleVisible;
        // The null check is part of the condition, so a null state falls into the else branch and
        // every visibility becomes false with null details.
        if ((dirtyFlags & 0x3L) != 0 && linkState != null) {
            iconVisible = linkState.isPlayAction();
            linkContainerVisible = linkState.hasAction();
            details = linkState.getActionText();
            overlayVisible = linkState.isOverlay();
            titleVisible = linkState.hasTitle();
            title = linkState.getTitle();
            detailVisible = linkState.isTextAction();
        } else {
            titleVisible = false;
            overlayVisible = false;
            details = null;
            linkContainerVisible = false;
            iconVisible = false;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // All five views are updated together; the title text is set even when titleVisible is
            // false.
            BindingAdapters.bindVisibility(frameLayout, overlayVisible);
            BindingAdapters.bindVisibility(linearLayout, linkContainerVisible);
            TextViewBindingAdapter.setText(titleText, title);
            BindingAdapters.bindVisibility(titleText, titleVisible);
            BindingAdapters.bindVisibility(iconImage, iconVisible);
            TextViewBindingAdapter.setText(detailText, details);
            BindingAdapters.bindVisibility(detailText, detailVisible);
        }
    }

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public ContextualLinkOverlaysBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        // Five slots, one per bound view, with no includes and no extra id lookups.
        final Object[] bindings = mapBindings(bindingComponent, roots, 5, includedLayouts, sparseIntArray);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.titleText = (RobotoTextView) bindings[2];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.detailText = (RobotoTextView) bindings[4];
        this.detailText.setTag(null);
        setRootTag(roots);
        // Leaves bit 1 pending, so the first pass binds every view, using false and null values if
        // no state has been set.
        invalidateAll();
    }
}
