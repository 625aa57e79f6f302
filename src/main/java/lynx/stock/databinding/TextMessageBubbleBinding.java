/*
 * Binds a text message's view model to a single MessageTextView that forms the whole layout.
 * setVariable with id 14 stores the model and sets bit 0x1. executeBindings reads text, color,
 * letter spacing, padding, minimum size, gravity, big-smiley, blocked state, linkify and render
 * instructions from the model, and rebinds three reusable nested listeners that forward link
 * clicks, text actions and taps to it. All values are applied in one guarded block, so the view
 * never mixes values from two models.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import lynx.stock.chat.vm.messaging.ITextMessageViewModel;
import lynx.stock.widget.MessageTextView;
import lynx.stock.widget.RobotoTextView;

import rx.Observable;

public final class TextMessageBubbleBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewIds = null;
    private ITextMessageViewModel viewModel;
    /**
     * The three listener holders are created lazily on the first pass with a model and reused
     * afterwards through withValue.
     */
    private TextMessageLinkListener linkListener;
    private TextMessageRetryListener retryListener;
    private TextMessageSendListener sendListener;
    // 0x1: view model changed, 0x2: full rebind
    private long dirtyFlags = -1;
    private final MessageTextView text;

    private TextMessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is mapped, because the root view is the text view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.text = ((MessageTextView) bindings[0]);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x2 lies inside the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 14 is accepted. A value that is not an ITextMessageViewModel throws
        // ClassCastException at the cast.
        switch(variableId) {
        
            case 14:
                this.viewModel = (ITextMessageViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
                variableSet = true;
                break;
            
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null or false, so with a null model the view receives nulls and
        // linkify false.
        Observable<Boolean> viewModelBigSmiley = null;
        Observable<String> viewModelText = null;
        Observable<Float> viewModelLetterSpacing = null;
        Observable<Integer> viewModelVerticalPadding = null;
        Observable<Integer> viewModelHorizontalPadding = null;
        TextMessageLinkListener viewModelLinkClick = null;
        Observable<Integer> viewModelMinHeight = null;
        Observable<Integer> viewModelMinWidth = null;
        ITextMessageViewModel viewModel = this.viewModel;
        TextMessageRetryListener viewModelTextClick = null;
        TextMessageSendListener viewModelTextAction = null;
        Observable<Boolean> viewModelIsVis = null;
        boolean viewModelLinkify = false;
        Observable<Integer> viewModelGravity = null;
        RenderInstructionSet viewModelRenderInstructions = null;
        Observable<Integer> viewModelTextColor = null;
        RobotoTextView.TextListener viewModelTextListener = null;
        Observable<Boolean> viewModelIsVisInverted;

        // Example: setVariable with a model gives 0x1 & 0x3 = 0x1, so every getter runs and each
        // listener is rebound to the model. With a null model, only invert runs, on a null stream.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelBigSmiley = viewModel.isBigSmiley();
                viewModelText = viewModel.getBody();
                viewModelLetterSpacing = viewModel.getLetterSpacing();
                viewModelVerticalPadding = viewModel.getVerticalPadding();
                viewModelHorizontalPadding = viewModel.getHorizontalPadding();
                TextMessageLinkListener link;
                if (linkListener == null) {
                    link = new TextMessageLinkListener();
                    linkListener = link;
                } else {
                    link = linkListener;
                }
                viewModelLinkClick = link.withValue(viewModel);
                viewModelMinHeight = viewModel.getMinHeight();
                viewModelMinWidth = viewModel.getMinWidth();
                TextMessageRetryListener retry;
                if (retryListener == null) {
                    retry = new TextMessageRetryListener();
                    retryListener = retry;
                } else {
                    retry = retryListener;
                }
                viewModelTextClick = retry.withValue(viewModel);
                TextMessageSendListener send;
                if (sendListener == null) {
                    send = new TextMessageSendListener();
                    sendListener = send;
                } else {
                    send = sendListener;
                }
                viewModelTextAction = send.withValue(viewModel);
                viewModelIsVis = viewModel.isBlocked();
                viewModelLinkify = viewModel.isLinkify();
                viewModelGravity = viewModel.getGravity();
                viewModelRenderInstructions = viewModel.getRenderInstructions();
                viewModelTextColor = viewModel.getTextColor();
                viewModelTextListener = viewModel.getTextListener();
            }
            // Runs even without a model, so the visibility source is rebuilt on every relevant
            // pass.
            viewModelIsVisInverted = ObservableUtils.invert(viewModelIsVis);
        } else {
            viewModelIsVisInverted = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindTextColor(this.text, viewModelTextColor);
            BindingAdapters.bindLetterSpacing(this.text, viewModelLetterSpacing);
            // The horizontal value feeds both left and right padding, and the vertical value feeds
            // top and bottom, so each pair stays equal.
            BindingAdapters.bindPaddingLeft(this.text, viewModelHorizontalPadding);
            BindingAdapters.bindPaddingTopValue(this.text, viewModelVerticalPadding);
            BindingAdapters.bindPaddingBottomValue(this.text, viewModelVerticalPadding);
            BindingAdapters.bindPaddingRight(this.text, viewModelHorizontalPadding);
            BindingAdapters.bindText(this.text, viewModelText);
            // A plain boolean rather than a stream, and it is false whenever the model is null.
            this.text.setLinkify(viewModelLinkify);
            BindingAdapters.bindMinHeight(this.text, viewModelMinHeight);
            BindingAdapters.bindMinWidth(this.text, viewModelMinWidth);
            BindingAdapters.bindGravity(this.text, viewModelGravity);
            // Gone while the sender is blocked.
            BindingAdapters.bindGoneVisibility(this.text, viewModelIsVisInverted);
            this.text.setSecondaryListener(viewModelTextListener);
            MessageTextView.setBigSmiley(this.text, viewModelBigSmiley);
            this.text.setPrimaryListener(viewModelTextAction);
            this.text.setPrimaryListener(viewModelLinkClick);
            // The tap holder is installed as the click listener, so a tap reaches the model's
            // onTap.
            this.text.setClickListener(viewModelTextClick);
            this.text.setRenderInstructions(viewModelRenderInstructions);
        }
    }

    public static TextMessageBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant is compared first, so a null tag is rejected without a
        // NullPointerException.
        if (!"layout/message_bubble_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextMessageBubbleBinding(bindingComponent, view);
    }

    // Forwards link clicks to the view model
    public static final class TextMessageLinkListener implements MessageTextView.OnLinkClickListener {
        private ITextMessageViewModel value;
        /**
         * Returns null for a null model, so the view never receives a listener with no target.
         */
        public TextMessageLinkListener withValue(ITextMessageViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onLinkClick(String first, String second, String third) {
            // Passes the three strings through unchanged to the model's onLinkClick.
            value.onLinkClick(first, second, third);
        }
    }
    // Forwards text callbacks to the view model
    public static final class TextMessageSendListener implements RobotoTextView.TextListener {
        private ITextMessageViewModel value;
        public TextMessageSendListener withValue(ITextMessageViewModel value) {
            this.value = value;
            // Same null rule as the other holders: only a non-null model yields a usable listener.
            return value == null ? null: this;
        }
        @Override
        public void accept(String text) {
            value.onTextAction(text);
        }
    }
    // Forwards text clicks to the view model
    public static final class TextMessageRetryListener implements MessageTextView.OnTextClickListener {
        private ITextMessageViewModel value;
        public TextMessageRetryListener withValue(ITextMessageViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onTextClick() {
            // Calls the model set by the most recent withValue, which is the model of the last
            // pass that had one.
            value.onTap();
        }
    }
}
