/*
 * Binds a ChatOptionsViewModel to a settings screen with two switches, three rows, title and
 * subtitle texts and an included back button. setViewModel marks dirty bit 0x2, invalidateAll
 * marks 0x4 and also invalidates the back button, and executeBindings rebinds every bound view
 * when either bit is present. Three views are shown or hidden together from the model's
 * first-enabled stream passed through ObservableUtils.negate. Each switch is checked from its own
 * enabled stream and reports changes to a toggle callback, and the second row runs the model's
 * apply action when clicked. The back button binding is flushed at the end of every pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lynx.stock.R;
import lynx.stock.chat.vm.ChatOptionsViewModel;
import lynx.stock.widget.RobotoTextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

public final class NotificationsLayoutBinding extends ViewDataBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;

    static {
        // Twelve slots: 0 to 9 are tagged views, 10 is the back-button include placed under the
        // frame at index 1, and 11 is muteLabel, found by its id through SPARSE_IDS.
        INCLUDES =  new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1,
            new String[] {"kik_databound_back_button"}, new int[] {10},
            new int[] { R.layout.kik_databound_back_button});
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.mute_primary, 11);
    }

    public final KikDataboundBackButtonBinding backButton;

    private final LinearLayout headerLayout;

    private final FrameLayout frameContainer;

    private final LinearLayout firstRowLayout;

    private final LinearLayout secondRowLayout;

    public final RobotoTextView muteLabel;

    private final RobotoTextView titleText;

    private final LinearLayout muteRowLayout;

    private final SwitchCompat muteSwitch;

    public final RobotoTextView subtitleText;

    private final LinearLayout notifyRowLayout;

    private final SwitchCompat notifySwitch;

    private ChatOptionsViewModel viewModel;

    /**
     * Stays -1 until invalidateAll sets 0x4; isViewModel adds 0x1 and setViewModel adds 0x2.
     */
    private long dirtyFlags = -1;

    private NotificationsRunnable progressListener;

    private NotificationsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field in the superclass, which is the slot
        // onFieldChange checks as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, SPARSE_IDS);
        this.backButton = (KikDataboundBackButtonBinding) bindings[10];
        setContainedBinding(this.backButton);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.firstRowLayout = (LinearLayout) bindings[2];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (LinearLayout) bindings[3];
        this.secondRowLayout.setTag(null);
        // muteLabel is located by id, not by binding tag, so it has no tag to clear, and
        // executeBindings never updates it.
        this.muteLabel = (RobotoTextView) bindings[11];
        this.titleText = (RobotoTextView) bindings[5];
        this.titleText.setTag(null);
        this.muteRowLayout = (LinearLayout) bindings[6];
        this.muteRowLayout.setTag(null);
        this.muteSwitch = (SwitchCompat) bindings[7];
        this.muteSwitch.setTag(null);
        this.notifyRowLayout = (LinearLayout) bindings[8];
        this.notifyRowLayout.setTag(null);
        this.notifySwitch = (SwitchCompat) bindings[9];
        this.notifySwitch.setTag(null);
        this.subtitleText = (RobotoTextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the back button as well, so it is rebound together with the parent's full
        // rebind.
        backButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            switch(variableId) {
                case 14 :
                    // Routes through setViewModel, so both entry points set the same bit and
                    // request a rebind.
                    setViewModel((ChatOptionsViewModel) variable);
                break;
                default :
                    variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(ChatOptionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending 0x4 from invalidateAll; both bits fall inside the 0x6 mask that
            // executeBindings checks.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return isViewModel(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is recognised: it adds bit 0x1 and returns true. Because 0x1 lies outside
     * the 0x6 mask, that bit alone makes hasPendingBindings true, but executeBindings then only
     * flushes the back button.
     */
    private boolean isViewModel(int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        rx.functions.Action1<Boolean> viewModelOnToggleOn = null;
        Observable<Boolean> viewModelCurrentEnabledNegated = null;
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatOptionsViewModel viewModel = this.viewModel;
        NotificationsRunnable viewModelApplyViewModelApply = null;
        Observable<Boolean> viewModelThirdEnabled = null;
        Observable<Boolean> viewModelSecondEnabled = null;
        rx.functions.Action1<Boolean> viewModelOnToggleOff = null;
        Observable<String> viewModelQuery = null;

        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so this block
        // runs. After only a field change the flags are 0x1, and 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                Observable<Boolean> viewModelCurrentEnabled = null;

                if (viewModel != null) {
                    viewModelCurrentEnabled = viewModel.getFirstEnabledObservable();
                    if (progressListener == null) {
                        progressListener = new NotificationsRunnable();
                    }
                    viewModelApplyViewModelApply = progressListener.bind(viewModel);
                    viewModelThirdEnabled = viewModel.getThirdEnabledObservable();
                    viewModelSecondEnabled = viewModel.getSecondEnabledObservable();
                    viewModelOnToggleOff = viewModel.getOnToggleOff();
                    viewModelQuery = viewModel.getQueryObservable();
                    viewModelOnToggleOn = viewModel.getOnToggleOn();
                }
                // negate is called even without a view model, and it then receives a null stream.
                // Its single result drives three visibility bindings below.
                viewModelCurrentEnabledNegated = ObservableUtils.negate(viewModelCurrentEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Clicking the second row runs NotificationsRunnable, which calls apply on the
                // bound model.
                BindingAdapters.bindOnClick(this.secondRowLayout, viewModelApplyViewModelApply);
                BindingAdapters.bindGoneVisibility(this.titleText, viewModelCurrentEnabledNegated);
                BindingAdapters.bindGoneVisibility(this.muteRowLayout, viewModelCurrentEnabledNegated);
                // Each switch pairs a checked-state stream with its own callback: muteSwitch uses
                // the second-enabled stream and onToggleOn, and notifySwitch uses the
                // third-enabled stream and onToggleOff.
                BindingAdapters.bindChecked(this.muteSwitch, viewModelSecondEnabled);
                BindingAdapters.bindOnCheckedChange(this.muteSwitch, viewModelOnToggleOn);
                BindingAdapters.bindGoneVisibility(this.notifyRowLayout, viewModelCurrentEnabledNegated);
                BindingAdapters.bindChecked(this.notifySwitch, viewModelThirdEnabled);
                BindingAdapters.bindOnCheckedChange(this.notifySwitch, viewModelOnToggleOff);
                BindingAdapters.bindText(this.subtitleText, viewModelQuery);
        }
        // Flushes the back button on every pass, even when this binding's own flags were clear.
        executeBindingsOn(backButton);
    }

    /**
     * Reused across rebinds and re-pointed by bind. executeBindings only binds it to a non-null
     * model, so bind always returns itself there.
     */
    public final static class NotificationsRunnable implements java.lang.Runnable {
        private  ChatOptionsViewModel viewModel;

        public NotificationsRunnable bind(ChatOptionsViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.apply();
        }
    }
    /**
     * Throws a RuntimeException that names the actual tag unless the root carries exactly the tag
     * string checked below.
     */
    public static NotificationsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/notifications_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsLayoutBinding(bindingComponent, view);
    }
}
