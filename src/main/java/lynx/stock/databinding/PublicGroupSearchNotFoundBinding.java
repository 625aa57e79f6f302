/*
 * Binds the not-found row of a public group search. The root's visibility follows the model's
 * empty stream, and a message text is read from getKey. The model arrives through setViewModel or
 * setVariable, each of which sets bit 0 and asks for a rebind. executeBindings reads and clears
 * the flags under the lock, then applies both values only on a dirty pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;
import lynx.stock.widget.EllipsizingTextView;

import rx.Observable;

public final class PublicGroupSearchNotFoundBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // failed_icon has no binding expression. It is found by id at index 2 and keeps its tag.
        sViewsWithIds.put(R.id.failed_icon, 2);
    }

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    public final ImageView failedIcon;
    public final EllipsizingTextView messageText;
    public final LinearLayout rootLayout;
    private IPublicGroupSuggestionItemViewModel viewModel;

    private PublicGroupSearchNotFoundBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the LinearLayout root, 1 the message text and 2 the icon.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, PublicGroupSearchNotFoundBinding.sIncludes, PublicGroupSearchNotFoundBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (EllipsizingTextView) bindings[1];
        this.messageText.setTag(null);
        this.failedIcon = (ImageView) bindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        String message;
        // Stays null unless the model is read, so a null model passes a null stream to
        // bindGoneVisibility.
        Observable<Boolean> emptyStream = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IPublicGroupSuggestionItemViewModel item = this.viewModel;
        if((dirtyFlags & 3) != 0 && item != null) {
            // getKey is a plain value read once per pass, while the empty stream is handed to the
            // adapter as a stream.
            message = item.getKey();
            emptyStream = item.isEmptyStream();
        }
        else {
            message = null;
        }

        // Both values are applied only when bit 0 or bit 1 was set.
        if((dirtyFlags & 3) != 0) {
            BindingAdapters.bindGoneVisibility(this.rootLayout, emptyStream);
            TextViewBindingAdapter.setText(this.messageText, ((CharSequence)message));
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

    public static PublicGroupSearchNotFoundBinding bind(View view, DataBindingComponent component) {
        // Throws unless the root tag matches this layout's tag exactly.
        if(!"layout/list_entry_public_group_search_not_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new PublicGroupSearchNotFoundBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            case 14: {
                // Routed through setViewModel, so both entry points mark the same bit.
                this.setViewModel(((IPublicGroupSuggestionItemViewModel)value));
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Stores the model before raising bit 0, so the pass that sees the bit reads the new model;
     * then notifies id 14 and requests a rebind.
     */
    public final void setViewModel(IPublicGroupSuggestionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
}
