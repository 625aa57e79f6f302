/*
 * Binds the talk-to cover: a root whose visibility follows a stream, a primary text with action
 * and secondary click targets, and a sticker area made of an overlay, a frame, a subtitle and a
 * sticker list. Two variables feed it: a chat widget view model on bit 0x1 and a carousel state
 * model on bit 0x2, with 0x4 as the full-rebind bit. executeBindings turns the primary-text-shown
 * answer into extra local bits from 0x8 to 0x40. It reads the sticker-list flag from the state
 * model only when the primary text is shown, and it derives the frame as the opposite of the
 * sticker list. Texts and clicks are refreshed only when the chat view model or a full rebind is
 * pending, the sticker visibilities on any change, and the state model reaches the sticker list
 * when it or a full rebind is pending.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import lynx.stock.R;
import lynx.stock.chat.vm.widget.CarouselViewModel;
import lynx.stock.chat.vm.widget.ChatWidgetViewModel;
import lynx.stock.widget.RobotoTextView;
import lynx.stock.widget.StickerRecyclerView;

public final class TalkToCoverBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two views that carry no binding expression to slots 8 and 9 by id, so mapBindings
     * finds them without binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final View bottomBarShadow;
    public final LinearLayout buttonContainer;
    public final RobotoTextView actionText;
    private final View overlay;
    private final FrameLayout frame;
    private final RobotoTextView subtitle;
    private final StickerRecyclerView stickerList;
    public final RobotoTextView primaryText;
    public final RobotoTextView secondaryText;
    private long pendingFlags = -1L;
    private final LinearLayout root;
    private ChatWidgetViewModel viewModel;
    private CarouselViewModel stateViewModel;
    private CoverSecondRunnable secondaryRunnable;
    private CoverFirstRunnable firstRunnable;

    static {
        viewIds.put(R.id.bottom_bar_shadow, 8);
        viewIds.put(R.id.button_container, 9);
    }
    private TalkToCoverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills ten slots: 0 to 7 from tagged views, and 8 and 9 from the id map above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        // Views found by id keep their tags; only the tagged views below have their tags cleared.
        this.bottomBarShadow = (View) bindings[8];
        this.buttonContainer = (LinearLayout) bindings[9];
        LinearLayout root$ = (LinearLayout) bindings[0];
        this.root = root$;
        this.root.setTag(null);
        View overlay = (View) bindings[1];
        this.overlay = overlay;
        this.overlay.setTag(null);
        FrameLayout frame = (FrameLayout) bindings[2];
        this.frame = frame;
        this.frame.setTag(null);
        RobotoTextView subtitle = (RobotoTextView) bindings[3];
        this.subtitle = subtitle;
        this.subtitle.setTag(null);
        StickerRecyclerView stickerList = (StickerRecyclerView) bindings[4];
        this.stickerList = stickerList;
        this.stickerList.setTag(null);
        RobotoTextView primaryText = (RobotoTextView) bindings[5];
        this.primaryText = primaryText;
        this.primaryText.setTag(null);
        RobotoTextView actionText = (RobotoTextView) bindings[7];
        this.actionText = actionText;
        this.actionText.setTag(null);
        RobotoTextView secondaryText = (RobotoTextView) bindings[6];
        this.secondaryText = secondaryText;
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside every mask used in executeBindings (0x5, 0x6 and 0x7), so one full
            // invalidation refreshes all views.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 14:
                // Each accepted id goes through its own setter so the matching dirty bit is set;
                // unknown ids return false.
                setViewModel((ChatWidgetViewModel) variable);
                break;
            case 18:
                setStateViewModel((CarouselViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatWidgetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 drives the text, click and root-visibility bindings through mask 0x5, and
            // the sticker visibilities through mask 0x7.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setStateViewModel(CarouselViewModel stateViewModel) {
        this.stateViewModel = stateViewModel;
        synchronized (this) {
            // Bit 0x2 alone refreshes the sticker model (mask 0x6) and, through mask 0x7, the
            // sticker and frame visibilities; the primary text and the click handlers are left as
            // they were.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears under the lock, like the other bindings here, so changes made
            // during this pass schedule a new one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        CoverSecondRunnable viewModelSecondRunnable = null;
        java.lang.Boolean unusedMarker = null;
        rx.Observable<java.lang.Boolean> viewModelVisible = null;
        lynx.stock.chat.vm.widget.ChatWidgetViewModel viewModel = this.viewModel;
        boolean stickerListShown = false;
        boolean viewModelPrimaryTextShown = false;
        lynx.stock.chat.vm.widget.CarouselViewModel stateViewModel = this.stateViewModel;
        java.lang.String viewModelPrimaryText = null;
        CoverFirstRunnable viewModelFirstRunnable = null;

        if (((dirtyFlags & 0x7L) != 0)) {

                // Texts, runnables and the visibility stream are needed only when 0x5 applies, so
                // a change to the state model alone skips reading them.
                if (((dirtyFlags & 0x5L) != 0) && viewModel != null) {
                    // reuse the secondary runnable for viewModel
                    if (secondaryRunnable == null) {
                        secondaryRunnable = new CoverSecondRunnable();
                    }
                    viewModelSecondRunnable = secondaryRunnable.withViewModel(viewModel);
                    // read viewModel.visible()
                    viewModelVisible = viewModel.visible();
                    // read viewModel.getPrimaryText()
                    viewModelPrimaryText = viewModel.getPrimaryText();
                    // reuse the first runnable for viewModel
                    if (firstRunnable == null) {
                        firstRunnable = new CoverFirstRunnable();
                    }
                    viewModelFirstRunnable = firstRunnable.withViewModel(viewModel);
                }
                // isPrimaryTextShown is read on any change, even one limited to the state model,
                // because the sticker and frame visibilities depend on it; a null view model
                // leaves it false.
                if (viewModel != null) {
                    // read viewModel.isPrimaryTextShown()
                    viewModelPrimaryTextShown = viewModel.isPrimaryTextShown();
                }

            if((dirtyFlags & 0x7L) != 0) {
                // These local bits exist only for this pass: 0x10 and 0x40 mark the primary text
                // as shown, 0x8 and 0x20 as hidden, and the later steps test them instead of the
                // boolean.
                if(viewModelPrimaryTextShown) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        boolean frameShown;
        // 0x50 is set only when the primary text is shown, so the state model is queried only
        // then; otherwise the sticker list stays false.
        if (((dirtyFlags & 0x50L) != 0)) {
                if (stateViewModel != null) {
                    // read stateViewModel.isStickerListVisible()
                    stickerListShown = stateViewModel.isStickerListVisible();
                }
            if ((dirtyFlags & 0x40L) != 0) {
                // Example: with the primary text shown and isStickerListVisible true, the sticker
                // list is true and the frame false; with isStickerListVisible false, or a null
                // state model, the sticker list is false and the frame true.
                frameShown = !stickerListShown;
            } else {
                frameShown = false;
            }
        } else {
            frameShown = false;
        }
        // the sticker views and the frame are only shown while the primary text is shown
        if ((dirtyFlags & 0x7L) != 0) {
            if (!viewModelPrimaryTextShown) {
                stickerListShown = false;
            }
            if (!viewModelPrimaryTextShown) {
                frameShown = false;
            }
        } else {
            frameShown = false;
            stickerListShown = false;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The root's visibility follows the view model's visible stream; with a null view
            // model the stream passed here is null.
            BindingAdapters.bindGoneVisibility(this.root, viewModelVisible);
            TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryText);
            // The same isPrimaryTextShown value drives this view and, through the forcing step
            // above, the sticker and frame views.
            BindingAdapters.bindVisibility(this.primaryText, viewModelPrimaryTextShown);
            BindingAdapters.bindOnClick(this.actionText, viewModelFirstRunnable);
            BindingAdapters.bindOnClick(this.secondaryText, viewModelSecondRunnable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The overlay, the subtitle and the sticker list share one value, so they change
            // together, while the frame takes its own derived value.
            BindingAdapters.bindVisibility(this.overlay, stickerListShown);
            BindingAdapters.bindVisibility(this.frame, frameShown);
            BindingAdapters.bindVisibility(this.subtitle, stickerListShown);
            BindingAdapters.bindVisibility(this.stickerList, stickerListShown);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The state model may be null here, for example on the constructor's full rebind
            // before setStateViewModel has been called.
            StickerRecyclerView.bindTabsModel(this.stickerList, stateViewModel);
        }
    }
    public static TalkToCoverBinding bind(View view, DataBindingComponent bindingComponent) {
        // view tag isn't correct on view:
        if (!"layout/talkto_cover_0".equals(view.getTag())) {
            // Rejects any view whose tag is not this cover layout's root tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TalkToCoverBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): stateViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isPrimaryTextShown() is false
        flag 4 (0x10L): viewModel.isPrimaryTextShown() is true
        flag 5 (0x20L): viewModel.isPrimaryTextShown() is false
        flag 6 (0x40L): viewModel.isPrimaryTextShown() is true
    flag mapping end*/
    public static final class CoverSecondRunnable implements Runnable {
        private ChatWidgetViewModel viewModel;
        public CoverSecondRunnable withViewModel(ChatWidgetViewModel value) {
            this.viewModel = value;
            // A null view model yields no runnable, so the secondary text gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the secondary text's click to the latest view model set through
            // withViewModel.
            viewModel.onSecondaryClick();
        }
    }
    public static final class CoverFirstRunnable implements Runnable {
        private ChatWidgetViewModel viewModel;
        public CoverFirstRunnable withViewModel(ChatWidgetViewModel value) {
            this.viewModel = value;
            // Follows the same null rule as the secondary runnable, so the action text gets no
            // handler for a null view model.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // The action text's click ends here, on the latest view model stored.
            viewModel.onActionClick();
        }
    }
}
