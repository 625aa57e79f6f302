/*
 * Binds the create-group row of a public group search. A label shows the model's description, a
 * click calls onRetry, and the whole row's visibility follows the model's loading stream. The
 * model comes through setViewModel or setVariable, each of which sets bit 0 and asks for a rebind.
 * executeBindings reads and clears the flags under the lock before applying them. One
 * SearchCreateClickRunnable is cached and re-pointed at each new model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;
import lynx.stock.widget.EllipsizingTextView;

import rx.Observable;

public final class PublicGroupSearchCreateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon has no binding expression. It is found by id at index 2 and its tag is not
        // cleared.
        sViewsWithIds.put(R.id.create_group_icon, 2);
    }

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    public final ImageView iconView;
    public final EllipsizingTextView labelText;
    /**
     * Reused between passes; only its model reference changes.
     */
    private PublicGroupSearchCreateBinding.SearchCreateClickRunnable mViewModelRetryAndroidViewViewOnClickListener;
    private final RelativeLayout mboundView0;
    private IPublicGroupSuggestionItemViewModel viewModel;

    private PublicGroupSearchCreateBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the RelativeLayout root, 1 the label and 2 the icon.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, PublicGroupSearchCreateBinding.sIncludes, PublicGroupSearchCreateBinding.sViewsWithIds);
        this.iconView = (ImageView) bindings[2];
        this.labelText = (EllipsizingTextView) bindings[1];
        this.labelText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Starts null, so a pass with a null model binds no click handler.
        PublicGroupSearchCreateBinding.SearchCreateClickRunnable clickRunnable = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IPublicGroupSuggestionItemViewModel item = this.viewModel;
        Observable<Boolean> loadingStream;
        String description;
        // The model is read only when a dirty bit is set and the model is non-null. Otherwise
        // description and the loading stream stay null.
        if((dirtyFlags & 3) != 0 && item != null) {
            loadingStream = item.isLoadingStream();
            description = item.getDescription();
            PublicGroupSearchCreateBinding.SearchCreateClickRunnable runnable;
            if(this.mViewModelRetryAndroidViewViewOnClickListener == null) {
                runnable = new PublicGroupSearchCreateBinding.SearchCreateClickRunnable();
                this.mViewModelRetryAndroidViewViewOnClickListener = runnable;
            }
            else {
                runnable = this.mViewModelRetryAndroidViewViewOnClickListener;
            }

            // The item is non-null here, so withViewModel returns the cached runnable.
            clickRunnable = runnable.withViewModel(item);
        }
        else {
            description = null;
            loadingStream = null;
        }

        if((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelText, ((CharSequence)description));
            // The click handler and the loading-driven visibility both target the root, so the
            // stream shows or hides the whole clickable row.
            BindingAdapters.bindOnClick(this.mboundView0, clickRunnable);
            BindingAdapters.bindGoneVisibility(this.mboundView0, loadingStream);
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

    public static PublicGroupSearchCreateBinding bind(View view, DataBindingComponent component) {
        // Throws unless the root tag is exactly this layout's tag.
        if(!"layout/list_entry_public_group_search_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new PublicGroupSearchCreateBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            case 14: {
                // Goes through setViewModel, so both entry points raise the same dirty bit and
                // notify the same id.
                this.setViewModel(((IPublicGroupSuggestionItemViewModel)value));
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Stores the model before raising bit 0, so the next pass reads it; then notifies id 14 and
     * requests a rebind.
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
     * Click handler for the row; run calls onRetry on the model last given to withViewModel.
     */
    public static final class SearchCreateClickRunnable implements Runnable {
        private IPublicGroupSuggestionItemViewModel viewModel;

        public SearchCreateClickRunnable() {
            super();
        }

        // Returns null when no view model is set.
        public final PublicGroupSearchCreateBinding.SearchCreateClickRunnable withViewModel(IPublicGroupSuggestionItemViewModel value) {
            this.viewModel = value;
            // A null value returns null, so no click handler is bound, while the instance is still
            // kept for reuse.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            // Reached through bindOnClick only after withViewModel returned this, which happens
            // only for a non-null model.
            this.viewModel.onRetry();
        }
    }

}
