/*
 * Binds the media tray layout, which includes the inner media bar, to two models. The
 * MediaTrayViewModel is passed down to the included bar, and the ChatWidgetViewModel's visible
 * stream drives the root layout through bindTranslateVisibility. Setters mark bits, and
 * executeBindings re-applies only the parts whose bits match, then runs the included bar's pending
 * bindings. A change reported by the bar sets 0x1, which re-applies neither part here.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.vm.MediaTrayViewModel;
import lynx.stock.chat.vm.widget.ChatWidgetViewModel;

public final class MediaTrayBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root at slot 0 holds the media_bar_inner_view include, whose binding
        // lands at slot 1, and the views found only by id take slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"media_bar_inner_view"},
            new int[] {1},
            new int[] {R.layout.media_bar_inner_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_bugme_top_shadow, 2);
        sViewsWithIds.put(R.id.media_item_area, 3);
        sViewsWithIds.put(R.id.suggested_response_top_divider, 4);
        sViewsWithIds.put(R.id.suggested_response_list_view, 5);
        sViewsWithIds.put(R.id.empty_media_item_area, 6);
    }
    // views
    public final lynx.stock.widget.NonSwipeableViewPager mediaViewPager;
    public final lynx.stock.databinding.MediaBarInnerViewBinding mediaBarInner;
    public final android.widget.FrameLayout chatBugmeTopShadow;
    public final android.widget.FrameLayout emptyMediaItemArea;
    private final android.widget.LinearLayout rootLayout;
    public final lynx.stock.chat.view.SuggestedResponseRecyclerView suggestedResponseList;
    public final android.view.View suggestedResponseTopDivider;
    // variables
    private MediaTrayViewModel viewModel;
    private ChatWidgetViewModel suggestedResponsesViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    private MediaTrayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mediaViewPager = (lynx.stock.widget.NonSwipeableViewPager) bindings[3];
        this.mediaBarInner = (lynx.stock.databinding.MediaBarInnerViewBinding) bindings[1];
        // Links the included bar so its changes reach onFieldChange as local field 0, the single
        // observed field reserved by the super call.
        setContainedBinding(this.mediaBarInner);
        this.chatBugmeTopShadow = (android.widget.FrameLayout) bindings[2];
        this.emptyMediaItemArea = (android.widget.FrameLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestedResponseList = (lynx.stock.chat.view.SuggestedResponseRecyclerView) bindings[5];
        this.suggestedResponseTopDivider = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks used by executeBindings, 0xc and 0xa, so a full
                // invalidation re-applies the visibility stream and passes the model to the bar
                // again.
                mDirtyFlags = 0x8L;
        }
        mediaBarInner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mediaBarInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 14 sets the tray model and id 4 the suggested responses model. Any other id returns
        // false.
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((MediaTrayViewModel) variable);
                break;
            case 4 :
                setSuggestedResponsesViewModel((ChatWidgetViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: with the flags at 0, this sets 0x2. 0x2 & 0xa is non-zero, so the model reaches the
     * bar, while 0x2 & 0xc is zero, so the root's visibility binding is left alone.
     */
    public void setViewModel(MediaTrayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets 0x4, which only the 0xc mask matches. It rebinds the root layout's visibility without
     * touching the included bar.
     */
    public void setSuggestedResponsesViewModel(ChatWidgetViewModel SuggestedResponsesViewModel) {
        this.suggestedResponsesViewModel = SuggestedResponsesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModConMediaBarInner(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1, and that bit is in neither mask, so the next pass only executes
     * the included bar.
     */
    private boolean onChangeViewModConMediaBarInner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        lynx.stock.chat.vm.MediaTrayViewModel viewModel = this.viewModel;
        rx.Observable<java.lang.Boolean> suggestedResponsesViewModelVisibleStream = null;
        lynx.stock.chat.vm.widget.ChatWidgetViewModel suggestedResponsesViewModel = this.suggestedResponsesViewModel;

        // 0x2 marks a new viewModel, 0x4 a new suggestedResponsesViewModel, 0x8 a full rebind
        if ((dirtyFlags & 0xcL) != 0) {
                if (suggestedResponsesViewModel != null) {
                    suggestedResponsesViewModelVisibleStream = suggestedResponsesViewModel.visibleStream();
                }
                // nonNull is called even when no suggested responses model is set, and in that
                // case it receives null.
                suggestedResponsesViewModelVisibleStream = com.fenterex.util.ObservableUtils.nonNull(suggestedResponsesViewModelVisibleStream);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passing the model sets the bar's own 0x2 bit. The executeBindingsOn call below then
            // picks up that pending work.
            this.mediaBarInner.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.fenterex.util.BindingAdapters.bindTranslateVisibility(this.rootLayout, suggestedResponsesViewModelVisibleStream);
        }
        executeBindingsOn(mediaBarInner);
    }

    public static MediaTrayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, or construction throws with the tag found
        // in the message.
        if (!"layout/media_tray_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaTrayBinding(bindingComponent, view);
    }
}
