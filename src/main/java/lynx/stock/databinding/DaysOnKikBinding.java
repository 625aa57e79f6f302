/*
 * Binds a timestamped view model onto a container and one text view. The container's
 * gone-visibility follows one observable from the model, and the text shows another after
 * ObservableUtils.asText converts it. setViewModel sets bit 0, invalidateAll replaces the flags
 * with bit 1, and executeBindings takes and clears them under the lock before pushing both values.
 * Instances come only from bindView, which checks the root's layout tag.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class DaysOnKikBinding extends ViewDataBinding {

    private final LinearLayout daysContainer;
    private final RobotoTextView daysText;
    private TimestampedViewModel viewModel;

    /**
     * Starts at -1 until the constructor's invalidateAll narrows it to bit 1.
     */
    private long dirtyFlags = -1L;


    public void setViewModel(TimestampedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Id 5, the only id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        switch (variableId) {
            case 5: {
                setViewModel((TimestampedViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    /**
     * Two binding slots: slot 0 is the container root and slot 1 is the text view.
     */
    private DaysOnKikBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray);
        daysContainer = (LinearLayout) bindings[0];
        daysContainer.setTag(null);
        daysText = (RobotoTextView) bindings[1];
        daysText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Left as a raw Observable because it first holds the view model's observable and then the result
        // of ObservableUtils.asText.
        Observable daysOnKikText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimestampedViewModel timestampedViewModel = viewModel;
        Observable<Boolean> daysOnKikVisible;
        if ((dirtyFlags & 0x3L) != 0) {
            if (timestampedViewModel != null) {
                daysOnKikVisible = timestampedViewModel.daysOnKikVisible();
                daysOnKikText = timestampedViewModel.daysOnKik();
            } else {
                daysOnKikVisible = null;
            }
            // The conversion runs outside the null check, so with no model it is given null.
            daysOnKikText = ObservableUtils.asText(daysOnKikText);
        } else {
            daysOnKikVisible = null;
        }

        // Both views are updated together whenever bit 0 or bit 1 is set.
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.bindGoneVisibility(daysContainer, daysOnKikVisible);
            BindingAdapters.bindText(daysText, daysOnKikText);
        }
    }

    public static DaysOnKikBinding bindView(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws a RuntimeException that names the tag actually found.
        if (!"layout/layout_days_on_kik_0".equals(view.getTag())) {
            throw new RuntimeException((("view tag isn't correct on view:" + view.getTag())));
        }
        return new DaysOnKikBinding(bindingComponent, view);
    }

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
}
