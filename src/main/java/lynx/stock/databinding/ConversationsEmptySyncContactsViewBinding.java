/*
 * Binds an empty-state layout that invokes onHelperTapped on an EmptyViewListener when its action
 * button is clicked. The listener arrives only through setVariable with id 14, which sets bit 0 of
 * mDirtyFlags and requests a rebind. During executeBindings the listener is wrapped in a lazily
 * created EmptyViewAction, kept in clickAction and reused. That wrapper, or null when no listener
 * is set, is handed to bindOnClick. descriptionText is located by id but is not bound.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.conversations.emptyview.EmptyViewListener;

public final class ConversationsEmptySyncContactsViewBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lynx.stock.R.id.textview_description, 2);
    }
    // views
    public final android.widget.Button actionButton;
    private final android.widget.FrameLayout rootLayout;
    public final lynx.stock.widget.RobotoTextView descriptionText;
    // variables
    private EmptyViewListener viewModel;
    // listeners
    private EmptyViewAction clickAction;

    private ConversationsEmptySyncContactsViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the tagged root FrameLayout, 1 is the tagged button, and 2 is the
        // description found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (lynx.stock.widget.RobotoTextView) bindings[2];
        setRootTag(root);
        // Leaves mDirtyFlags at 2, the full-rebind bit, so the first pass runs even with no
        // listener yet and binds a null click action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        boolean variableSet = true;
            switch(variableId) {
                case 14 :
                    this.viewModel = (EmptyViewListener) variable;
                    synchronized(this) {
                        // ORing keeps a pending full rebind: flags of 2 become 3, and either bit
                        // passes the 0x3 test in executeBindings.
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(14);
                    super.requestRebind();
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a listener set while this pass runs
            // marks them again and is picked up by the next pass.
            mDirtyFlags = 0;
        }


        EmptyViewListener viewModel = this.viewModel;
        EmptyViewAction viewModelOnHelperTappedAndroidViewViewOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onHelperTapped
                    viewModelOnHelperTappedAndroidViewViewOnClick = (((clickAction == null) ? (clickAction = new EmptyViewAction()) : clickAction).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindOnClick(this.actionButton, viewModelOnHelperTappedAndroidViewViewOnClick);
        }
    }

    public static ConversationsEmptySyncContactsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/conversations_empty_sync_contacts_view_0".equals(view.getTag())) {
            // A view whose tag names any other layout, or that has no tag, is rejected before the
            // private constructor can cast its children.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationsEmptySyncContactsViewBinding(bindingComponent, view);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static final class EmptyViewAction implements Runnable{
        private EmptyViewListener value;
        public EmptyViewAction setViewModel(EmptyViewListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onHelperTapped();
        }
    }
}
