/*
 * Binds the GIF preview panel to a GifPreviewViewModel: a root FrameLayout holding a progress
 * spinner, an aspect-ratio GIF view, a thumbnail, a reload icon and a favourite toggle. The model
 * arrives through setVariable or the public setViewModel, either of which sets a dirty bit and
 * requests a rebind. executeBindings then reads the model's rx streams for visibility, size,
 * enabled and favourite state and passes them to binding adapters. Three reusable runnables route
 * thumbnail, icon and toggle taps to the model's clear, reload and toggle methods. The GIF view's
 * visibility is derived from the spinner's stream rather than read from the model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import lynx.stock.gifs.view.AnimatedGifDrawable;
import lynx.stock.gifs.view.AspectRatioGifView;
import lynx.stock.gifs.view.GifFavouriteToggle;
import lynx.stock.gifs.view.GifView;
import lynx.stock.gifs.vm.GifPreviewViewModel;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

public final class GifPreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    public final AspectRatioGifView gifView;
    public final FrameLayout containerLayout;
    public final ImageView thumbnailView;
    public final ImageView iconView;
    private final CircularProgressView progressView;
    private final GifFavouriteToggle favouriteToggle;
    private ClearRunnable clearAction;
    private GifPreviewViewModel viewModel;
    private ReloadRunnable reloadAction;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. The constructor's invalidateAll
     * overwrites the initial -1 with 2.
     */
    private long dirtyFlags = -1L;
    private ToggleRunnable toggleAction;

    private GifPreviewBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Six slots are mapped: the root container at 0, the spinner at 1, the GIF view at 2, the
        // thumbnail at 3, the icon at 4 and the favourite toggle at 5. Each view's tag is cleared
        // after its cast.
        Object[] bindings = mapBindings(component, view, 6, includedLayouts, viewIds);
        this.gifView = (AspectRatioGifView) bindings[2];
        this.gifView.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.progressView = (CircularProgressView) bindings[1];
        this.progressView.setTag(null);
        this.favouriteToggle = (GifFavouriteToggle) bindings[5];
        this.favouriteToggle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static GifPreviewBinding bind(View view, DataBindingComponent component) {
        // Any root tag other than this layout marker fails fast, since the casts in the
        // constructor assume this layout's view tree.
        if ("layout/gif_preview_0".equals(view.getTag())) {
            return new GifPreviewBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is tracked as an observable field, because state reaches the views as rx
        // Observables passed to the adapters.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 10: {
                // Delegates to setViewModel, so this path and direct callers set the same dirty
                // bit and notify the same property id.
                this.setViewModel((GifPreviewViewModel) value);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Public so that a containing binding can push the model directly without a variable id. The
     * bit ORed here combines with the constructor's 2 to give 3, which the mask 3 in
     * executeBindings matches.
     */
    public final void setViewModel(GifPreviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then clearing under the lock means a model set during binding leaves its
            // bit for the next pass rather than being lost.
            this.dirtyFlags = 0;
        }
        Observable<Boolean> iconEnabled = null;
        Observable<Boolean> gifViewGone = null;
        Observable<AnimatedGifDrawable> gif = null;
        Runnable reloadClick = null;
        Runnable clearRunnable = null;
        GifPreviewViewModel viewModel = this.viewModel;
        Observable<Boolean> clearGone = null;
        Observable<Boolean> favouriteToggleGone = null;
        Runnable toggleClick = null;
        Observable<Boolean> progressGone = null;
        Observable<Boolean> selected = null;
        Observable<Point> gifSize = null;
        // The model is read only when it is non-null. Otherwise every stream and runnable stays
        // null and the adapters below receive null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            iconEnabled = viewModel.reloadEnabled();
            gif = viewModel.gif();
            // Each of the three runnables is created once and then retargeted at the current
            // model, so the click listener objects survive rebinds.
            ReloadRunnable reloadRunnable = this.reloadAction == null ? new ReloadRunnable() : this.reloadAction;
            this.reloadAction = reloadRunnable;
            reloadClick = reloadRunnable.setViewModel(viewModel);
            ClearRunnable clearRunnableRef = this.clearAction == null ? new ClearRunnable() : this.clearAction;
            this.clearAction = clearRunnableRef;
            clearRunnable = clearRunnableRef.setViewModel(viewModel);
            clearGone = viewModel.containerHidden();
            favouriteToggleGone = viewModel.favouriteToggleHidden();
            ToggleRunnable toggleRunnableRef = this.toggleAction == null ? new ToggleRunnable() : this.toggleAction;
            this.toggleAction = toggleRunnableRef;
            toggleClick = toggleRunnableRef.setViewModel(viewModel);
            progressGone = viewModel.progressHidden();
            selected = viewModel.favourited();
            gifSize = viewModel.gifSize();
        }
        if ((dirtyFlags & 3) != 0) {
            // This runs under the same mask even when there is no model, so negate then receives a
            // null progressGone.
            gifViewGone = ObservableUtils.negate(progressGone);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindGoneVisibility(this.gifView, gifViewGone);
            AspectRatioGifView.bindGifSize(this.gifView, gifSize);
            GifView.bindGif(this.gifView, gif);
            // containerLayout is the root view, so containerHidden hides the whole panel,
            // including the spinner, GIF view and toggle.
            BindingAdapters.bindGoneVisibility(this.containerLayout, clearGone);
            // A thumbnail tap calls clear on the model. An icon tap calls reload, and the icon's
            // enabled state follows reloadEnabled.
            BindingAdapters.bindOnClick(this.thumbnailView, clearRunnable);
            BindingAdapters.bindOnClick(this.iconView, reloadClick);
            BindingAdapters.bindEnabled(this.iconView, iconEnabled);
            BindingAdapters.bindGoneVisibility(this.progressView, progressGone);
            // The toggle's favourited state, its click and its gone state come from three separate
            // model members: favourited, toggle and favouriteToggleHidden.
            GifFavouriteToggle.bindFavourited(this.favouriteToggle, selected);
            BindingAdapters.bindOnClick(this.favouriteToggle, toggleClick);
            BindingAdapters.bindGoneVisibility(this.favouriteToggle, favouriteToggleGone);
        }
    }

    public static final class ClearRunnable implements Runnable {
        private GifPreviewViewModel viewModel;

        public final ClearRunnable setViewModel(GifPreviewViewModel value) {
            this.viewModel = value;
            // A null model yields a null runnable, so no click handler is bound that would
            // dereference a null model in run.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            this.viewModel.clear();
        }
    }

    public static final class ReloadRunnable implements Runnable {
        private GifPreviewViewModel viewModel;

        public final ReloadRunnable setViewModel(GifPreviewViewModel value) {
            this.viewModel = value;
            // Same contract as ClearRunnable: null in gives null out, so the reload icon gets no
            // handler without a model.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            this.viewModel.reload();
        }
    }

    public static final class ToggleRunnable implements Runnable {
        private GifPreviewViewModel viewModel;

        public final ToggleRunnable setViewModel(GifPreviewViewModel value) {
            this.viewModel = value;
            // Same contract again: the favourite toggle is only handed this runnable while a
            // non-null model is held.
            return value == null ? null : this;
        }

        @Override
        public final void run() {
            this.viewModel.toggle();
        }
    }
}
