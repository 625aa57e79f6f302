/*
 * Wires a report dialog's option rows, radio buttons and include-history check box to a
 * ReportViewModel. setViewModel, also reached through setVariable with id 14, stores the model,
 * sets bit 0 of mDirtyFlags and requests a rebind. executeBindings clears the flags under the
 * lock, reads each text, Observable and flag from the model once, and points four lazily created
 * Runnable holders at its select and toggle methods. Clicks run those holders, and each button's
 * checked state follows the Observable the model returns, so this class keeps no selection state
 * of its own.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.ReportViewModel;

/**
 * Report dialog bound to a ReportViewModel. It has four option rows with text and click
 * actions, a check box and three radio buttons driven by Observable<Boolean> values, and a first row
 * whose visibility follows isHistoryEnabled.
 */
public final class DialogGranReportBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lynx.stock.R.id.gran_report_body, 13);
    }
    // views
    public final lynx.stock.widget.RobotoTextView reportBody;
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
     * The action holders are created on first use and then kept, so each pass retargets the same
     * objects instead of allocating new ones.
     */
    private ActionW actionW;
    private ActionX actionX;
    private ActionY actionY;

    private DialogGranReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: index 13 is reportBody, found only by id, and 0 to 12 come from tags.
        // Rows and buttons pair by index: optionTwo (1, 2) with radioOne (3), optionThree (4, 5)
        // with radioTwo (6), optionFour (7, 8) with radioThree (9), and optionOne (10, 11) with
        // checkBox (12).
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // reportBody has no expression below, so its tag is not cleared and the binding never
        // writes to it.
        this.reportBody = (lynx.stock.widget.RobotoTextView) bindings[13];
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
        // Sets the flags to 2 so the first pass binds every view even before a view model exists,
        // with null texts and null click actions.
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
                    // The cast is unchecked, so a value of another type for id 14 throws
                    // ClassCastException; any other id returns false.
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
            // Bit 0 is ORed in so a pending full rebind is kept; flags of 2 become 3, and both
            // values pass the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // notifyPropertyChanged tells observers of this binding that variable 14 changed;
        // requestRebind then schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the super constructor (count 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under one lock, so a setViewModel racing this pass marks
            // the flags again and causes another pass.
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
        // The field is read once into a local so every value below comes from the same view model,
        // even if it is replaced mid-pass.
        ReportViewModel viewModel = this.viewModel;
        boolean viewModelIsHistoryEnabled = false;
        rx.Observable<Boolean> viewModelSpamOrOffensiveSelected = null;
        ActionY viewModelSelectAbuseAndroidViewViewOnClick = null;
        ActionX viewModelSelectSpamOrOffensiveAndroidViewViewOnClick = null;
        ActionW viewModelSelectUnwantedAndroidViewViewOnClick = null;
        ActionT viewModelToggleIncludeHistoryAndroidViewViewOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // All reads, and the four reused action holders, are skipped when there is no view
                // model. Strings and Observable values then stay null and isHistoryEnabled stays false.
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

            // The check box takes its checked state from observeIncludeHistory and its click from
            // toggleIncludeHistory; optionOneLayout gets no click binding, so only the box itself
            // toggles.
            com.fenterex.util.BindingAdapters.bindChecked(this.checkBox, viewModelIncludeHistory);
            com.fenterex.util.BindingAdapters.bindOnClick(this.checkBox, viewModelToggleIncludeHistoryAndroidViewViewOnClick);
            // Shown when history is not enabled. Example: isHistoryEnabled true gives false and hides
            // the row; isHistoryEnabled false, or no view model, gives true and shows it.
            com.fenterex.util.BindingAdapters.bindVisibility(this.optionOneLayout, viewModelHistoryNotEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneText, viewModelIncludeHistoryText);
            // Each option row pairs a select action with its text; the matching radio buttons only
            // show state and get no click binding of their own.
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionTwoLayout, viewModelSelectUnwantedAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoText, viewModelUnwantedText);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionThreeLayout, viewModelSelectSpamOrOffensiveAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionThreeText, viewModelSpamOrOffensiveText);
            com.fenterex.util.BindingAdapters.bindOnClick(this.optionFourLayout, viewModelSelectAbuseAndroidViewViewOnClick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.optionFourText, viewModelAbuseText);
            // radioOne follows observeUnwantedSelected, the state of the row at optionTwoLayout,
            // so radio and row numbers are offset by one.
            com.fenterex.util.BindingAdapters.bindChecked(this.radioOne, viewModelUnwantedSelected);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioTwo, viewModelSpamOrOffensiveSelected);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioThree, viewModelAbuseSelected);
        }
    }

    public static DialogGranReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the portrait report layout passes; the landscape layout's root
        // carries its own tag and must go through DialogGranReportLandscapeBinding.bind.
        if (!"layout/dialog_kik_gran_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGranReportBinding(bindingComponent, view);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runnable handed to the check box. setViewModel stores the target and returns this, or
     * returns null for a null model so bindOnClick never gets a holder without a target; run
     * forwards to toggleIncludeHistory. ActionW, ActionX and ActionY follow this pattern.
     */
    public static final class ActionT implements Runnable{
        private ReportViewModel value;
        public ActionT setViewModel(ReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // value is whatever setViewModel last stored; executeBindings passes only a non-null
            // model, so a holder it hands out has a target.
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
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Bound to optionTwoLayout, the row whose state radioOne shows.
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
            // Bound to optionThreeLayout, the row whose state radioTwo shows.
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
            // Bound to optionFourLayout, the row whose state radioThree shows.
            this.value.selectAbuse();
        }
    }
}
