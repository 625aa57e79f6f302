/*
 * Connects a BotProfileState to a three-view rating row. The container's visibility follows an
 * enabled stream, the RatingBar is fed a score stream, and the text view is fed a subtitle stream.
 * A view model arrives through setViewModel or setVariable, which sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the flags under the lock, then hands the streams
 * to BindingAdapters. The constructor calls invalidateAll, so the first pass binds even when no
 * view model has been set.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.fenterex.util.BindingAdapters;

import lynx.stock.chat.vm.profile.BotProfileState;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

/**
 * Binds a BotProfileState to a rating row: visibility of the container, the rating bar value and
 * the subtitle text, each taken from a Observable stream.
 */
public final class FiveStarRatingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    private final LinearLayout container;
    private final RatingBar ratingBar;
    private final RobotoTextView ratingText;
    private BotProfileState viewModel;

    private FiveStarRatingBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Starts with every bit set. The invalidateAll call at the end of the constructor narrows
        // this to bit 1, which still makes the first pass bind.
        this.mDirtyFlags = -1;
        // Three bound views: index 0 is the root container, 1 the rating bar and 2 the subtitle
        // text.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, FiveStarRatingBinding.sIncludes, FiveStarRatingBinding.sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.ratingText = (RobotoTextView) bindings[2];
        this.ratingText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int id, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here;
        // updates reach the views through the streams instead.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        Observable<Float> score;
        Observable<String> subtitle;
        Observable<Boolean> enabled;
        // The flags are copied and zeroed in one locked step. A setViewModel that lands after this
        // point therefore raises its bit again for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        BotProfileState state = this.viewModel;
        // The mask 3 covers both the view-model bit and the full-rebind bit. With neither set, or
        // with no view model, all three streams stay null.
        if((dirtyFlags & 3) == 0 || state == null) {
            enabled = null;
            score = null;
            subtitle = null;
        }
        else {
            score = state.observeScore();
            subtitle = state.observeSubtitle();
            enabled = state.observeEnabled();
        }

        // Adapters are only called when a dirty bit was set. With a null view model they receive
        // null streams.
        if((dirtyFlags & 3) != 0) {
            BindingAdapters.bindGoneVisibility(this.container, enabled);
            BindingAdapters.bindRating(this.ratingBar, score);
            BindingAdapters.bindText(this.ratingText, subtitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    public static FiveStarRatingBinding bind(View view, DataBindingComponent component) {
        // The root view must carry exactly this tag. Any other tag, including null, throws before
        // a binding is built.
        if(!"layout/layout_five_star_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new FiveStarRatingBinding(component, view);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch(variableId) {
            // Variable id 14 is the only one accepted. Any other id returns false, telling the
            // caller this binding did not take the value.
            case 14: {
                this.setViewModel((BotProfileState) value);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Stores the model before raising bit 0, so any pass that sees the bit also reads the new
     * model.
     */
    public final void setViewModel(BotProfileState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
}
