/*
 * Binds a search bar layout (a clear button, a search edit text and their root frame) to a
 * GifSearchViewModel. setViewModel and invalidateAll set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits, reads the view model's observables and hands
 * them to static binding adapters. One GifSearchRunnable is kept across rebinds and pointed at the
 * current view model, so a click on the clear button calls clearSearch on it. Instances come only
 * from bind, which first checks the root view's layout tag.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lynx.stock.widget.GifSearchImeEditText;
import lynx.stock.widget.RobotoEditText;

import rx.Observable;

public final class GifWidgetSearchBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INDEXES = null;
    public final ImageView clearButton;
    public final GifSearchImeEditText searchInput;
    public final FrameLayout rootFrame;
    private GifWidgetSearchBarBinding.GifSearchRunnable clearAction;
    private lynx.stock.gifs.vm.GifSearchViewModel viewModel;

    private GifWidgetSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 3 tagged views into an array indexed by tag: 0 is the root
        // frame, 1 the search input and 2 the clear button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INDEXES);
        this.clearButton = (ImageView) bindings[2];
        // Once each view has been captured, its lookup tag is cleared.
        this.clearButton.setTag(null);
        this.searchInput = (GifSearchImeEditText) bindings[1];
        this.searchInput.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with only the invalidate bit, so the first
        // executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because each bind block tests mask 0x3,
                // which includes this 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether viewModel or invalidate, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Other ids return false so the caller knows the variable
        // does not belong here, and a value of the wrong type throws ClassCastException in the
        // cast.
        if (16 == variableId) {
            setViewModel((lynx.stock.gifs.vm.GifSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(lynx.stock.gifs.vm.GifSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag writes share this lock with the read-and-clear in executeBindings, so a bit set
            // between the two steps is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        Observable<Integer> viewModelSelection = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set after this point starts
            // another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.gifs.vm.GifSearchViewModel viewModel = this.viewModel;
        GifWidgetSearchBarBinding.GifSearchRunnable clearActionRunnable;
        Observable<String> viewModelText;
        Observable<Boolean> viewModelFocused;
        Observable<String> viewModelHint;
        Observable<String> viewModelQuery;

        // For example, after setViewModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the view model's observables are read. With a null view model, every value falls to null
        // instead.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // the click runnable is created once and reused for every view model
            if (clearAction == null) {
                clearAction = new GifWidgetSearchBarBinding.GifSearchRunnable();
            }
            // viewModel is non-null here, so bindViewModel returns the shared runnable, now
            // pointing at this view model.
            clearActionRunnable = clearAction.bindViewModel(viewModel);
            viewModelText = viewModel.text();
            viewModelFocused = viewModel.focused();
            viewModelHint = viewModel.hint();
            viewModelQuery = viewModel.query();
            // In the else branch, viewModelSelection keeps the null from its declaration.
            viewModelSelection = viewModel.selection();
        } else {
            viewModelQuery = null;
            viewModelHint = null;
            viewModelFocused = null;
            viewModelText = null;
            clearActionRunnable = null;
        }

        // This block also runs for a null view model, handing the adapters nulls in place of the
        // observables and the click runnable.
        if ((dirtyFlags & 0x3L) != 0) {
                com.fenterex.util.BindingAdapters.bindOnClick(this.clearButton, clearActionRunnable);
                com.fenterex.util.BindingAdapters.bindTextVisibility(this.clearButton, viewModelQuery);
                // The edit text receives the whole view model, not a single observable.
                GifSearchImeEditText.bindViewModel(this.searchInput, viewModel);
                com.fenterex.util.BindingAdapters.bindHint(this.searchInput, viewModelHint);
                com.fenterex.util.BindingAdapters.bindText((TextView) this.searchInput, viewModelText);
                RobotoEditText.bindFocus(this.searchInput, viewModelFocused);
                RobotoEditText.bindSelection(this.searchInput, viewModelSelection);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static final class GifSearchRunnable implements Runnable{
        /**
         * Holds the view model that run forwards to; every bindViewModel call replaces it.
         */
        private lynx.stock.gifs.vm.GifSearchViewModel value;
        public GifWidgetSearchBarBinding.GifSearchRunnable bindViewModel(lynx.stock.gifs.vm.GifSearchViewModel it) {
            this.value = it;
            // Returns null for a null view model, so the clear button is given a null runnable
            // rather than one whose run would dereference a null value.
            return (it) != null ? this : null;
        }
        @Override
        public void run(){
            value.clearSearch();
        }
    }
    public static GifWidgetSearchBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or no tag at all, throws
        // before a binding is built.
        if (!"layout/gif_widget_search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifWidgetSearchBarBinding(bindingComponent, view);
    }
}
