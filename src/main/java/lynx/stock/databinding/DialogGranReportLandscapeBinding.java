package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.ChatHeaderViewModel;

/**
 * Landscape form of the report dialog. It binds the same ChatHeaderViewModel values to the same
 * views, but has no report body view.
 */
public final class DialogGranReportLandscapeBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is found by binding tag; nothing is looked up by id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.LinearLayout optionOneLayout;
    public final lynx.stock.widget.RobotoTextView optionOneText;
    public final android.widget.LinearLayout optionTwoLayout;
    public final lynx.stock.widget.RobotoTextView optionTwoText;
    public final android.widget.LinearLayout optionThreeLayout;
    public final lynx.stock.widget.RobotoTextView optionThreeText;
    public final android.widget.LinearLayout optionFourLayout;
    public final lynx.stock.widget.RobotoTextView optionFourText;
    private final android.widget.ScrollView scrollView;
    public final android.widget.RadioButton radioOne;
    public final android.widget.RadioButton radioTwo;
    public final android.widget.RadioButton radioThree;
    // variables
    private ChatHeaderViewModel viewModel;
    // listeners
    private ActionT actionT;
    private ActionW actionW;
    private ActionX actionX;
    private ActionY actionY;

    private DialogGranReportLandscapeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, 0 to 12. They use the same indexes as the portrait binding, which has
        // one extra slot for its body.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[12];
        this.checkBox.setTag(null);
        // Indexes follow layout order: the option one row is at 10 and 11, after the radio buttons
        // at 3, 6 and 9.
        this.optionOneLayout = (android.widget.LinearLayout) bindings[10];
        this.optionOneLayout.setTag(null);
        this.optionOneText = (lynx.stock.widget.RobotoTextView) bindings[11];
        this.optionOneText.setTag(null);
        this.optionTwoLayout = (android.widget.LinearLayout) bindings[1];
        this.optionTwoLayout.setTag(null);
        this.optionTwoText = (lynx.stock.widget.RobotoTextView) bindings[2];
        this.optionTwoText.setTag(null);
        this.optionThreeLayout = (android.widget.LinearLayout) bindings[4];
        this.optionThreeLayout.setTag(null);
        this.optionThreeText = (lynx.stock.widget.RobotoTextView) bindings[5];
        this.optionThreeText.setTag(null);
        this.optionFourLayout = (android.widget.LinearLayout) bindings[7];
        this.optionFourLayout.setTag(null);
        this.optionFourText = (lynx.stock.widget.RobotoTextView) bindings[8];
        this.optionFourText.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.radioOne = (android.widget.RadioButton) bindings[3];
        this.radioOne.setTag(null);
        this.radioTwo = (android.widget.RadioButton) bindings[6];
        this.radioTwo.setTag(null);
        this.radioThree = (android.widget.RadioButton) bindings[9];
        this.radioThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 2 keeps only the full-rebind bit, which alone passes the 0x3
                // checks below.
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
                    setViewModel((ChatHeaderViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0, notifies property 14 and requests a rebind. Passing null clears every bound
     * value on the next pass.
     */
    public void setViewModel(ChatHeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so changes made during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        rx.Observable<Boolean> viewModelObserveMuted = null;
        rx.Observable<Boolean> viewModelObserveOnline = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelUsername = null;
        rx.Observable<Boolean> viewModelObserveTyping = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelIsMutedBoolean0 = false;
        ChatHeaderViewModel viewModel = this.viewModel;
        boolean viewModelIsMuted = false;
        rx.Observable<Boolean> viewModelObserveBlocked = null;
        ActionY viewModelOnChatOpenedAndroidViewViewOnClick = null;
        ActionX viewModelOnHeaderClickedAndroidViewViewOnClick = null;
        ActionW viewModelOnMoreClickedAndroidViewViewOnClick = null;
        ActionT viewModelOnBackPressedAndroidViewViewOnClick = null;

        // Either bit triggers a full re-read. No finer dirty bits exist, so one view model change
        // rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no view model, all strings and Observable values stay null, isMuted stays false
                // and the action holders are left untouched.
                if (viewModel != null) {
                    // read viewModel.observeBlocked
                    viewModelObserveBlocked = viewModel.observeBlocked();
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel::onChatOpened
                    viewModelOnChatOpenedAndroidViewViewOnClick = (((actionY == null) ? (actionY = new ActionY()) : actionY).setViewModel(viewModel));
                    // read viewModel.observeOnline
                    viewModelObserveOnline = viewModel.observeOnline();
                    // read viewModel.isMuted()
                    viewModelIsMuted = viewModel.isMuted();
                    // read viewModel.observeMuted
                    viewModelObserveMuted = viewModel.observeMuted();
                    // read viewModel::onHeaderClicked
                    viewModelOnHeaderClickedAndroidViewViewOnClick = (((actionX == null) ? (actionX = new ActionX()) : actionX).setViewModel(viewModel));
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.observeTyping
                    viewModelObserveTyping = viewModel.observeTyping();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel::onMoreClicked
                    viewModelOnMoreClickedAndroidViewViewOnClick = (((actionW == null) ? (actionW = new ActionW()) : actionW).setViewModel(viewModel));
                    // read viewModel::onBackPressed
                    viewModelOnBackPressedAndroidViewViewOnClick = (((actionT == null) ? (actionT = new ActionT()) : actionT).setViewModel(viewModel));
                }


                // read !viewModel.isMuted()
                viewModelIsMutedBoolean0 = !viewModelIsMuted;
        }
        // Every adapter runs in one pass after all reads, so all views reflect the same view
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindChecked(this.checkBox, viewModelObserveTyping);
            com.fenterex.util.BindingAdapters.bindOnClick(this.checkBox, viewModelOnBackPressedAndroidViewViewOnClick);
            // The row is visible when not muted. isMuted true gives false and hides it; isMuted
            // false, or no view model, gives true and shows it.
            com.fenterex.util.BindingAdapters.bindVisibility(this.optionOneLayout, viewModelIsMutedBoolean0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneText, viewModelUsername);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionTwoLayout, viewModelOnMoreClickedAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoText, viewModelSubtitle);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionThreeLayout, viewModelOnHeaderClickedAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionThreeText, viewModelStatus);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionFourLayout, viewModelOnChatOpenedAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionFourText, viewModelTitle);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioOne, viewModelObserveOnline);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioTwo, viewModelObserveBlocked);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioThree, viewModelObserveMuted);
        }
    }

    public static DialogGranReportLandscapeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_kik_gran_report_landscape_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGranReportLandscapeBinding(bindingComponent, view);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runnable around onBackPressed. A null view model yields null, so no wrapper without a target
     * reaches a view.
     */
    public static final class ActionT implements Runnable{
        private ChatHeaderViewModel value;
        public ActionT setViewModel(ChatHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Non-null here, since a view only receives this instance when setViewModel returned
            // it.
            this.value.onBackPressed();
        }
    }
    /**
     * Same pattern as ActionT, calling onMoreClicked.
     */
    public static final class ActionW implements Runnable{
        private ChatHeaderViewModel value;
        public ActionW setViewModel(ChatHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onMoreClicked();
        }
    }
    /**
     * Same pattern as ActionT, calling onHeaderClicked.
     */
    public static final class ActionX implements Runnable{
        private ChatHeaderViewModel value;
        public ActionX setViewModel(ChatHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onHeaderClicked();
        }
    }
    /**
     * Same pattern as ActionT, calling onChatOpened.
     */
    public static final class ActionY implements Runnable{
        private ChatHeaderViewModel value;
        public ActionY setViewModel(ChatHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onChatOpened();
        }
    }
}
