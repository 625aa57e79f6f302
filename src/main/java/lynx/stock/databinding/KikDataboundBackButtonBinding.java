/*
 * Binds a back button header with search controls to a SearchableViewModel. executeBindings reads
 * the title stream, two flag streams and the plain query string, and wires three click holders:
 * the frame calls onSearchClose, the leading icon onSearchOpen and the trailing icon clearQuery.
 * The holders are created lazily and pointed at the current model on every pass. Bit 0x1 (model
 * set) and bit 0x2 (invalidate all) each trigger the full pass.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lynx.stock.chat.vm.SearchableViewModel;
import lynx.stock.widget.RobotoTextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

public final class KikDataboundBackButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * All six views carry binding tags, so no id map is needed.
     */
    private static final SparseIntArray noViewIds = null;
    private SearchableViewModel viewModel;
    /**
     * nCallback holds the open-search click, bCallback the close-search click and cCallback the
     * clear-query click.
     */
    private ProfileViewModelRRunnable nCallback;
    private ProfileViewModelSRunnable bCallback;
    private ProfileViewModelGRunnable cCallback;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    public final RobotoTextView titleView;
    private final LinearLayout rootLayout;
    private final FrameLayout buttonFrame;
    private final RobotoTextView subtitleView;
    private final ImageView leadingIconView;
    public final ImageView iconView;

    private KikDataboundBackButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six tagged slots, with the root layout in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, noViewIds);
        this.titleView = (RobotoTextView) bindings[3];
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonFrame = (FrameLayout) bindings[1];
        this.buttonFrame.setTag(null);
        this.subtitleView = (RobotoTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.leadingIconView = (ImageView) bindings[4];
        this.leadingIconView.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending 0x1 bit; the 0x3 mask in executeBindings still catches
                // 0x2.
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
            // Id 14 goes through setViewModel, the same path a direct caller uses; any other id
            // returns false.
            case 14:
                setViewModel((SearchableViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SearchableViewModel viewModel) {
        // The model is stored outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind is scheduled.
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
            // The flags are copied and cleared under the lock, so changes made during the pass
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<Boolean> viewModelGoneUtilsOrNull$goneViewModelSecondFlagObservable = null;
        ProfileViewModelSRunnable viewModelSRunnableSetViewModelSearchableViewModel = null;
        ProfileViewModelGRunnable viewModelGRunnableSetViewModelSearchableViewModel = null;
        Observable<Boolean> viewModelGoneUtilsOrNull$goneViewModelFirstFlagObservable = null;
        Observable<String> viewModelTextObservable = null;
        Observable<Boolean> viewModelGoneUtilsOrNull$goneViewModelTextObservableManual = null;
        // The model is read once so the whole pass works from a single model.
        SearchableViewModel viewModel = this.viewModel;
        String viewModelQuery = null;
        ProfileViewModelRRunnable viewModelRRunnableSetViewModelSearchableViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, every value below stays null, so the views receive null text,
                // visibility and click handlers.
                if (viewModel != null) {
                    viewModelGoneUtilsOrNull$goneViewModelSecondFlagObservable = viewModel.getSecondFlagObservable();
                    viewModelGoneUtilsOrNull$goneViewModelFirstFlagObservable = viewModel.getFirstFlagObservable();
                    // Each holder is created once and then pointed at the current model; for a
                    // non-null model, setViewModel returns the holder itself.
                    if (nCallback == null) {
                        nCallback = new ProfileViewModelRRunnable();
                    }
                    viewModelRRunnableSetViewModelSearchableViewModel = nCallback.setViewModel(viewModel);
                    // getQuery returns a plain string read once per pass, so the subtitle changes
                    // only when a new pass runs.
                    viewModelQuery = viewModel.getQuery();
                    viewModelTextObservable = viewModel.getTextObservable();
                    if (bCallback == null) {
                        bCallback = new ProfileViewModelSRunnable();
                    }
                    viewModelSRunnableSetViewModelSearchableViewModel = bCallback.setViewModel(viewModel);
                    if (cCallback == null) {
                        cCallback = new ProfileViewModelGRunnable();
                    }
                    viewModelGRunnableSetViewModelSearchableViewModel = cCallback.setViewModel(viewModel);
                }

                // The title's visibility is derived from its own text stream rather than from a
                // model flag. It is computed outside the null check, so it receives null when
                // there is no model.
                viewModelGoneUtilsOrNull$goneViewModelTextObservableManual = ObservableUtils.isNotEmpty(viewModelTextObservable);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title view takes its text and its visibility from the same text stream.
            BindingAdapters.bindText(this.titleView, viewModelTextObservable);
            BindingAdapters.bindGoneVisibility(this.titleView, viewModelGoneUtilsOrNull$goneViewModelTextObservableManual);
            // The frame closes search, the leading icon opens search and shows according to the
            // second flag, and the trailing icon clears the query and shows according to the first
            // flag.
            BindingAdapters.bindOnClick(this.buttonFrame, viewModelSRunnableSetViewModelSearchableViewModel);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelQuery);
            BindingAdapters.bindOnClick(this.leadingIconView, viewModelRRunnableSetViewModelSearchableViewModel);
            BindingAdapters.bindGoneVisibility(this.leadingIconView, viewModelGoneUtilsOrNull$goneViewModelSecondFlagObservable);
            BindingAdapters.bindOnClick(this.iconView, viewModelGRunnableSetViewModelSearchableViewModel);
            BindingAdapters.bindGoneVisibility(this.iconView, viewModelGoneUtilsOrNull$goneViewModelFirstFlagObservable);
        }
    }

    public static KikDataboundBackButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws a RuntimeException.
        if (!"layout/kik_databound_back_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KikDataboundBackButtonBinding(bindingComponent, view);
    }
    /**
     * Runs clearQuery on the model from the most recent pass.
     */
    public static final class ProfileViewModelGRunnable implements Runnable {
        private SearchableViewModel viewModel;
        public ProfileViewModelGRunnable setViewModel(SearchableViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the view gets null rather than a holder with no
            // model.
            return value == null ? null : this;
        }
        public void run() {
                viewModel.clearQuery();
        }
    }
    /**
     * Runs onSearchClose on the model from the most recent pass; it uses the same null rule in
     * setViewModel.
     */
    public static final class ProfileViewModelSRunnable implements Runnable {
        private SearchableViewModel viewModel;
        public ProfileViewModelSRunnable setViewModel(SearchableViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        public void run() {
                viewModel.onSearchClose();
        }
    }
    /**
     * Runs onSearchOpen on the model from the most recent pass; it uses the same null rule in
     * setViewModel.
     */
    public static final class ProfileViewModelRRunnable implements Runnable {
        private SearchableViewModel viewModel;
        public ProfileViewModelRRunnable setViewModel(SearchableViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        public void run() {
                viewModel.onSearchOpen();
        }
    }
}
