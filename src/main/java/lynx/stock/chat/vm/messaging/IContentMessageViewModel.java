package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import lynx.stock.widget.ContentPreviewImageView;

import lynx.stock.chat.vm.IntHolder;

import rx.Observable;

public interface IContentMessageViewModel extends IMessageViewModel {
    int getWidth();

    boolean isVideo();

    String getFileType();

    String getFileName();

    String getUrl();

    /**
     * As an int, the reported size tops out at 2,147,483,647 bytes, just under 2 GiB. A larger
     * file cannot be represented by this value.
     */
    int getFileSizeBytes();

    boolean isReady();

    ContextualLinkState getLinkState();

    /**
     * Error is 0, below Unstarted, so sorting by intValue() puts failed uploads first, not after
     * Complete.
     */
    enum ItemUploadState implements IntHolder {
        Error(0),
        Unstarted(1),
        Paused(2),
        Transcoding(3),
        Running(4),
        Complete(5);

        ItemUploadState(final int intValue) {
            _value = intValue;
        }

        @Override
        public final int intValue() {
            return _value;
        }

        private int _value;
    }

    ContentPreviewImageView.ContentType getContentType();

    Observable<Boolean> isLoading();

    Observable<Bitmap> getThumbnail();

    float getRatio();

    boolean isDownloadable();

    void onPlay();

    void onPause();

    boolean isAutoPlay();

    Observable<Float> getProgressObservable();

    float getProgress();

    Observable<Boolean> isPlaying();

    Observable<Boolean> isPaused();

    Observable<Boolean> isComplete();

    void onRetry();

    /** The content frame shown. */
    Observable<Boolean> contentVisible();

    /** The card's text (title or subtitle) shown. */
    Observable<Boolean> textVisible();

    /** Long press: the bubble's actions. */
    void onLongPress();

    boolean isCaptionVisible();

    String captionText();

    float previewRatioX();

    float previewRatioY();

    /** A card with text is drawn in a bubble; media alone is not. */
    boolean isBubbleVisible();

    String primaryText();

    String secondaryText();

    Observable<Integer> textColor();

    Observable<Integer> linkTextColor();

    boolean isPrimaryTextVisible();

    boolean isSecondaryTextVisible();

    int primaryTextMaxLines();

    int secondaryTextMaxLines();

    Observable<Boolean> previewGone();

    Observable<Boolean> thumbnailHidden();

    /** The thumbnail laid over the preview tapped: it goes away. */
    void dismissOverlay();

    /** The content's own action (its contextual link) tapped. */
    void performOverlayAction();

    void onCancel();
}
