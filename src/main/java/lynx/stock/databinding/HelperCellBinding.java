/*
 * Binds a call-to-action model to a cell: clicking the icon calls dismiss on the model, and
 * clicking the whole cell container calls tap. setVariable stores the model, sets a dirty bit and
 * schedules a rebind. executeBindings then builds or reuses one runnable per click, each pointed
 * at the current model, and hands them to the on-click adapter. No layout is included and no field
 * is observed, so the state is only the model, the two cached runnables and the dirty flags.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import lynx.stock.R;
import lynx.stock.widget.RobotoTextView;

public final class HelperCellBinding extends ViewDataBinding  {

    /**
     * No layout is included, so this table is null; the three views listed by id fill slots 2 to
     * 4, and slots 0 and 1 are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cell_container, 2);
        sViewsWithIds.put(R.id.imageview_friend_helper, 3);
        sViewsWithIds.put(R.id.textview_looking_for_friends, 4);
    }
    // views
    public final ImageView iconView;
    public final android.widget.RelativeLayout rootLayout;
    public final ImageView friendHelperImage;
    private final lynx.stock.widget.ShownMetricFrameLayout cellContainer;
    public final RobotoTextView lookingForFriendsText;
    // variables
    private lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract mCallToActionViewModel;
    // listeners
    private CtaPrimaryRunnable mCallToActionViewModelDismissAndroidViewViewOnClickListener;
    private CtaSecondaryRunnable mCallToActionViewModelTapAndroidViewViewOnClickListener;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Five slots are mapped. Only the container in slot 0 and the icon in slot 1 have their
     * mapping tags cleared, because the other three are found by id. invalidateAll leaves only the
     * full-rebind bit set, so the first pass binds both listeners.
     */
    private HelperCellBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        this.friendHelperImage = (ImageView) bindings[3];
        this.cellContainer = (lynx.stock.widget.ShownMetricFrameLayout) bindings[0];
        this.cellContainer.setTag(null);
        this.lookingForFriendsText = (RobotoTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 14 is stored here directly rather than through a setter, with the same steps:
     * set bit 0x1 under the lock, notify property 14, then request a rebind. Any other id returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14 :
                this.mCallToActionViewModel = (lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract) variable;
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

        boolean callToActionViewModelJavaLangObjectNotNull = false;
        CtaPrimaryRunnable callToActionViewModelDismissAndroidViewViewOnClickListener = null;
        lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract callToActionViewModel = mCallToActionViewModel;
        CtaSecondaryRunnable callToActionViewModelTapAndroidViewViewOnClickListener = null;


        // Either the model bit or the full-rebind bit (mask 0x3) reruns the whole pass; with a
        // null model both listener locals stay null, and the adapter gets null for both views.
        callToActionViewModelJavaLangObjectNotNull = (dirtyFlags & 0x3L) != 0 && (callToActionViewModel) != (null);
        if ((dirtyFlags & 0x3L) != 0) {


            if (callToActionViewModelJavaLangObjectNotNull) {
                    // The cached dismiss runnable is created only on first use and is pointed at
                    // the current model on each pass; the tap runnable below follows the same
                    // pattern.
                    callToActionViewModelDismissAndroidViewViewOnClickListener = ((mCallToActionViewModelDismissAndroidViewViewOnClickListener == null) ? (mCallToActionViewModelDismissAndroidViewViewOnClickListener = new CtaPrimaryRunnable()) : mCallToActionViewModelDismissAndroidViewViewOnClickListener).setAction(callToActionViewModel);


                    callToActionViewModelTapAndroidViewViewOnClickListener = ((mCallToActionViewModelTapAndroidViewViewOnClickListener == null) ? (mCallToActionViewModelTapAndroidViewViewOnClickListener = new CtaSecondaryRunnable()) : mCallToActionViewModelTapAndroidViewViewOnClickListener).setAction(callToActionViewModel);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon in slot 1 is wired to dismiss, and the container in slot 0 to tap.
            com.fenterex.util.BindingAdapters.bindOnClick(this.iconView, callToActionViewModelDismissAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindOnClick(this.cellContainer, callToActionViewModelTapAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class CtaPrimaryRunnable implements Runnable{
        private lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract value;
        @Override
        public void run() {
            // setAction returns null for a null model, so a runnable with no target is never
            // passed on to the adapter from executeBindings.
            value.dismiss();
        }

        public CtaPrimaryRunnable setAction(lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static final class CtaSecondaryRunnable implements Runnable{
        private lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract value;
        @Override
        public void run() {
            // Works like the dismiss runnable, but forwards the click to tap.
            value.tap();
        }

        public CtaSecondaryRunnable setAction(lynx.stock.chat.vm.conversations.calltoaction.CallToActionContract value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Accepts only a root whose tag matches the cell layout's tag; otherwise it throws
     * RuntimeException before any mapping.
     */
    public static HelperCellBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in the layout file name
        if (!"layout/abm_helper_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelperCellBinding(bindingComponent, view);
    }
}
