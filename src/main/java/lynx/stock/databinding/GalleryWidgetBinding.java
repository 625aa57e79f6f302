/*
 * Binds the gallery widget to a single GalleryViewModel: a recycler list, an empty state text and
 * a clickable loading animation. setVariable sets bit 0 and invalidateAll sets bit 1. When either
 * bit is set, executeBindings fetches every stream from the model again and repeats all seven
 * adapter calls. The list and the empty text are driven by the model's isEmpty stream and its
 * negation, and the animation's selected state by the negation of its idle stream.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.gallery.vm.GalleryViewModel;
import lynx.stock.widget.AnimatedImageView;
import lynx.stock.widget.GalleryRecyclerView;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class GalleryWidgetBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * There are no included layouts and no views found by id; all four views are found through
     * binding tags.
     */
    private static final SparseIntArray idToViewIndex = null;
    public final GalleryRecyclerView galleryRecyclerView;
    public final RobotoTextView emptyStateText;
    public final AnimatedImageView loadingAnimation;
    private final FrameLayout galleryContainer;
    private long dirtyFlags = -1;

    private GalleryWidgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 4 slots: 0 is the container, 1 the empty state text, 2 the recycler and 3 the
        // loading animation.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idToViewIndex);
        this.galleryRecyclerView = (GalleryRecyclerView) bindings[2];
        this.galleryRecyclerView.setTag(null);
        this.galleryContainer = (FrameLayout) bindings[0];
        this.galleryContainer.setTag(null);
        this.emptyStateText = (RobotoTextView) bindings[1];
        this.emptyStateText.setTag(null);
        this.loadingAnimation = (AnimatedImageView) bindings[3];
        this.loadingAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind and satisfies mask 3 in executeBindings.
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
            case 14:
                this.galleryWidgetViewModel = (GalleryViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        Observable<Boolean> empty = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryViewModel galleryViewModel = this.galleryWidgetViewModel;
        LoadingAnimationClickAction loadingAnimationClick = null;
        Observable<Float> loadingAnimationAlpha = null;
        Observable<Boolean> loadingAnimationVisible = null;
        Observable<Boolean> highlighted = null;
        Observable<Boolean> notEmpty = null;
        // Mask 3 means the model was set or a full rebind is pending. With a null model, idle and
        // listEmpty stay null and are still passed to negate.
        if ((dirtyFlags & 3) != 0) {
            Observable<Boolean> idle = null;
            Observable<Boolean> listEmpty = null;
            if (galleryViewModel != null) {
                if (this.loadingAnimationClickAction == null) {
                    this.loadingAnimationClickAction = new LoadingAnimationClickAction();
                }
                loadingAnimationClick = this.loadingAnimationClickAction.bind(galleryViewModel);

                loadingAnimationAlpha = galleryViewModel.loadingAnimationAlpha();
                loadingAnimationVisible = galleryViewModel.isLoadingAnimationVisible();
                idle = galleryViewModel.isLoadingAnimationIdle();
                // isEmpty() is fetched twice: one stream is negated for the recycler, the other
                // drives the empty state text directly.
                listEmpty = galleryViewModel.isEmpty();
                empty = galleryViewModel.isEmpty();
            }
            highlighted = ObservableUtils.negate(idle);
            notEmpty = ObservableUtils.negate(listEmpty);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindGoneVisibility(this.galleryRecyclerView, notEmpty);
            // The whole model, possibly null, is handed to the recycler's static binder.
            GalleryRecyclerView.bindModel(this.galleryRecyclerView, galleryViewModel);
            BindingAdapters.bindGoneVisibility(this.emptyStateText, empty);
            // The cast to View selects the bindAlpha overload that takes a View.
            BindingAdapters.bindAlpha((View) this.loadingAnimation, loadingAnimationAlpha);
            BindingAdapters.bindOnClick(this.loadingAnimation, loadingAnimationClick);
            // The animation is marked selected while its idle stream is false.
            BindingAdapters.bindSelected(this.loadingAnimation, highlighted);
            BindingAdapters.bindGoneVisibility(this.loadingAnimation, loadingAnimationVisible);
        }
    }

    public static GalleryWidgetBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gallery_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryWidgetBinding(bindingComponent, view);
    }

    /**
     * Created on first use and reused; bind points it at the current model, or yields null when
     * that model is null.
     */
    private LoadingAnimationClickAction loadingAnimationClickAction;
    private GalleryViewModel galleryWidgetViewModel;

    public static final class LoadingAnimationClickAction implements Runnable {
        private GalleryViewModel value;

        public LoadingAnimationClickAction bind(GalleryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            value.onLoadingAnimationClicked();
        }
    }
}
