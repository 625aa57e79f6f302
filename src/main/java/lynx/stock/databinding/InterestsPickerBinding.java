/*
 * Binds a selectable-list view model to a picker with a title label, a flow layout of pill views
 * and an included back-button layout. Setting the model sets a dirty bit and schedules a rebind.
 * executeBindings then binds the title's enabled state to the model's selected stream and makes a
 * title click clear the selection through a cached runnable. It also rebuilds the pills from
 * scratch, one child binding per item. The nested back-button binding is invalidated, checked and
 * executed with this one.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import lynx.stock.R;
import lynx.stock.widget.RobotoTextView;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;

public final class InterestsPickerBinding extends ViewDataBinding  {

    /**
     * There are five slots: the back-button layout is included inside the view in slot 1 and its
     * binding lands in slot 4; with no id table, every other view is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"kik_back_button"},
            new int[] {4},
            new int[] { R.layout.kik_back_button});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout pillContainer;
    private final KikBackButtonBinding backButton;
    private final RobotoTextView titleText;
    private final FlowLayout pillLayout;
    public final LinearLayout contentLayout;
    // variables
    private lynx.stock.chat.vm.SelectableListViewModel mInterestsViewModel;
    // listeners
    private InterestsRunnable mInterestsViewModelClearSelectionAndroidViewViewOnClickListener;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * super gets zero observed fields, so onFieldChange has nothing to route and returns false;
     * the closing invalidateAll sets the full-rebind bit, so the first pass builds the pills.
     */
    private InterestsPickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.pillContainer = (LinearLayout) bindings[0];
        this.pillContainer.setTag(null);
        this.backButton = (KikBackButtonBinding) bindings[4];
        setContainedBinding(this.backButton);
        this.titleText = (RobotoTextView) bindings[2];
        this.titleText.setTag(null);
        this.pillLayout = (FlowLayout) bindings[3];
        this.pillLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included back button means hasPendingBindings also reports its work
        // until the nested pass runs.
        backButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14 :
                setInterestsViewModel((lynx.stock.chat.vm.SelectableListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInterestsViewModel(lynx.stock.chat.vm.SelectableListViewModel interestsViewModel) {
        this.mInterestsViewModel = interestsViewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Observable<Boolean> interestsViewModelCanClearSelection = null;
        boolean interestsViewModelJavaLangObjectNotNull = false;
        InterestsRunnable interestsViewModelClearSelectionAndroidViewViewOnClickListener = null;
        lynx.stock.chat.vm.SelectableListViewModel interestsViewModel = mInterestsViewModel;


        // Under mask 0x3, a new model (bit 0x1) and a full rebind (bit 0x2) take the same path;
        // flags of 0 skip every view update and only run the nested binding.
        interestsViewModelJavaLangObjectNotNull = (dirtyFlags & 0x3L) != 0 && (interestsViewModel) != (null);
        if ((dirtyFlags & 0x3L) != 0) {


            if (interestsViewModelJavaLangObjectNotNull) {
                    // One InterestsRunnable is created on first use and pointed at the current
                    // model each pass; with a null model, both it and the selected stream stay
                    // null.
                    interestsViewModelClearSelectionAndroidViewViewOnClickListener = ((mInterestsViewModelClearSelectionAndroidViewViewOnClickListener == null) ? (mInterestsViewModelClearSelectionAndroidViewViewOnClickListener = new InterestsRunnable()) : mInterestsViewModelClearSelectionAndroidViewViewOnClickListener).setInterests(interestsViewModel);


                        interestsViewModelCanClearSelection = interestsViewModel.getSelectedObservable();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindEnabled(this.titleText, interestsViewModelCanClearSelection);
            com.fenterex.util.BindingAdapters.bindOnClick(this.titleText, interestsViewModelClearSelectionAndroidViewViewOnClickListener);

            // inflate one pill per item of the view model
            FlowLayout pillLayout = this.pillLayout;
            LayoutInflater inflater = LayoutInflater.from(pillLayout.getContext());
            // Clearing first keeps the number of pills equal to the item count; otherwise each
            // rebind would append another full set. A null model leaves the layout empty.
            pillLayout.removeAllViews();
            if (interestsViewModel != null) {
                // getCount is read on each loop test, and items 0 to count minus one are fetched
                // in order; a count of 3 inflates three pills in item order.
                for (int i = 0; i < interestsViewModel.getCount(); i++) {
                    lynx.stock.chat.vm.SelectableItemViewModel item = interestsViewModel.getItem(i);
                    // With attachToParent false, the layout parameters come from pillLayout, but
                    // the view is added only after its model has been set.
                    InterestsListPillItemBinding itemBinding = (InterestsListPillItemBinding) DataBindingUtil.inflate(inflater, R.layout.interests_list_pill_item, pillLayout, false);
                    itemBinding.setViewModel(item);
                    pillLayout.addView(itemBinding.getRoot());
                }
            }
        }
        executeBindingsOn(backButton);
    }
    public static InterestsPickerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a string ending in the layout file name
        if (!"layout/fragment_interests_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterestsPickerBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static final class InterestsRunnable implements Runnable{
        private lynx.stock.chat.vm.SelectableListViewModel value;
        @Override
        public void run() {
            value.clearSelection();
        }

        /**
         * Returns this runnable only for a non-null model, so a null model yields a null listener
         * instead of one that would call clearSelection on nothing.
         */
        public InterestsRunnable setInterests(lynx.stock.chat.vm.SelectableListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
