/*
 * Binds a bio editor view model onto a single validating input view: its error text,
 * remaining-count text, error state, validator and formatter. The remaining-count observable feeds
 * three text slots of the input (neutral, success and progress), so all three show the same count.
 * setViewModel sets bit 0, invalidateAll replaces the flags with bit 1, and executeBindings takes
 * and clears them under the lock before pushing values. Instances come only from bindView after a
 * layout tag check.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.chat.vm.chats.profile.IBioEditorViewModel;

import rx.Observable;

public final class EditBioDialogBinding extends ViewDataBinding {
    public final ValidateableInputView bioInput;
    private IBioEditorViewModel viewModel;

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with bit 1.
     */
    private long dirtyFlags = -1L;

    public void setViewModel(IBioEditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Id 14, the only id setVariable accepts.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14: {
                setViewModel((IBioEditorViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // All five start null, so with no model the input receives null observables and a null
        // validator and formatter.
        Observable<String> editBioDialogErrorText = null;
        Observable<Boolean> editBioDialogState = null;
        Observable<String> editBioDialogRemainingText = null;
        ValidateableInputView.TextValidator editBioDialogValidator = null;
        ValidateableInputView.TextFormatter editBioDialogTextFormatter = null;

        final IBioEditorViewModel bioEditorViewModel = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (bioEditorViewModel != null) {
                editBioDialogValidator = bioEditorViewModel.getInputValidator();
                editBioDialogRemainingText = bioEditorViewModel.observeRemainingCount();
                editBioDialogErrorText = bioEditorViewModel.observeErrorMessage();
                editBioDialogTextFormatter = bioEditorViewModel.getInputFormatter();
                editBioDialogState = bioEditorViewModel.observeHasError();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            ValidateableInputView.bindErrorText(bioInput, editBioDialogErrorText);
            ValidateableInputView.bindNeutralText(bioInput, editBioDialogRemainingText);
            // The same remaining-count observable is reused for the success and progress texts.
            ValidateableInputView.bindSuccessText(bioInput, editBioDialogRemainingText);
            ValidateableInputView.bindProgressText(bioInput, editBioDialogRemainingText);
            ValidateableInputView.bindErrorState(bioInput, editBioDialogState);
            // The validator and formatter are plain values, set again on every pass rather than
            // observed.
            bioInput.setValidator(editBioDialogValidator);
            bioInput.setFormatter(editBioDialogTextFormatter);
        }
    }

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    private EditBioDialogBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // One slot: the root view is itself the input view.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, includedLayouts, sparseIntArray);
        this.bioInput = (ValidateableInputView) bindings[0];
        this.bioInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static EditBioDialogBinding bindView(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws a RuntimeException that names the tag actually found.
        if (!"layout/layout_edit_bio_dialog_0".equals(view.getTag())) {
            throw new RuntimeException((("view tag isn't correct on view:" + view.getTag())));
        }
        return new EditBioDialogBinding(bindingComponent, view);
    }
}
