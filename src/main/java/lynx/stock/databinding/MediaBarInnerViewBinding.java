/*
 * Binds the inner media bar layout to a MediaTrayViewModel. The constructor maps the inflated
 * views into fields. Each executeBindings pass then pushes the model's Rx streams, its expanded
 * state and six click runnables into the icons through BindingAdapters, and afterwards runs the
 * included audio tray binding. Changes are tracked as bits: setViewModel sets 0x2, invalidateAll
 * sets 0x4, and a change reported by the included binding sets 0x1. Only 0x2 or 0x4 re-applies
 * this layout's adapters. The data binding base class decides when a requested rebind actually
 * runs.
 */
package lynx.stock.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import lynx.stock.R;
import lynx.stock.chat.vm.MediaTrayViewModel;

public final class MediaBarInnerViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, the same count passed to mapBindings. setIncludes records that the view at
        // slot 1 (rootFrame) holds an audio_tray_view include, and that its binding is stored at
        // slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1,
            new String[] {"audio_tray_view"},
            new int[] {8},
            new int[] {R.layout.audio_tray_view});
        // Views found only by id take slots 9 to 19, after the tagged views at 0 to 7 and the
        // include at 8. The constructor reads each field from these same slots, so both places
        // must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_attach_layout, 9);
        sViewsWithIds.put(R.id.content_attach_scroll_view, 10);
        sViewsWithIds.put(R.id.linear_layout_for_images, 11);
        sViewsWithIds.put(R.id.bot_tooltip_anchor, 12);
        sViewsWithIds.put(R.id.content_attach_section, 13);
        sViewsWithIds.put(R.id.content_attach_cover, 14);
        sViewsWithIds.put(R.id.text_media_container, 15);
        sViewsWithIds.put(R.id.text_layout, 16);
        sViewsWithIds.put(R.id.txt_new_message, 17);
        sViewsWithIds.put(R.id.button_send_message, 18);
        sViewsWithIds.put(R.id.button_show_suggested_responses, 19);
    }
    // views
    public final android.view.View attachCover;
    public final android.widget.FrameLayout attachLayout;
    public final android.widget.HorizontalScrollView attachScrollView;
    public final android.widget.FrameLayout attachSection;
    public final android.widget.LinearLayout imagesLayout;
    public final android.widget.FrameLayout rootFrame;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconOne;
    private final android.widget.ImageView iconTwo;
    private final android.widget.ImageView iconThree;
    private final android.widget.ImageView iconFour;
    private final android.widget.ImageView iconFive;
    public final android.widget.ImageView iconSix;
    public final android.widget.LinearLayout textLayout;
    public final android.widget.LinearLayout textMediaContainer;
    public final lynx.stock.widget.MediaBarEditText messageInput;
    public final lynx.stock.databinding.AudioTrayViewBinding audioTrayInner;
    public final android.view.View attachCoverView;
    public final lynx.stock.widget.RobotoTextView buttonSend;
    public final android.widget.ImageView buttonShowSuggested;
    // variables
    private MediaTrayViewModel viewModel;
    private StartAction viewModelSendClickAction;
    private TrayShownAction viewModelAttachClickAction;
    private StopAction viewModelSuggestedClickAction;
    private CollapseAction viewModelAudioClickAction;
    private ExpandAction viewModelTtsClickAction;
    private ResetAction viewModelCancelClickAction;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4. The
     * field is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private MediaBarInnerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, index 0, which is the included
        // audio tray binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.attachCover = (android.view.View) bindings[12];
        this.attachLayout = (android.widget.FrameLayout) bindings[9];
        this.attachScrollView = (android.widget.HorizontalScrollView) bindings[10];
        this.attachSection = (android.widget.FrameLayout) bindings[13];
        this.imagesLayout = (android.widget.LinearLayout) bindings[11];
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        // Slots 0 to 7 were tagged for binding, and their tags are cleared once they are mapped.
        // Views found only by id keep their tags.
        this.rootFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconOne = (android.widget.ImageView) bindings[2];
        this.iconOne.setTag(null);
        this.iconTwo = (android.widget.ImageView) bindings[3];
        this.iconTwo.setTag(null);
        this.iconThree = (android.widget.ImageView) bindings[4];
        this.iconThree.setTag(null);
        this.iconFour = (android.widget.ImageView) bindings[6];
        this.iconFour.setTag(null);
        this.iconFive = (android.widget.ImageView) bindings[7];
        this.iconFive.setTag(null);
        this.iconSix = (android.widget.ImageView) bindings[5];
        this.iconSix.setTag(null);
        this.textLayout = (android.widget.LinearLayout) bindings[16];
        this.textMediaContainer = (android.widget.LinearLayout) bindings[15];
        this.messageInput = (lynx.stock.widget.MediaBarEditText) bindings[17];
        this.audioTrayInner = (lynx.stock.databinding.AudioTrayViewBinding) bindings[8];
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.audioTrayInner);
        this.attachCoverView = (android.view.View) bindings[14];
        this.buttonSend = (lynx.stock.widget.RobotoTextView) bindings[18];
        this.buttonShowSuggested = (android.widget.ImageView) bindings[19];
        setRootTag(root);
        // Schedules the first full bind. With no model set, that pass binds null actions and
        // streams, and passes true to bindVisibility for icons one, two and five.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone falls inside the 0x6 mask that
                // executeBindings tests, so every icon is rebound from the current model.
                mDirtyFlags = 0x4L;
        }
        audioTrayInner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (audioTrayInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 14 is handled, and it goes through setViewModel. Any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        switch(variableId) {
            case 14 :
                setViewModel((MediaTrayViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x2 is set, so the scheduled pass reads the new reference.
     * Example: right after construction the flags are 0x4, this call makes them 0x6, and 0x6 & 0x6
     * is non-zero, so all icon adapters run. Null is accepted and binds every icon with null
     * actions and streams.
     */
    public void setViewModel(MediaTrayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false and
        // requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioTrayInner(fieldId);
        }
        return false;
    }
    private boolean onChangeAudioTrayInner(int fieldId) {
        // Only field id 0 sets 0x1 and returns true. Bit 0x1 lies outside the 0x6 mask, so on its
        // own it skips this layout's adapters and only reaches executeBindingsOn for the included
        // binding.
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
        // Reading and clearing happen under one lock. A setViewModel that arrives during the pass
        // therefore leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.stock.chat.vm.MediaTrayViewModel viewModel = this.viewModel;
        StartAction sendClickAction = null;
        TrayShownAction attachClickAction = null;
        StopAction suggestedClickAction = null;
        CollapseAction audioClickAction = null;
        ExpandAction ttsClickAction = null;
        ResetAction cancelClickAction = null;
        rx.Observable<java.lang.Boolean> viewModelVisibleObservable = null;
        rx.Observable<java.lang.Boolean> viewModelEmptyObservable = null;
        rx.Observable<java.lang.Boolean> viewModelEnabledObservable = null;
        rx.Observable<java.lang.Integer> viewModelCountObservable = null;
        rx.Observable<java.lang.Boolean> viewModelErrorObservable = null;
        rx.Observable<java.lang.Boolean> viewModelLoadingObservable = null;
        // Both stay false without a model. In that case viewModelNotExpanded becomes true, and
        // icons one, two and five pass true to bindVisibility.
        boolean viewModelExpanded = false;
        boolean viewModelNotExpanded = false;

        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // the click runnables are created once and reused across rebinds
                    sendClickAction = (((viewModelSendClickAction == null) ? (viewModelSendClickAction = new StartAction()) : viewModelSendClickAction).bindViewModel(viewModel));
                    attachClickAction = (((viewModelAttachClickAction == null) ? (viewModelAttachClickAction = new TrayShownAction()) : viewModelAttachClickAction).bindViewModel(viewModel));
                    viewModelVisibleObservable = viewModel.getVisibleObservable();
                    viewModelEmptyObservable = viewModel.getEmptyObservable();
                    suggestedClickAction = (((viewModelSuggestedClickAction == null) ? (viewModelSuggestedClickAction = new StopAction()) : viewModelSuggestedClickAction).bindViewModel(viewModel));
                    audioClickAction = (((viewModelAudioClickAction == null) ? (viewModelAudioClickAction = new CollapseAction()) : viewModelAudioClickAction).bindViewModel(viewModel));
                    ttsClickAction = (((viewModelTtsClickAction == null) ? (viewModelTtsClickAction = new ExpandAction()) : viewModelTtsClickAction).bindViewModel(viewModel));
                    viewModelEnabledObservable = viewModel.getEnabledObservable();
                    viewModelCountObservable = viewModel.getCountObservable();
                    viewModelErrorObservable = viewModel.getErrorObservable();
                    cancelClickAction = (((viewModelCancelClickAction == null) ? (viewModelCancelClickAction = new ResetAction()) : viewModelCancelClickAction).bindViewModel(viewModel));
                    // isExpanded is read once per pass and is not observed. Visibility of icons
                    // one, two and five only follows it after setViewModel or invalidateAll
                    // triggers another pass.
                    viewModelExpanded = viewModel.isExpanded();
                    viewModelLoadingObservable = viewModel.getLoadingObservable();
                }
                viewModelNotExpanded = !viewModelExpanded;
        }
        // iconOne and iconFive share the count stream, as right and left padding respectively.
        // Icons three, four and six get no visibility binding.
        if ((dirtyFlags & 0x6L) != 0) {
            com.fenterex.util.BindingAdapters.bindClickAction(this.iconOne, sendClickAction);
            com.fenterex.util.BindingAdapters.bindPaddingRight(this.iconOne, viewModelCountObservable);
            com.fenterex.util.BindingAdapters.bindVisibility(this.iconOne, viewModelNotExpanded);
            com.fenterex.util.BindingAdapters.bindSelected(this.iconOne, viewModelEnabledObservable);
            com.fenterex.util.BindingAdapters.bindClickAction(this.iconTwo, suggestedClickAction);
            com.fenterex.util.BindingAdapters.bindVisibility(this.iconTwo, viewModelNotExpanded);
            com.fenterex.util.BindingAdapters.bindClickAction(this.iconThree, cancelClickAction);
            com.fenterex.util.BindingAdapters.bindSelected(this.iconThree, viewModelVisibleObservable);
            com.fenterex.util.BindingAdapters.bindClickAction(this.iconFour, attachClickAction);
            com.fenterex.util.BindingAdapters.bindSelected(this.iconFour, viewModelErrorObservable);
            com.fenterex.util.BindingAdapters.bindClickAction(this.iconFive, audioClickAction);
            com.fenterex.util.BindingAdapters.bindPaddingLeft(this.iconFive, viewModelCountObservable);
            com.fenterex.util.BindingAdapters.bindVisibility(this.iconFive, viewModelNotExpanded);
            com.fenterex.util.BindingAdapters.bindSelected(this.iconFive, viewModelEmptyObservable);
            com.fenterex.util.BindingAdapters.bindClickAction(this.iconSix, ttsClickAction);
            com.fenterex.util.BindingAdapters.bindSelected(this.iconSix, viewModelLoadingObservable);
        }
        // Runs on every pass, including one caused only by bit 0x1, so the included binding can
        // apply its own pending changes.
        executeBindingsOn(audioTrayInner);
    }

    public static MediaBarInnerViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with a null
        // tag, throws before anything is mapped.
        if (!"layout/media_bar_inner_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaBarInnerViewBinding(bindingComponent, view);
    }

    /**
     * Bound to iconOne. run() calls start() on the model from the latest bindViewModel, which
     * returns null for a null model so no click action is bound.
     */
    public static final class StartAction implements Runnable{
        private MediaTrayViewModel value;
        public StartAction bindViewModel(MediaTrayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.start();
        }
    }
    /**
     * Bound to iconFour. run() calls onTrayShown() on the latest bound model. It has the same null
     * rule as StartAction.
     */
    public static final class TrayShownAction implements Runnable{
        private MediaTrayViewModel value;
        public TrayShownAction bindViewModel(MediaTrayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onTrayShown();
        }
    }
    /**
     * Bound to iconTwo. run() calls stop() on the latest bound model.
     */
    public static final class StopAction implements Runnable{
        private MediaTrayViewModel value;
        public StopAction bindViewModel(MediaTrayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.stop();
        }
    }
    /**
     * Bound to iconFive. run() calls collapse() on the latest bound model.
     */
    public static final class CollapseAction implements Runnable{
        private MediaTrayViewModel value;
        public CollapseAction bindViewModel(MediaTrayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.collapse();
        }
    }
    /**
     * Bound to iconSix. run() calls expand() on the latest bound model.
     */
    public static final class ExpandAction implements Runnable{
        private MediaTrayViewModel value;
        public ExpandAction bindViewModel(MediaTrayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.expand();
        }
    }
    /**
     * Bound to iconThree. run() calls reset() on the latest bound model.
     */
    public static final class ResetAction implements Runnable{
        private MediaTrayViewModel value;
        public ResetAction bindViewModel(MediaTrayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.reset();
        }
    }
}
