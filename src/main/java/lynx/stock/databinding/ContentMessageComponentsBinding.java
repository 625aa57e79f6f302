/*
 * Binds a content message view model onto a chat bubble layout: a preview image and thumbnail,
 * three ellipsizing text views, an avatar, a progress wheel and an included contextual link
 * overlay binding. setViewModel and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and reads each value
 * from the model once. It derives the text paddings from which strings are null, pushes everything
 * to the views, and then runs the nested overlay binding after handing it the link state. Two
 * reusable Runnable holders carry the model into the thumbnail and avatar click handlers.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.ContextualLinkState;
import lynx.stock.chat.vm.messaging.IContentMessageViewModel;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.BubbleFramelayout;
import lynx.stock.widget.ContentPreviewImageView;
import lynx.stock.widget.EllipsizingTextView;
import lynx.stock.widget.IndependentPressImageView;
import lynx.stock.widget.ProgressWheel;

import rx.Observable;

public final class ContentMessageComponentsBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    /**
     * Null, so mapBindings looks up no extra views by id beyond the twelve binding slots.
     */
    private static final SparseIntArray sparseIntArray;
    public final IndependentPressImageView thumbnail;
    public final View overlayView;
    public final FrameLayout container;
    public final ContentPreviewImageView previewImage;
    public final View separator;
    public final EllipsizingTextView primaryText;
    public final EllipsizingTextView secondaryText;
    public final EllipsizingTextView captionText;
    public final ProgressWheel progressWheel;
    /**
     * Read without the lock in executeBindings; a change to it is signalled only through bit 0 of
     * dirtyFlags.
     */
    private IContentMessageViewModel viewModel;
    // bit 0: view model changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;
    private final BubbleFramelayout bubble;
    private final ContextualLinkOverlaysBinding overlayBinding;
    private final IndependentPressImageView avatarImage;
    /**
     * Created lazily on the first pass that has a non-null model, then reused and rebound to
     * whichever model is current.
     */
    private ContentMessageComponentsBinding.OverlayDismissRunnable viewModelRunnable;
    private ContentMessageComponentsBinding.OverlayActionRunnable overlayRunnable;

    /**
     * The model is stored before bit 0 is set, so the rebind requested afterwards reads the new
     * model; id 14 is the same id setVariable accepts.
     */
    public void setViewModel(IContentMessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // The super constructor is given 0 local fields, so no observable field is ever registered
        // and no field change triggers a rebind here.
        return false;
    }

    /**
     * Replaces the flags with bit 1 rather than OR-ing, and also invalidates the nested overlay
     * binding so both rebind fully; bit 1 also makes executeBindings rerun ViewUtils.setUpTextView
     * on the caption.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        overlayBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the included overlay binding still has pending
     * work; the lock covers only this object's flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (overlayBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Only variable id 14 is handled, cast to the content message view model, so a value of the
     * wrong type throws ClassCastException; any other id returns false to tell the caller it was
     * not consumed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14: {
                setViewModel((IContentMessageViewModel) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setViewModel that races with this
            // pass leaves its bit set for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Observable<Boolean> progressHidden = null;
        boolean captionVisible = false;
        String captionString = null;
        boolean hasSecondaryText = false;
        boolean outgoing = false;
        float ratioX = 0.0F;
        float ratioY = 0.0F;
        String primaryString = null;
        Observable<Bitmap> previewBitmap = null;
        Observable<Boolean> topRounded = null;
        String secondaryString = null;
        Observable<Boolean> bottomRounded = null;
        Observable<Integer> textColor = null;
        Observable<Integer> linkTextColor = null;
        boolean primaryVisible = false;
        // Read into a local once so every value in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        final IContentMessageViewModel viewModel = this.viewModel;
        int primaryPadding;
        Observable<Float> progress;
        ContentMessageComponentsBinding.OverlayDismissRunnable dismissRunnable;
        Observable<Boolean> previewGone;
        Observable<Boolean> thumbnailHidden;
        Observable<Boolean> avatarHidden;
        ContentPreviewImageView.ContentType type;
        boolean secondaryVisible;
        boolean hideBubble;
        Observable<Boolean> bubbleHidden;
        ContextualLinkState linkState;
        int secondaryMaxLines;
        ContentMessageComponentsBinding.OverlayActionRunnable actionRunnable;
        boolean hasPrimaryText;
        int primaryMaxLines;
        boolean hasCaption;

        // Bit 0 and bit 1 both require the model's values to be read again; with neither set, no
        // view here is touched and only the nested pass at the end runs.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean bubbleVisible;
            if (viewModel != null) {
                progressHidden = com.fenterex.util.ObservableUtils.not(viewModel.isLoading());
                captionVisible = viewModel.isCaptionVisible();
                captionString = viewModel.captionText();
                outgoing = viewModel.isOutgoing();
                ratioX = viewModel.previewRatioX();
                bubbleVisible = viewModel.isBubbleVisible();
                ratioY = viewModel.previewRatioY();
                primaryString = viewModel.primaryText();
                previewBitmap = viewModel.getThumbnail();
                topRounded = viewModel.isFirstInGroup();
                secondaryString = viewModel.secondaryText();
                bottomRounded = viewModel.isLastInGroup();
                textColor = viewModel.textColor();
                linkTextColor = viewModel.linkTextColor();
                primaryVisible = viewModel.isPrimaryTextVisible();
                progress = viewModel.getProgressObservable();
                linkState = viewModel.getLinkState();
                bubbleHidden = com.fenterex.util.ObservableUtils.not(viewModel.isVisible());

                // Inside this branch the model is non-null, so bind always returns the holder and
                // the thumbnail gets a live click handler.
                if (viewModelRunnable == null) {
                    viewModelRunnable = new ContentMessageComponentsBinding.OverlayDismissRunnable();
                }
                dismissRunnable = viewModelRunnable.bind(viewModel);
                // isAvatarShown yields a plain boolean, so it is wrapped in a one-value Observable
                // and the avatar's invisibility stays fixed until the next pass.
                avatarHidden = Observable.just(!viewModel.isAvatarShown());
                secondaryMaxLines = viewModel.secondaryTextMaxLines();
                previewGone = viewModel.previewGone();
                type = viewModel.getContentType();

                if (overlayRunnable == null) {
                    overlayRunnable = new ContentMessageComponentsBinding.OverlayActionRunnable();
                }
                actionRunnable = overlayRunnable.bind(viewModel);
                thumbnailHidden = viewModel.thumbnailHidden();
                secondaryVisible = viewModel.isSecondaryTextVisible();
                primaryMaxLines = viewModel.primaryTextMaxLines();
            }
            else {
                // With no model the views get null observables, null click handlers, false flags
                // and zero max lines; the strings, bitmap, colours, rounding and progress locals
                // declared above stay null too.
                actionRunnable = null;
                progress = null;
                bubbleVisible = false;
                linkState = null;
                thumbnailHidden = null;
                bubbleHidden = null;
                secondaryVisible = false;
                dismissRunnable = null;
                primaryMaxLines = 0;
                avatarHidden = null;
                secondaryMaxLines = 0;
                previewGone = null;
                type = null;
            }

            hasCaption = captionString != null;
            hideBubble = !bubbleVisible;
            hasPrimaryText = primaryString != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasCaption) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x10 is set only when the primary text is null, and it gates the secondary-text
            // null check just below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPrimaryText) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                }
            }
            // The primary text's bottom padding is 2 when a caption string exists and 10 when the
            // caption is null.
            primaryPadding = hasCaption ? 2 : 10;
        } else {
            primaryPadding = 0;
            progress = null;
            dismissRunnable = null;
            previewGone = null;
            thumbnailHidden = null;
            avatarHidden = null;
            type = null;
            secondaryVisible = false;
            hideBubble = false;
            bubbleHidden = null;
            linkState = null;
            secondaryMaxLines = 0;
            actionRunnable = null;
            hasPrimaryText = false;
            primaryMaxLines = 0;
            hasCaption = false;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when there is no primary text; with primary text, hasSecondaryText is
            // still false here and is forced true at the caption step.
            hasSecondaryText = secondaryString != null;
        }

        int secondaryPadding;
        if ((dirtyFlags & 0x3L) != 0) {
            // hasCaption is reused and forced true when primary text exists, so the secondary
            // padding is 2 if either caption or primary text is non-null and 10 only when both are
            // null; for example, primary "Hi" with a null caption gives 2.
            if (hasPrimaryText) {
                hasCaption = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasCaption) {
                    dirtyFlags = 0x200L | dirtyFlags;
                } else {
                    dirtyFlags = 0x100L | dirtyFlags;
                }
            }
            secondaryPadding = hasCaption ? 2 : 10;
        } else {
            secondaryPadding = 0;
        }

        int captionPadding;
        if ((dirtyFlags & 0x3L) != 0) {
            // The caption's top padding is 0 when primary or secondary text is non-null and 6 when
            // both are null; for example, a null primary with secondary "photo.jpg" sets bit 0x10,
            // makes hasSecondaryText true and gives 0.
            if (hasPrimaryText) {
                hasSecondaryText = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasSecondaryText) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            captionPadding = hasSecondaryText ? 0 : 6;
        } else {
            captionPadding = 0;
        }

        // Every property is pushed again on any model change, not only the ones whose values
        // differ.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindOnClick(thumbnail, dismissRunnable);
            BindingAdapters.bindInvisibility(thumbnail, thumbnailHidden);
            BindingAdapters.bindVisibilityFromBitmap(container, previewBitmap);
            ContentPreviewImageView.bindBitmap(previewImage, previewBitmap);
            BindingAdapters.bindGoneVisibility(previewImage, previewGone);
            ContentPreviewImageView.bindContentType(previewImage, type);
            previewImage.setRatioX(ratioX);
            previewImage.setRatioY(ratioY);

            this.primaryText.setMaxLines(primaryMaxLines);
            BindingAdapters.bindPaddingBottom(this.primaryText, primaryPadding);
            TextViewBindingAdapter.setText(this.primaryText, primaryString);
            BindingAdapters.bindTextColor(this.primaryText, textColor);
            BindingAdapters.bindTextColorLink(this.primaryText, linkTextColor);
            BindingAdapters.bindVisibility(this.primaryText, primaryVisible);

            this.secondaryText.setMaxLines(secondaryMaxLines);
            BindingAdapters.bindPaddingBottom(this.secondaryText, secondaryPadding);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryString);
            BindingAdapters.bindTextColor(this.secondaryText, textColor);
            BindingAdapters.bindTextColorLink(this.secondaryText, linkTextColor);
            BindingAdapters.bindVisibility(this.secondaryText, secondaryVisible);

            BindingAdapters.bindPaddingTop(this.captionText, captionPadding);
            TextViewBindingAdapter.setText(this.captionText, captionString);
            // The caption uses linkTextColor for both its normal and its link colour, while the
            // primary and secondary texts use textColor for normal text.
            BindingAdapters.bindTextColor(this.captionText, linkTextColor);
            BindingAdapters.bindTextColorLink(this.captionText, linkTextColor);
            BindingAdapters.bindVisibility(this.captionText, captionVisible);

            // The bubble first gets a plain hidden flag from isBubbleVisible, then an observable
            // hidden binding from isVisible; both are applied on every pass in this order.
            bubble.setHidden(hideBubble);
            BubbleFramelayout.bindBottomRounded(bubble, bottomRounded);
            BubbleFramelayout.bindHidden(bubble, bubbleHidden);
            bubble.setOutgoing(outgoing);
            BubbleFramelayout.bindTopRounded(bubble, topRounded);

            // Gives the link state to the nested binding, which sets its own bit 0; the
            // executeBindingsOn call at the end then applies it in this same pass.
            overlayBinding.setViewModel(linkState);
            BindingAdapters.bindOnClick(avatarImage, actionRunnable);
            BindingAdapters.bindInvisibility(avatarImage, avatarHidden);
            BindingAdapters.bindInvisibility(progressWheel, progressHidden);
            ProgressWheel.bindProgress(progressWheel, progress);
        }
        // Only invalidateAll sets bit 1, so the caption setup runs at construction and on full
        // invalidation but not on ordinary model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setUpTextView(this.captionText);
        }
        // Runs after this binding's own updates, so the overlay shows the link state handed over
        // above.
        executeBindingsOn(overlayBinding);
    }

    /**
     * roots[0] becomes this binding's root, and mapBindings fills 12 slots by binding index, with
     * slot 11 holding the included overlay binding rather than a view. Each view's layout tag is
     * cleared once it is captured. invalidateAll comes last because it uses overlayBinding, which
     * must be assigned first.
     */
    public ContentMessageComponentsBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 12, includedLayouts, sparseIntArray);
        thumbnail = (IndependentPressImageView) bindings[3];
        this.thumbnail.setTag(null);
        this.overlayView = (View) bindings[10];
        this.overlayView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.previewImage = (ContentPreviewImageView) bindings[2];
        this.previewImage.setTag(null);
        this.separator = (View) bindings[9];
        this.separator.setTag(null);
        this.primaryText = (EllipsizingTextView) bindings[7];
        this.primaryText.setTag(null);
        this.secondaryText = (EllipsizingTextView) bindings[6];
        this.secondaryText.setTag(null);
        this.captionText = (EllipsizingTextView) bindings[8];
        this.captionText.setTag(null);
        this.bubble = (BubbleFramelayout) bindings[1];
        this.bubble.setTag(null);
        this.overlayBinding = (ContextualLinkOverlaysBinding) bindings[11];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.overlayBinding);
        this.avatarImage = (IndependentPressImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.progressWheel = (ProgressWheel) bindings[5];
        this.progressWheel.setTag(null);
        // Tags the root views with this binding so it can be found again from them.
        setRootTag(roots);
        invalidateAll();
    }

    static {
        includedLayouts = new IncludedLayouts(12);
        // Declares that the view at binding index 1, the bubble, includes the contextual link
        // overlay layout, whose binding fills slot 11.
        includedLayouts.setIncludes(1, new String[]{"layout_content_message_contextual_link_overlays"},
                new int[]{11}, new int[]{R.layout.layout_content_message_contextual_link_overlays});
        sparseIntArray = null;
    }

    /**
     * Click target for the thumbnail: run calls dismissOverlay on the last model bound, so it is
     * only installed once bind has received a non-null model.
     */
    public static final class OverlayDismissRunnable implements Runnable {
        private IContentMessageViewModel viewModel;

        public ContentMessageComponentsBinding.OverlayDismissRunnable bind(IContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        public final void run() {
            this.viewModel.dismissOverlay();
        }
    }

    /**
     * The same holder pattern for the avatar image, whose run calls performOverlayAction.
     */
    public static final class OverlayActionRunnable implements Runnable {
        private IContentMessageViewModel viewModel;

        public ContentMessageComponentsBinding.OverlayActionRunnable bind(IContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        public final void run() {
            this.viewModel.performOverlayAction();
        }
    }

}
