/*
 * Binds one dialog row to an IDialogOptionViewModel: the title text, the radio button's checked
 * state from the model's Boolean observable, and a click listener on the row container. Setting
 * the model through setVariable marks dirty bit 1 and asks for a rebind, while invalidateAll marks
 * bit 2. executeBindings later takes and clears the dirty bits under the binding's lock and, if
 * either bit is set, pulls the title, observable and click action from the model and pushes them
 * onto the three views. Instances come only from bind, which checks the root view's layout tag
 * first.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.IDialogOptionViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

/**
 * Binding for a dialog row with a title and a radio button. Clicking the row container selects
 * the bound IDialogOptionViewModel.
 */
public final class DialogRadioOptionBinding extends ViewDataBinding  {

    /**
     * Both null: mapBindings gets no included layouts and no id table, only the count of three
     * bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout container;
    private final RobotoTextView titleView;
    private final RadioButton radioButton;
    /**
     * Created on the first rebind that has a model and reused afterwards, so the container keeps
     * one listener object that is re-pointed at each new model.
     */
    private SelectRunnable selectRunnable;
    private IDialogOptionViewModel viewModel;

    /**
     * Bit 1 means the model changed, bit 2 means a full invalidate; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    private DialogRadioOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (RobotoTextView) bindings[1];
        this.titleView.setTag(null);
        this.radioButton = (RadioButton) bindings[2];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 2 instead of ORing it in, so a pending bit 1 is dropped; that is harmless because
     * executeBindings treats bits 1 and 2 alike.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only variable id 14 is accepted; any other id returns false and changes nothing. A value
     * that is not an IDialogOptionViewModel fails the cast with ClassCastException. Example: after
     * invalidateAll the flags are 2, and this ORs in 1 to give 3.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                this.viewModel = (IDialogOptionViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 1L;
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
        // Snapshot and reset happen under one lock, so a model set after this point sets its bit
        // again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Boolean> viewModelCheckedObservable = null;
        IDialogOptionViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        lynx.stock.databinding.DialogRadioOptionBinding.SelectRunnable viewModelSelectRowAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        // Mask 3 covers both the model bit and the invalidate bit. With a null model the listener,
        // title and observable stay null, and the three views are given nulls.
        if ((dirtyFlags & 3) != 0) {
                    if (viewModel != null) {
                                if (selectRunnable == null) {
                                    selectRunnable = new SelectRunnable();
                                }
                                viewModelSelectRowAndroidViewViewOnClickAndroidViewViewOnClickListener = selectRunnable.setViewModel(viewModel);
                        viewModelCheckedObservable = viewModel.getCheckedObservable();
                        viewModelTitle = viewModel.getTitle();
                    }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindOnClick(this.container, viewModelSelectRowAndroidViewViewOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            com.fenterex.util.BindingAdapters.bindChecked(this.radioButton, viewModelCheckedObservable);
        }
    }
    public static DialogRadioOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, reporting the actual tag in the
        // exception message.
        if (!"layout/dialog_radio_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRadioOptionBinding(bindingComponent, view);
    }
    
    /**
     * Click action that selects the model. The binding only hands it out after a non-null model
     * has been set.
     */
    public static final class SelectRunnable implements Runnable {
        private IDialogOptionViewModel value;
    
        @Override
        public void run() {

            value.select();
        }
    
        public lynx.stock.databinding.DialogRadioOptionBinding.SelectRunnable setViewModel(IDialogOptionViewModel value) {
            this.value = value;
            // Returns null for a null model, so the binding never hands out a runnable that has
            // nothing to select.
            return this.value == null ? null : this;
        }
    }
}
