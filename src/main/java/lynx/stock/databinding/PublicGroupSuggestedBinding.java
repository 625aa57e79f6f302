/*
 * Binds a suggested public group list entry to an IPublicGroupTaggedItemViewModel. The label and
 * sub-label go into two text views, and the sub-label view's visibility flag is true only when the
 * sub-label is non-null. The two dividers follow isMulti, and the badge gets a click action that
 * calls onSelected. setVariable stores the model and sets bit 0x1, and invalidateAll sets 0x2. The
 * values come from plain getters read once per pass and are not observed, so changes inside the
 * model appear only after another setVariable or invalidateAll.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import lynx.stock.chat.vm.chats.publicgroups.IPublicGroupTaggedItemViewModel;

public final class PublicGroupSuggestedBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found only by id. All six are tagged in slots 0 to 5, so each one has its tag
     * cleared after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final lynx.stock.widget.RobotoTextView titleText;
    private final lynx.stock.widget.RobotoTextView subtitleText;
    private final android.widget.FrameLayout badgeLayout;
    private final android.view.View leftDivider;
    private final android.view.View rightDivider;
    // variables
    private IPublicGroupTaggedItemViewModel viewModel;
    private SuggestedClickRunnable viewModelClickAction;
    private long mDirtyFlags = -1L;

    private PublicGroupSuggestedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (lynx.stock.widget.RobotoTextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (lynx.stock.widget.RobotoTextView) bindings[1];
        this.subtitleText.setTag(null);
        this.badgeLayout = (android.widget.FrameLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.leftDivider = (android.view.View) bindings[4];
        this.leftDivider.setTag(null);
        this.rightDivider = (android.view.View) bindings[5];
        this.rightDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                // There is no separate setter, so the model is set only through this case. A wrong
                // type throws ClassCastException, and any id other than 14 returns false.
                this.viewModel = (IPublicGroupTaggedItemViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                break;
            default:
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubLabel = null;
        lynx.stock.chat.vm.chats.publicgroups.IPublicGroupTaggedItemViewModel viewModel = this.viewModel;
        boolean viewModelSubLabelVisible = false;
        lynx.stock.databinding.PublicGroupSuggestedBinding.SuggestedClickRunnable viewModelClickAction = null;
        java.lang.String viewModelLabel = null;
        boolean viewModelIsMulti = false;
        boolean viewModelIsNotMulti = false;

        // With a null model, both texts become null and the sub-label flag is false. isMulti is
        // also false, so the left divider gets true, the right divider gets false, and the badge
        // gets no click action.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelSubLabel = viewModel.getSubLabel();
                    viewModelLabel = viewModel.getLabel();
                    viewModelIsMulti = viewModel.isMulti();
                    // getSubLabel is called a second time for this check, so the visibility flag
                    // comes from that second call.
                    viewModelSubLabelVisible = viewModel.getSubLabel() != null;
                    // the click runnable is created once and reused across rebinds
                    viewModelClickAction = (((this.viewModelClickAction == null) ? (this.viewModelClickAction = new SuggestedClickRunnable()) : this.viewModelClickAction).setViewModel(viewModel));
                }
                viewModelIsNotMulti = !viewModelIsMulti;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubLabel);
            TextViewBindingAdapter.setText(this.titleText, viewModelLabel);

            com.fenterex.util.BindingAdapters.bindVisibility(this.subtitleText, viewModelSubLabelVisible);
            // The click action goes on badgeLayout, not on the root or the text views.
            com.fenterex.util.BindingAdapters.bindClickAction(this.badgeLayout, viewModelClickAction);
            // The dividers always get opposite values: left receives !isMulti and right receives
            // isMulti.
            com.fenterex.util.BindingAdapters.bindVisibility(this.leftDivider, viewModelIsNotMulti);
            com.fenterex.util.BindingAdapters.bindVisibility(this.rightDivider, viewModelIsMulti);
        }
    }

    public static PublicGroupSuggestedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise construction throws with the
        // tag found in the message.
        if (!"layout/list_entry_public_group_suggested_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupSuggestedBinding(bindingComponent, view);
    }

    /**
     * Reused across rebinds, so run() calls onSelected() on the last bound model. setViewModel
     * returns null for a null model, so no click action is bound.
     */
    public static final class SuggestedClickRunnable implements Runnable{
        private IPublicGroupTaggedItemViewModel value;
        public SuggestedClickRunnable setViewModel(IPublicGroupTaggedItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onSelected();
        }
    }
}
