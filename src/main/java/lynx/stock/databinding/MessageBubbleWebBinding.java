/*
 * Binds an image message view model to a web-preview bubble made of a bubble frame, an image, a
 * placeholder, a progress wheel and a WubbleView. setVariable stores the model and sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings rebinds every view when either bit is set. The
 * image, placeholder and progress wheel fade on the loaded stream, while the WubbleView fades on
 * ObservableUtils.negate of that stream. A single WebBubbleRunnable is reused as the reload action
 * and re-pointed at each new view model.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import lynx.stock.chat.vm.messaging.ImageMessageViewModel;
import lynx.stock.widget.BubbleFramelayout;
import lynx.stock.widget.ProgressWheel;
import lynx.stock.widget.WubbleView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.ObservableUtils;

import rx.Observable;

public final class MessageBubbleWebBinding extends ViewDataBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;

    static {
        INCLUDES =  null;
        SPARSE_IDS = null;
    }

    private final BubbleFramelayout bubbleFrame;

    /**
     * mediaImage, placeholderView and wubbleView all take their width and height from the same
     * getWidth and getHeight streams.
     */
    private final ImageView mediaImage;

    private final View placeholderView;

    public final ProgressWheel progressWheel;

    public final WubbleView wubbleView;

    private ImageMessageViewModel viewModel;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2; setVariable adds 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * Reload action holder, created lazily and kept across rebinds.
     */
    private WebBubbleRunnable progressListener;

    private MessageBubbleWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps five tagged views: 0 is the frame, 1 the WubbleView, 2 the image, 3 the placeholder
        // and 4 the progress wheel. There are no included layouts and no views found by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS);
        this.bubbleFrame = (BubbleFramelayout) bindings[0];
        this.bubbleFrame.setTag(null);
        this.mediaImage = (ImageView) bindings[2];
        this.mediaImage.setTag(null);
        this.placeholderView = (View) bindings[3];
        this.placeholderView.setTag(null);
        this.progressWheel = (ProgressWheel) bindings[4];
        this.progressWheel.setTag(null);
        this.wubbleView = (WubbleView) bindings[1];
        this.wubbleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Only id 14 is handled; any other id returns false and leaves the model and the flags
     * unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 14 :
                    this.viewModel = (ImageMessageViewModel) variable;
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(14);
                    super.requestRebind();
                break;
                default :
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
        // Flags are copied and cleared under the lock, so changes made during binding schedule a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<Boolean> imageMessageViewModelBigSmiley = null;
        // A plain boolean read once per pass: it defaults to false when there is no view model and
        // only changes on the next rebind.
        boolean imageMessageViewModelOutgoing = false;
        Observable<Float> imageMessageViewModelProgress = null;
        Observable<Bitmap> imageMessageViewModelBitmap = null;
        Observable<Integer> imageMessageViewModelImageWidth = null;
        Observable<Boolean> imageMessageViewModelTopRounded = null;
        Observable<Boolean> imageMessageViewModelBottomRounded = null;
        Observable<Integer> imageMessageViewModelImageHeight = null;
        ImageMessageViewModel viewModel = this.viewModel;
        Observable<Boolean> imageMessageViewModelLoaded = null;
        // The error text and the image URL are plain strings captured at bind time, not observed
        // streams.
        String imageMessageViewModelErrorText = null;
        Observable<Boolean> imageMessageViewModelBubbleVisible = null;
        Observable<String> imageMessageViewModelLabel = null;
        String imageMessageViewModelImageUrl = null;
        WebBubbleRunnable imageMessageViewModelReload = null;
        Observable<Boolean> imageMessageViewModelLoadedNegated;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    imageMessageViewModelBigSmiley = viewModel.isBigSmiley();
                    imageMessageViewModelOutgoing = viewModel.isOutgoing();
                    imageMessageViewModelProgress = viewModel.getProgress();
                    imageMessageViewModelBitmap = viewModel.getImageBitmap();
                    imageMessageViewModelImageWidth = viewModel.getWidth();
                    imageMessageViewModelTopRounded = viewModel.isFirstInGroup();
                    imageMessageViewModelBottomRounded = viewModel.isLastInGroup();
                    imageMessageViewModelImageHeight = viewModel.getHeight();
                    imageMessageViewModelLoaded = viewModel.isLoaded();
                    imageMessageViewModelErrorText = viewModel.getErrorText();
                    imageMessageViewModelBubbleVisible = viewModel.isVisible();
                    imageMessageViewModelLabel = viewModel.getCaption();
                    imageMessageViewModelImageUrl = viewModel.getImageUrl();
                    if (progressListener == null) {
                        progressListener = new WebBubbleRunnable();
                    }
                    imageMessageViewModelReload = progressListener.bind(viewModel);
                }
                // negate runs even when viewModel is null, and it then receives a null loaded
                // stream.
                imageMessageViewModelLoadedNegated = ObservableUtils.negate(imageMessageViewModelLoaded);
        } else {
                // Left null when neither bit is set, but it goes unused then because the view
                // updates below are skipped as well.
                imageMessageViewModelLoadedNegated = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.bindGoneVisibility(this.bubbleFrame, imageMessageViewModelBubbleVisible);
                BubbleFramelayout.bindBigSmiley(this.bubbleFrame, imageMessageViewModelBigSmiley);
                BubbleFramelayout.bindBottomRounded(this.bubbleFrame, imageMessageViewModelBottomRounded);
                this.bubbleFrame.setOutgoing(imageMessageViewModelOutgoing);
                BubbleFramelayout.bindTopRounded(this.bubbleFrame, imageMessageViewModelTopRounded);
                BindingAdapters.bindBitmapSrc(this.mediaImage, imageMessageViewModelBitmap);
                BindingAdapters.bindHeight((View) this.mediaImage, imageMessageViewModelImageHeight);
                BindingAdapters.bindWidth((View) this.mediaImage, imageMessageViewModelImageWidth);
                // 300 is passed as the fade argument to every fade binding in this method.
                BindingAdapters.bindFadeVisibility(this.mediaImage, imageMessageViewModelLoaded, 300);
                BindingAdapters.bindHeight(this.placeholderView, imageMessageViewModelImageHeight);
                BindingAdapters.bindWidth(this.placeholderView, imageMessageViewModelImageWidth);
                BindingAdapters.bindFadeVisibility(this.placeholderView, imageMessageViewModelLoaded, 300);
                ProgressWheel.bindProgress(this.progressWheel, imageMessageViewModelProgress);
                BindingAdapters.bindFadeVisibility(this.progressWheel, imageMessageViewModelLoaded, 300);
                // The WubbleView receives its URL, error text and reload action directly. When it
                // runs the reload action, WebBubbleRunnable calls reload on the bound model.
                this.wubbleView.setImageUrl(imageMessageViewModelImageUrl);
                BindingAdapters.bindHeight(this.wubbleView, imageMessageViewModelImageHeight);
                this.wubbleView.setErrorText(imageMessageViewModelErrorText);
                this.wubbleView.setReloadAction(imageMessageViewModelReload);
                WubbleView.bindLabel(this.wubbleView, imageMessageViewModelLabel);
                BindingAdapters.bindWidth(this.wubbleView, imageMessageViewModelImageWidth);
                BindingAdapters.bindFadeVisibility(this.wubbleView, imageMessageViewModelLoadedNegated, 300);
        }
    }
    /**
     * executeBindings only binds it to a non-null model, so bind always returns itself there. run
     * calls reload on that model.
     */
    public final static class WebBubbleRunnable implements java.lang.Runnable {
        private  ImageMessageViewModel viewModel;

        public WebBubbleRunnable bind(ImageMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        public void run() {
            this.viewModel.reload();
        }
    }
    /**
     * Rejects any root whose tag differs from the exact string checked below and throws a
     * RuntimeException that names the actual tag.
     */
    public static MessageBubbleWebBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/message_bubble_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleWebBinding(bindingComponent, view);
    }
}
