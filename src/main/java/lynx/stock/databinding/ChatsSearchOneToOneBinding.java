/*
 * Binds a one-to-one chat search result row, whose LinearLayout root holds two included layouts:
 * an individual-contact row and a divider pair, each with its own child binding. The only
 * variable, id 14, holds a contact search result. Setting it marks dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2 and also invalidates both children. executeBindings
 * passes the current view model to both children and then runs their pending bindings, so this row
 * sets nothing on views itself.
 */
package lynx.stock.databinding;

import android.view.View;

import lynx.stock.R;

public final class ChatsSearchOneToOneBinding extends android.databinding.ViewDataBinding {
    /**
     * Three slots: index 0 is the root, and indexes 1 and 2 are the two includes registered in the
     * static block.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray viewIdMap = null;
    static {
        includedLayouts.setIncludes(0,
                new String[] {"chats_search_individual", "chats_search_divider"},
                new int[] {1, 2},
                new int[] {R.layout.chats_search_individual, R.layout.chats_search_divider});

    }
    // views
    private final lynx.stock.databinding.ChatsSearchIndividualBinding individualBinding;
    private final android.widget.LinearLayout root;
    private final lynx.stock.databinding.DividerPairBinding dividerBinding;
    // variables
    private lynx.stock.chat.vm.chats.search.IChatSearchResultContact viewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. Starting at -1
     * sets every bit, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    private ChatsSearchOneToOneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.individualBinding = (lynx.stock.databinding.ChatsSearchIndividualBinding) bindings[1];
        setContainedBinding(this.individualBinding);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.dividerBinding = (lynx.stock.databinding.DividerPairBinding) bindings[2];
        setContainedBinding(this.dividerBinding);
        setRootTag(root);
        // Makes the first executeBindings pass the view model to both children, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 is replaced;
                // executeBindings tests both bits together, so the pass still happens.
                mDirtyFlags = 0x2L;
        }
        individualBinding.invalidateAll();
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, and the children are only asked when
            // nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (individualBinding.hasPendingBindings()) {
            return true;
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 14 is accepted. Any other id returns false and leaves the model and
            // the flags untouched; a value of another type fails at the cast.
            case 14 :
                this.viewModel = (lynx.stock.chat.vm.chats.search.IChatSearchResultContact) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor got zero), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setVariable that lands after this point
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        lynx.stock.chat.vm.chats.search.IChatSearchResultContact viewModel = this.viewModel;

        // Example: after setVariable alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // children get the model. After an idle pass the flags are 0 and the children keep their
        // model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.individualBinding.setViewModel(viewModel);
            dividerBinding.setViewModel(viewModel);
        }
        // Children run on every pass, even when nothing here was dirty, so their own pending
        // changes still flush.
        executeBindingsOn(individualBinding);
        executeBindingsOn(dividerBinding);
    }

    public static ChatsSearchOneToOneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, a null tag included, gets a
        // RuntimeException that shows the tag.
        if ("layout/chats_search_one_to_one_0".equals(view.getTag())) {
            return new ChatsSearchOneToOneBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
