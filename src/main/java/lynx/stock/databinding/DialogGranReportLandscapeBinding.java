/*
 * Drives the landscape report dialog from a ReportViewModel, following the same flow as the
 * portrait binding. setViewModel, or setVariable with id 14, stores the model, sets bit 0 of
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the flags, reads
 * all texts, Observable values and the history flag once, and retargets four cached Runnable
 * holders at the model's select and toggle methods. Check and radio states come from the
 * Observable values and clicks run the holders, so the views and the model share no other state.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.ReportViewModel;

/**
 * Landscape form of the report dialog. It binds the same ReportViewModel values to the same
 * views, but has no report body view.
 */
public final class DialogGranReportLandscapeBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so every bound view below is reached through its tag.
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
    private ReportViewModel viewModel;
    // listeners
    private ActionT actionT;
    /**
     * Cached click holders, created on the first pass that has a model and reused afterwards.
     */
    private ActionW actionW;
    private ActionX actionX;
    private ActionY actionY;

    private DialogGranReportLandscapeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, with scrollView at 0. Index pairs: the optionTwo row (1, 2) with
        // radioOne (3), optionThree (4, 5) with radioTwo (6), optionFour (7, 8) with radioThree
        // (9), and optionOne (10, 11) with checkBox (12).
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[12];
        this.checkBox.setTag(null);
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
        // Leaves the flags at 2 (bit 1), so the first pass runs before any model is set and binds
        // null texts and null click actions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // Only schedules the pass; the views change when the library runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setViewModel or
            // invalidateAll until the next pass clears the flags.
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
                    // A value for id 14 that is not a ReportViewModel fails the cast and throws;
                    // other ids return false and change nothing.
                    setViewModel((ReportViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORing in bit 0 keeps a pending full-rebind bit. Example: 2 becomes 3 and 0 becomes
            // 1, and both pass the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Schedules executeBindings instead of binding at once, so several setter calls before the
        // pass are served by one pass over the ORed flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so nothing is observed and this
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset inside the lock, so a model set during the pass raises
            // them again and gets its own pass.
            mDirtyFlags = 0;
        }

        rx.Observable<Boolean> viewModelAbuseSelected = null;
        rx.Observable<Boolean> viewModelUnwantedSelected = null;
        java.lang.String viewModelSpamOrOffensiveText = null;
        java.lang.String viewModelIncludeHistoryText = null;
        rx.Observable<Boolean> viewModelIncludeHistory = null;
        java.lang.String viewModelAbuseText = null;
        java.lang.String viewModelUnwantedText = null;
        boolean viewModelHistoryNotEnabled = false;
        // Read once so all values below come from one model, even if setViewModel replaces it
        // while this runs.
        ReportViewModel viewModel = this.viewModel;
        boolean viewModelIsHistoryEnabled = false;
        rx.Observable<Boolean> viewModelSpamOrOffensiveSelected = null;
        ActionY viewModelSelectAbuseAndroidViewViewOnClick = null;
        ActionX viewModelSelectSpamOrOffensiveAndroidViewViewOnClick = null;
        ActionW viewModelSelectUnwantedAndroidViewViewOnClick = null;
        ActionT viewModelToggleIncludeHistoryAndroidViewViewOnClick = null;

        // Any set bit, whether a model change (1) or a full rebind (2), reruns every read and
        // every adapter; no value is bound on its own.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no view model, all strings and Observable values stay null, isHistoryEnabled stays false
                // and the action holders are left untouched.
                if (viewModel != null) {
                    // read viewModel.observeSpamOrOffensiveSelected
                    viewModelSpamOrOffensiveSelected = viewModel.observeSpamOrOffensiveSelected();
                    // read viewModel.includeHistoryText
                    viewModelIncludeHistoryText = viewModel.getIncludeHistoryText();
                    // read viewModel.abuseText
                    viewModelAbuseText = viewModel.getAbuseText();
                    // read viewModel::selectAbuse
                    viewModelSelectAbuseAndroidViewViewOnClick = (((actionY == null) ? (actionY = new ActionY()) : actionY).setViewModel(viewModel));
                    // read viewModel.observeUnwantedSelected
                    viewModelUnwantedSelected = viewModel.observeUnwantedSelected();
                    // read viewModel.isHistoryEnabled()
                    viewModelIsHistoryEnabled = viewModel.isHistoryEnabled();
                    // read viewModel.observeAbuseSelected
                    viewModelAbuseSelected = viewModel.observeAbuseSelected();
                    // read viewModel::selectSpamOrOffensive
                    viewModelSelectSpamOrOffensiveAndroidViewViewOnClick = (((actionX == null) ? (actionX = new ActionX()) : actionX).setViewModel(viewModel));
                    // read viewModel.spamOrOffensiveText
                    viewModelSpamOrOffensiveText = viewModel.getSpamOrOffensiveText();
                    // read viewModel.observeIncludeHistory
                    viewModelIncludeHistory = viewModel.observeIncludeHistory();
                    // read viewModel.unwantedText
                    viewModelUnwantedText = viewModel.getUnwantedText();
                    // read viewModel::selectUnwanted
                    viewModelSelectUnwantedAndroidViewViewOnClick = (((actionW == null) ? (actionW = new ActionW()) : actionW).setViewModel(viewModel));
                    // read viewModel::toggleIncludeHistory
                    viewModelToggleIncludeHistoryAndroidViewViewOnClick = (((actionT == null) ? (actionT = new ActionT()) : actionT).setViewModel(viewModel));
                }


                // read !viewModel.isHistoryEnabled()
                viewModelHistoryNotEnabled = !viewModelIsHistoryEnabled;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The check box alone carries the include-history state and toggle; optionOneLayout
            // gets only visibility and text.
            com.fenterex.util.BindingAdapters.bindChecked(this.checkBox, viewModelIncludeHistory);
            com.fenterex.util.BindingAdapters.bindOnClick(this.checkBox, viewModelToggleIncludeHistoryAndroidViewViewOnClick);
            // The row is visible when history is not enabled. isHistoryEnabled true gives false and
            // hides it; isHistoryEnabled false, or no view model, gives true and shows it.
            com.fenterex.util.BindingAdapters.bindVisibility(this.optionOneLayout, viewModelHistoryNotEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneText, viewModelIncludeHistoryText);
            // The rows carry the click actions; the radio buttons below only mirror the Observable
            // values and have no click of their own.
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionTwoLayout, viewModelSelectUnwantedAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoText, viewModelUnwantedText);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionThreeLayout, viewModelSelectSpamOrOffensiveAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionThreeText, viewModelSpamOrOffensiveText);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionFourLayout, viewModelSelectAbuseAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionFourText, viewModelAbuseText);
            // radioOne mirrors observeUnwantedSelected, which belongs to the optionTwoLayout row,
            // so radios and rows are numbered one apart.
            com.fenterex.util.BindingAdapters.bindChecked(this.radioOne, viewModelUnwantedSelected);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioTwo, viewModelSpamOrOffensiveSelected);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioThree, viewModelAbuseSelected);
        }
    }

    public static DialogGranReportLandscapeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the landscape report layout is accepted; anything else, including
        // an untagged view, throws before the private constructor runs.
        if (!"layout/dialog_kik_gran_report_landscape_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGranReportLandscapeBinding(bindingComponent, view);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runnable around toggleIncludeHistory. A null view model yields null, so no wrapper without a target
     * reaches a view.
     */
    public static final class ActionT implements Runnable{
        private ReportViewModel value;
        public ActionT setViewModel(ReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // value holds the last model stored by setViewModel; a holder keeps its old target
            // when a later pass has no model, because setViewModel is then not called.
            this.value.toggleIncludeHistory();
        }
    }
    /**
     * Same pattern as ActionT, calling selectUnwanted.
     */
    public static final class ActionW implements Runnable{
        private ReportViewModel value;
        public ActionW setViewModel(ReportViewModel value) {
            this.value = value;
            // Same null rule: a null model returns null and leaves value null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Bound to optionTwoLayout, whose state radioOne shows.
            this.value.selectUnwanted();
        }
    }
    /**
     * Same pattern as ActionT, calling selectSpamOrOffensive.
     */
    public static final class ActionX implements Runnable{
        private ReportViewModel value;
        public ActionX setViewModel(ReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Bound to optionThreeLayout, whose state radioTwo shows.
            this.value.selectSpamOrOffensive();
        }
    }
    /**
     * Same pattern as ActionT, calling selectAbuse.
     */
    public static final class ActionY implements Runnable{
        private ReportViewModel value;
        public ActionY setViewModel(ReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Bound to optionFourLayout, whose state radioThree shows.
            this.value.selectAbuse();
        }
    }
}
