/*
 * Binds an empty-state layout whose action button, when clicked, calls onHelperTapped on an
 * EmptyViewListener. setVariable stores the listener, marks bit 0 of mDirtyFlags and requests a
 * rebind. executeBindings then wraps the listener in the reused EmptyViewAction holder and passes
 * it to the click adapter, or passes a null Runnable when there is no listener. The description
 * text view is exposed for callers and gets no binding here.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.conversations.emptyview.EmptyViewListener;

public final class ConversationsEmptyPublicGroupsViewBinding extends ViewDataBinding  {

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

    private ConversationsEmptyPublicGroupsViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, slot 1 is the tagged action button, and slot 2 is the
        // description text found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (lynx.stock.widget.RobotoTextView) bindings[2];
        setRootTag(root);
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
                    // This binding has no setViewModel method, so id 14 through setVariable is the
                    // only way to supply the listener; any other id returns false and changes
                    // nothing.
                    this.viewModel = (EmptyViewListener) variable;
                    synchronized(this) {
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
        // The super constructor was given zero local fields to observe, so no field change can
        // arrive, and this returns false unconditionally.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        EmptyViewListener viewModel = this.viewModel;
        EmptyViewAction viewModelOnHelperTappedAndroidViewViewOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onHelperTapped
                    viewModelOnHelperTappedAndroidViewViewOnClick = (((clickAction == null) ? (clickAction = new EmptyViewAction()) : clickAction).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindOnClick(this.actionButton, viewModelOnHelperTappedAndroidViewViewOnClick);
        }
    }

    public static ConversationsEmptyPublicGroupsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/conversations_empty_public_groups_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationsEmptyPublicGroupsViewBinding(bindingComponent, view);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static final class EmptyViewAction implements Runnable{
        private EmptyViewListener value;
        public EmptyViewAction setValue(EmptyViewListener value) {
            this.value = value;
            // Returns null for a null listener so the caller never binds a holder without a
            // target; otherwise it returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // value holds whatever the last setValue stored; executeBindings calls setValue only
            // with a non-null listener.
            this.value.onHelperTapped();
        }
    }
}
