/*
 * Binds a single selectable pill, whose root view is the text view itself, to a
 * SelectableItemViewModel. The model's name becomes the text, its selected stream drives the
 * view's selected state, and a click toggles the model. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings runs the full pass when either bit is set.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.vm.SelectableItemViewModel;
import lynx.stock.widget.RobotoTextView;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

public final class InterestsListPillItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * There are no id-only views; the one bound view is found by its tag in slot 0.
     */
    private static final SparseIntArray noViewIds = null;
    private SelectableItemViewModel viewModel;
    /**
     * Created on the first pass that has a model, then reused and pointed at the current model on
     * each pass.
     */
    private PillViewModelBRunnable bCallback;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    private final RobotoTextView textView;

    private InterestsListPillItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, noViewIds);
        this.textView = (RobotoTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit; the 0x3 mask still catches 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 14 goes through setViewModel, so both entry points set the same bit and notify in
            // the same way.
            case 14:
                setViewModel((SelectableItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SelectableItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // The flags are taken and cleared atomically, so a change made during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<Boolean> viewModelIsSelectedObservable = null;
        String viewModelName = null;
        PillViewModelBRunnable viewModelBRunnableSetViewModelSelectableItemViewModel = null;
        SelectableItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // getName returns a plain string. A later name change is therefore not shown
                    // until the model is set again or the binding is invalidated.
                    viewModelName = viewModel.getName();
                    viewModelIsSelectedObservable = viewModel.isSelectedObservable();
                    if (bCallback == null) {
                        bCallback = new PillViewModelBRunnable();
                    }
                    // With a null model all three values stay null and are passed on as null.
                    viewModelBRunnableSetViewModelSelectableItemViewModel = bCallback.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelName);
            BindingAdapters.bindOnClick(this.textView, viewModelBRunnableSetViewModelSelectableItemViewModel);
            BindingAdapters.bindSelected(this.textView, viewModelIsSelectedObservable);
        }
    }

    public static InterestsListPillItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws a RuntimeException.
        if (!"layout/interests_list_pill_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterestsListPillItemBinding(bindingComponent, view);
    }
    public static final class PillViewModelBRunnable implements Runnable {
        private SelectableItemViewModel viewModel;
        /**
         * Returns itself only for a non-null model, so a missing model gives the view null rather
         * than a holder.
         */
        public PillViewModelBRunnable setViewModel(SelectableItemViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        public void run() {
                // Each click flips the model's selection.
                viewModel.toggle();
        }
    }
}
