/*
 * Binds the not found state of a username search: a LinearLayout root with a message text and an
 * icon, and no included layouts or child bindings. setViewModel, also reached through setVariable
 * id 14, stores the result and schedules a rebind. executeBindings reads the not-found message and
 * the hasError stream. It sets the message with the standard TextViewBindingAdapter and passes the
 * error stream, with the root, to bindGoneVisibility.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;

public final class ChatsSearchUsernameNotFoundBinding extends android.databinding.ViewDataBinding {
    /**
     * There are no includes, so mapBindings only uses the id map built in the static block.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap =
            new android.util.SparseIntArray();
    static {
        // The icon has no expression, so it is located by id at slot 2.
        viewIdMap.put(R.id.failed_icon, 2);

    }
    // views
    public final lynx.stock.widget.EllipsizingTextView messageView;
    public final android.widget.LinearLayout root;
    public final android.widget.ImageView iconView;
    // variables
    private lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel;
    private long mDirtyFlags = -1L;

    private ChatsSearchUsernameNotFoundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.messageView = (lynx.stock.widget.EllipsizingTextView) bindings[1];
        this.messageView.setTag(null);
        // Found by id rather than by a binding tag, so its tag is not cleared.
        this.iconView = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this binding's flags exist to mark, since it has no children.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no children, this binding's own flags alone give the answer.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // Delegates to setViewModel so both paths mark bit 0x1 and request a rebind the
                // same way.
                setViewModel((lynx.stock.chat.vm.chats.search.IUsernameSearchResult) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores a null model as well; the next pass then sends null values to the views.
     */
    public final void setViewModel(lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapped under the lock so that changes made during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.notFoundMessage
        java.lang.CharSequence viewModelNotFoundMessage = null;
        // viewModel.hasError
        rx.Observable<java.lang.Boolean> viewModelHasError = null;
        // viewModel
        lynx.stock.chat.vm.chats.search.IUsernameSearchResult viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a view model the message and the error stream both stay null.
                if (viewModel != null) {
                    // read viewModel.notFoundMessage
                    viewModelNotFoundMessage = viewModel.getNotFoundMessage();
                    // read viewModel.hasError
                    viewModelHasError = viewModel.hasError();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    com.fenterex.util.BindingAdapters.bindGoneVisibility(this.root, viewModelHasError);
                    // The message is set as a CharSequence, so a null message from an absent model
                    // is passed on as null.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelNotFoundMessage);
        }
    }

    public static ChatsSearchUsernameNotFoundBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout, a null tag included, gets a
        // RuntimeException.
        if ("layout/chats_search_username_not_found_0".equals(view.getTag())) {
            return new ChatsSearchUsernameNotFoundBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
