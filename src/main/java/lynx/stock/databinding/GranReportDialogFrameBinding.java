/*
 * Wraps a frame that contains two included dialog layouts, and forwards one view model to both
 * child bindings. Because the includes are registered statically, mapBindings returns the child
 * bindings at indexes 1 and 2, and the constructor adopts them with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each also act on both children, so the
 * frame counts as pending while either child has work. Changes the children report arrive through
 * onFieldChange as local fields 0 and 1.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root frame holding two included dialog bindings, portrait and landscape. Both receive the same
 * ReportViewModel.
 */
public final class GranReportDialogFrameBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES;
    static {
        // Sized for the three binding slots. The setIncludes call on slot 0, the root frame, lists
        // the include tags, their slot indexes 1 and 2, and their layout resources, all in
        // matching order.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"dialog_kik_gran_report", "dialog_kik_gran_report_landscape"},
            new int[] {1, 2},
            new int[] {lynx.stock.R.layout.dialog_kik_gran_report,
                lynx.stock.R.layout.dialog_kik_gran_report_landscape});
    }
    private static final SparseIntArray SPARSE_INDEXES = null;
    public final lynx.stock.databinding.DialogGranReportBinding reportDialog;
    
    public final lynx.stock.databinding.DialogGranReportLandscapeBinding reportDialogLandscape;
    public final FrameLayout rootFrame;
    private lynx.stock.chat.vm.ReportViewModel viewModel;

    private GranReportDialogFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed local fields, which onFieldChange later tells apart by
        // localFieldId.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INDEXES);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.reportDialogLandscape = (lynx.stock.databinding.DialogGranReportLandscapeBinding) bindings[2];
        // Registers the landscape binding as a child of this one.
        setContainedBinding(this.reportDialogLandscape);
        this.reportDialog = (lynx.stock.databinding.DialogGranReportBinding) bindings[1];
        setContainedBinding(this.reportDialog);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set. Mask 0xc in executeBindings covers it, so the
                // view model is pushed to both children again.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full invalidate rebinds every view in both
        // dialogs, not just the frame.
        reportDialog.invalidateAll();
        reportDialogLandscape.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child has some, even when this binding's own flags are
        // clear.
        if (reportDialog.hasPendingBindings()) {
            return true;
        }
        if (reportDialogLandscape.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((lynx.stock.chat.vm.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.chat.vm.ReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is the bit executeBindings tests before pushing the view model into the
            // children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the two local field ids has its own handler and dirty bit. Any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstInclude(fieldId);
            case 1 :
                return onChangeSecondInclude(fieldId);
        }
        return false;
    }
    private boolean onChangeFirstInclude(int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change. Other field ids return false and leave the bits
            // untouched.
            case 0: {
                synchronized(this) {
                        // executeBindings does not test bit 0x1. Returning true reports the change
                        // as handled, and the children run on every pass anyway.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondInclude(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.ReportViewModel viewModel = this.viewModel;
        // For example, setViewModel gives 0x4, and 0x4 & 0xc is nonzero, so both children get the
        // view model. A child-only change of 0x1 fails the mask, so the view model is not pushed
        // again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.reportDialogLandscape.setViewModel(viewModel);
            this.reportDialog.setViewModel(viewModel);
        }


        // Both children run on every pass whatever the flags, so their own pending work is flushed
        // together with the parent's.
        executeBindingsOn(reportDialog);
        executeBindingsOn(reportDialogLandscape);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): local field 0 changed
        flag 1 (0x2L): local field 1 changed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
    public static GranReportDialogFrameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this exact layout tag throws instead of being bound.
        if (!"layout/gran_report_dialog_frame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GranReportDialogFrameBinding(bindingComponent, view);
    }
}
