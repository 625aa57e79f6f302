/*
 * Binds the bio section of a profile editing screen to an EditProfileViewModel. The container's
 * visibility, the label's text and visibility, and the expandable bio view's visibility all come
 * from the model's streams, and the bio view is also handed the model itself. Bit 0x1 marks a new
 * model and 0x2 a full invalidate, and executeBindings runs when either is set.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import lynx.stock.chat.view.BioExpandableView;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.widget.RobotoTextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

public final class LayoutBioBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * All three views carry binding tags, so no id map is needed.
     */
    private static final SparseIntArray noViewIds = null;
    private EditProfileViewModel viewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    public final BioExpandableView bioView;
    private final FrameLayout bioContainer;
    private final RobotoTextView bioLabel;

    private LayoutBioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, noViewIds);
        this.bioView = (BioExpandableView) bindings[1];
        this.bioView.setTag(null);
        this.bioContainer = (FrameLayout) bindings[0];
        this.bioContainer.setTag(null);
        this.bioLabel = (RobotoTextView) bindings[2];
        this.bioLabel.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are bound before any model is set.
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
            case 14:
                // Id 14 goes through setViewModel, the same path a direct caller uses; any other
                // id returns false.
                setViewModel((EditProfileViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
        // The model is stored outside the lock; only the flag update is synchronized.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<Boolean> viewModelBioViewVisible = null;
        Observable<Boolean> viewModelBioLabelVisible = null;
        Observable<Boolean> bioContainerVisible = null;
        Observable<Boolean> viewModelBioSectionHidden = null;
        Observable<String> viewModelBioLabelText = null;
        EditProfileViewModel viewModel = this.viewModel;

        // Example: after setViewModel the flags are 0x1 and 0x1 & 0x3 is 1, so this block runs;
        // after invalidateAll, 0x2 & 0x3 is 2, so it runs as well.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, all four streams stay null.
                if (viewModel != null) {
                    viewModelBioLabelVisible = viewModel.isBioLabelVisible();
                    viewModelBioLabelText = viewModel.getBioLabelText();
                    viewModelBioSectionHidden = viewModel.isBioSectionHidden();
                    viewModelBioViewVisible = viewModel.isBioViewVisible();
                }

                // The container is shown when the section is not hidden. This is the only inverted
                // value here, and it is computed even when the model is null.
                bioContainerVisible = ObservableUtils.not(viewModelBioSectionHidden);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindGoneVisibility(this.bioView, viewModelBioViewVisible);
            // The bio view receives the raw model on every pass, null included. It is the only
            // view given the model rather than a stream.
            this.bioView.setViewModel(viewModel);
            BindingAdapters.bindGoneVisibility(this.bioContainer, bioContainerVisible);
            BindingAdapters.bindText(this.bioLabel, viewModelBioLabelText);
            BindingAdapters.bindGoneVisibility(this.bioLabel, viewModelBioLabelVisible);
        }
    }

    public static LayoutBioBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws a RuntimeException.
        if (!"layout/layout_bio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBioBinding(bindingComponent, view);
    }
}
