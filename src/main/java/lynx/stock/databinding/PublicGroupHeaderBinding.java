/*
 * Shows one title line for a titled public-group list entry. The model arrives through
 * setVariable, which marks bit 0 and requests a rebind. executeBindings reads getTitle once per
 * pass and writes it to the single RobotoTextView through TextViewBindingAdapter. The title is a
 * plain value, not a stream, so a later change only appears after the model is set again or
 * invalidateAll runs.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.chats.publicgroups.ITitledPublicGroupItemViewModel;
import lynx.stock.widget.RobotoTextView;

public final class PublicGroupHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    private final RobotoTextView titleView;
    private ITitledPublicGroupItemViewModel viewModel;

    private PublicGroupHeaderBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Only one bound view exists: the title text at index 0.
        this.titleView = (RobotoTextView) ViewDataBinding.mapBindings(component, view, 1, PublicGroupHeaderBinding.sIncludes, PublicGroupHeaderBinding.sViewsWithIds)[0];
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        String title;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ITitledPublicGroupItemViewModel item = this.viewModel;
        // With no dirty bits, or with no model, the title stays null. On a dirty pass with a null
        // model, null is passed to setText.
        if((dirtyFlags & 3) == 0 || item == null) {
            title = null;
        }
        else {
            title = item.getTitle();
        }

        if((dirtyFlags & 3) != 0) {
            // The cast picks the CharSequence overload of setText.
            TextViewBindingAdapter.setText(this.titleView, ((CharSequence)title));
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

    public static PublicGroupHeaderBinding bind(View view, DataBindingComponent component) {
        // Throws unless the root view's tag matches this layout's tag exactly.
        if(!"layout/list_entry_public_group_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new PublicGroupHeaderBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            // Only id 14 is accepted; the model is stored directly before bit 0 is raised.
            case 14: {
                this.viewModel = (ITitledPublicGroupItemViewModel) value;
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
}
