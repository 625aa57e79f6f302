/*
 * Binds a call-to-action card to a PublicGroupsCallToActionStyle, which supplies plain values
 * (resource ids, colours and strings) rather than observables. A click on the card root runs tap
 * on the style, and a click on the close icon runs dismiss. Each click goes through its own cached
 * Runnable, which is pointed at the style on every pass where the style is non-null. Bit 0x1 marks
 * a new style and 0x2 a full rebind, and either one sends the pass through the same reads and view
 * updates.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lynx.stock.chat.vm.conversations.calltoaction.PublicGroupsCallToActionStyle;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.ShownMetricFrameLayout;

public final class PublicGroupCallToActionCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView badgeIcon;
    public final ImageView icon;
    public final RobotoTextView subtitle;
    private PublicGroupsCallToActionStyle mViewModel;
    private long mDirtyFlags = -1;
    /**
     * Dismiss runnable bound to the close icon. It is created once and reused.
     */
    private CallToActionFirstRunnable mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom;
    /**
     * Tap runnable bound to the card root. It is created once and reused.
     */
    private CallToActionSecondRunnable mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom;
    private final ShownMetricFrameLayout mboundView0;
    public final RelativeLayout container;
    private final RobotoTextView title;

    private PublicGroupCallToActionCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot order: 0 root, 1 container, 2 badge icon, 3 subtitle, 4 title, 5 close icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[5];
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.mboundView0 = (ShownMetricFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (RobotoTextView) bindings[4];
        this.title.setTag(null);
        this.badgeIcon = (ImageView) bindings[2];
        this.badgeIcon.setTag(null);
        this.subtitle = (RobotoTextView) bindings[3];
        this.subtitle.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 14 sets the style. This class has no separate setter, so callers go through
            // setVariable.
            case 14:
                this.mViewModel = (PublicGroupsCallToActionStyle) variable;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a style set while this pass runs schedules
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // With a null style the ints stay 0 and the strings null. 0 is then passed to
        // setImageResource, setBackgroundResource and setTextColor, and a colour of 0 is fully
        // transparent.
        int viewModelBackgroundResource = 0;
        java.lang.String viewModelDescription = null;
        lynx.stock.databinding.PublicGroupCallToActionCellBinding.CallToActionFirstRunnable lynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom = null;
        int viewModelCloseIconResource = 0;
        int viewModelTextColor = 0;
        PublicGroupsCallToActionStyle viewModel = mViewModel;
        int viewModelSecondaryTextColor = 0;
        int viewModelIconResource = 0;
        lynx.stock.databinding.PublicGroupCallToActionCellBinding.CallToActionSecondRunnable lynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if(viewModel != null) {
                    // read viewModel.iconResource
                    viewModelIconResource = viewModel.getIconResource();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();

                    // Lazily created on the first pass with a non-null style, then retargeted each
                    // pass.
                    if (mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom == null) {
                        mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom = new CallToActionFirstRunnable();
                    }
                    mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom.withViewModel(viewModel);

                    lynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom = mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom;
                    // read viewModel.closeIconResource
                    viewModelCloseIconResource = viewModel.getCloseIconResource();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.secondaryTextColor
                    viewModelSecondaryTextColor = viewModel.getSecondaryTextColor();
                    // read viewModel.backgroundResource
                    viewModelBackgroundResource = viewModel.getBackgroundResource();

                    if (mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom == null) {
                        mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom = new CallToActionSecondRunnable();
                    }
                    mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom.withViewModel(viewModel);

                    lynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom = mLynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom;
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindOnClick(this.icon, (lynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleDismissAndroidViewViewOnClickCom));
            // The close icon shows the style's close icon resource, and its click dismisses.
            this.icon.setImageResource(viewModelCloseIconResource);
            this.container.setBackgroundResource(viewModelBackgroundResource);
            // A click anywhere on the root card calls tap. The close icon lies inside the root
            // with its own dismiss handler.
            com.fenterex.util.BindingAdapters.bindOnClick(this.mboundView0, (lynxStockChatVmConversationsCalltoactionPublicGroupsCallToActionStyleTapAndroidViewViewOnClickCom));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // The title takes the secondary text colour. The subtitle below takes textColor
            // together with the description.
            this.title.setTextColor(viewModelSecondaryTextColor);
            // badgeIcon shows the style's main icon resource, separate from the close icon image.
            this.badgeIcon.setImageResource(viewModelIconResource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelDescription);
            this.subtitle.setTextColor(viewModelTextColor);
        }
    }

    public static PublicGroupCallToActionCellBinding bind(
            View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts, and a null tag also throws.
        if (!"layout/public_group_call_to_action_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupCallToActionCellBinding(bindingComponent, view);
    }
    /**
     * Calls tap on the stored style when the card is clicked.
     */
    public static final class CallToActionSecondRunnable implements Runnable {
        private PublicGroupsCallToActionStyle value;
        public CallToActionSecondRunnable withViewModel(PublicGroupsCallToActionStyle value) {
            this.value = value;
            // Null in means null out, so a missing style yields no click action. The field is
            // still overwritten.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.tap();
        }
    }
    /**
     * Calls dismiss on the stored style when the close icon is clicked.
     */
    public static final class CallToActionFirstRunnable implements Runnable {
        private PublicGroupsCallToActionStyle value;
        public CallToActionFirstRunnable withViewModel(PublicGroupsCallToActionStyle value) {
            this.value = value;
            // Same contract as the tap runnable: it returns null for a null style and otherwise
            // returns itself.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.dismiss();
        }
    }
}
