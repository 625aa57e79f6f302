/*
 * View model for a chat bubble whose message carries a ContentMessage attachment. Each card getter
 * reads the attachment on every call and falls back to null or 0 when there is none. Upload state,
 * progress, play and pause, the media file and the overlay flag each live in a BehaviorSubject
 * seeded with a starting value, so a new subscriber gets the current value at once. loadFile
 * pushes the found or downloaded file into that subject, and fileSubject hands it to the view. The
 * static helpers at the end are small mapping functions for combining these streams.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import kik.core.net.ConnectionConfig;

import lynx.stock.callback.SizeProvider;
import lynx.stock.chat.vm.DialogBuilder;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.net.http.HttpClient;
import lynx.stock.net.http.HttpRequest;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.voice.VoiceMessageCache;
import lynx.stock.voice.VoiceMessageState;
import lynx.stock.widget.ContentPreviewImageView;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

/**
 * A bubble showing a ContentMessage (card, image, video, GIF, sticker, audio): its preview, its
 * upload or download progress and its play state. Fields are those ContentMessageViewModel_MembersInjector
 * fills in beside the base's.
 */
public abstract class ContentMessageViewModel extends AbstractMessageViewModel implements IContentMessageViewModel {

    @Inject protected kik.core.interfaces.MetricsReporter metricsReporter;
    @Inject protected kik.core.interfaces.RosterStore rosterStore;
    @Inject protected kik.core.interfaces.GroupStore groupStore;
    @Inject protected LocalStorage localStorage;
    @Inject protected kik.core.content.ContentManager contentManager;
    @Inject protected kik.core.interfaces.TimestampSource timestampSource;
    @Inject protected ExperimentManager experimentManager;
    @Inject protected kik.core.storage.OneTimeUseFlagStore flagStore;
    @Inject protected VideoChatSession videoChatSession;
    @Inject protected kik.core.interfaces.StreamSource<Bitmap> bitmapSource;
    @Inject protected kik.core.messages.MessageStore messageHelper;
    @Inject protected com.fenterex.core.domain.users.UserDirectory userDirectory;
    @Inject protected HttpClient httpClient;
    @Inject protected ExperimentManager experiments;
    @Inject protected LocalStorage storage;
    @Inject protected com.fenterex.storage.StorageManager appStore;
    @Inject protected ConnectionConfig connectionConfig;
    @Inject protected kik.core.util.CoreUtil utils;
    @Inject protected ExperimentManager featureFlags;
    @Inject protected VoiceMessageCache voiceMessageCache;
    @Inject protected KikVolleyImageLoader imageLoader;

    private final Observable<Boolean> dismissable;
    /**
     * Progress is a fraction from 0 to 1. progressObservable turns it into a percentage and
     * restoreBundle can seed it.
     */
    private final BehaviorSubject<Float> progress = BehaviorSubject.create(0f);
    /**
     * Every loading, complete and retry check reads this one subject, so each state change reaches
     * all of them together.
     */
    private final BehaviorSubject<ItemUploadState> uploadState = BehaviorSubject.create(ItemUploadState.Unstarted);
    /**
     * playing and paused both start false. After any onPlay or onPause call exactly one of them is
     * true.
     */
    private final BehaviorSubject<Boolean> playing = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> paused = BehaviorSubject.create(false);
    /**
     * Seeded with null so the subject holds a value before anything is loaded. fileSubject filters
     * that null out, so views only see a real file.
     */
    private final BehaviorSubject<java.io.File> file = BehaviorSubject.create((java.io.File) null);
    /**
     * Once set to true by dismissOverlay, nothing here sets it back to false.
     */
    private final BehaviorSubject<Boolean> overlayDismissed = BehaviorSubject.create(false);
    /** Whether the bubble's media should load, set by subclasses as the bubble shows and hides. */
    protected BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create(false);

    /**
     * The base constructor gets every stream except dismissable, which this class keeps for
     * isDismissable.
     */
    protected ContentMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected, Observable<Boolean> dismissable) {
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected);
        this.dismissable = dismissable;
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Content;
    }

    protected ContentMessage getContentMessage() {
        // May return null when the message has no ContentMessage attachment, which is why every
        // getter below checks for null.
        return MessageAttachment.getAttachment(getMessage(), ContentMessage.class);
    }

    @Override
    protected boolean isContentMessage(Message m) {
        return MessageAttachment.getAttachment(m, ContentMessage.class) != null;
    }

    protected Observable<Boolean> isDismissable() {
        return dismissable;
    }

    // Card layout, overridden by previews.

    public float getWidthScale() {
        return 1f;
    }

    public float getHeightScale() {
        return 1f;
    }

    public String getTitleText() {
        ContentMessage c = getContentMessage();
        return c == null ? null : c.getString("title");
    }

    public String getSubtitle() {
        ContentMessage c = getContentMessage();
        return c == null ? null : c.getString("text");
    }

    @Override
    public Observable<String> getTitle() {
        return Observable.just(getTitleText());
    }

    public int getTitleMaxLines() {
        return 2;
    }

    public int getSubtitleMaxLines() {
        return 3;
    }

    public String getAttributionText() {
        ContentMessage c = getContentMessage();
        return c == null ? null : c.getString("app-name");
    }

    /** Media only: a card with neither title nor text. */
    public boolean isMediaOnly() {
        // A card with only one of title or text is not media only. A card with neither, or a
        // bubble with no attachment, is.
        return getTitleText() == null && getSubtitle() == null;
    }

    public Observable<Boolean> observeMediaOnly() {
        return Observable.just(isMediaOnly());
    }

    public Observable<Boolean> observeClickable() {
        return Observable.just(true);
    }

    public Observable<Bitmap> previewImage() {
        return getThumbnail();
    }

    public void onContentClicked() {
        onTap();
    }

    /** A photo or video that went out or came in opens in the media viewer; other taps as any bubble's. */
    @Override
    public void onTap() {
        ContentMessage c = getContentMessage();
        // A tap counts as media when the attachment is a video, a local image or has the JPEG
        // content type. Other content types go to the base tap handling.
        boolean media = c != null && (c.isVideo() || c.isLocalImage() || "image/jpeg".equals(c.getString("file-content-type")));
        // toBlocking().first() waits for isFailed's first value, so that stream must emit at once
        // or the tap blocks the caller. Failed sends and detached bubbles never open the viewer.
        if (media && !isFailed().toBlocking().first() && getMessage() != null && isAttached()) {
            getNavigator().showMedia(getChatId(), getMessage().getId());
            return;
        }
        super.onTap();
    }

    // IContentMessageViewModel

    @Override
    public int getWidth() {
        ContentMessage c = getContentMessage();
        String w = c == null ? null : c.getString("width");
        try {
            // A missing or non-numeric width becomes 0, so "640" gives 640 and "wide" gives 0.
            return w == null ? 0 : Integer.parseInt(w);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean isVideo() {
        ContentMessage c = getContentMessage();
        return c != null && c.isVideo();
    }

    @Override
    public String getFileType() {
        ContentMessage c = getContentMessage();
        return c == null ? null : c.getString("file-content-type");
    }

    @Override
    public String getFileName() {
        ContentMessage c = getContentMessage();
        return c == null ? null : c.getString("file-name");
    }

    @Override
    public String getUrl() {
        ContentMessage c = getContentMessage();
        return c == null ? null : c.getString("file-url");
    }

    @Override
    public int getFileSizeBytes() {
        ContentMessage c = getContentMessage();
        String size = c == null ? null : c.getString("file-size");
        try {
            // The size is parsed as a long and capped at Integer.MAX_VALUE, so "3000000000" gives
            // 2147483647 instead of wrapping. A missing or non-numeric size gives 0.
            return size == null ? 0 : (int) Math.min(Integer.MAX_VALUE, Long.parseLong(size));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean isReady() {
        // Only outgoing content waits for its upload to complete. Incoming messages, and a bubble
        // with no message, count as ready straight away.
        return uploadState.getValue() == ItemUploadState.Complete || getMessage() == null || getMessage().isIncoming();
    }

    @Override
    public ContextualLinkState getLinkState() {
        ContentMessage c = getContentMessage();
        return c == null ? null : new ContextualLinkMessageViewModel(c);
    }

    @Override
    public ContentPreviewImageView.ContentType getContentType() {
        return ContentPreviewImageView.ContentType.CONTENT;
    }

    @Override
    public Observable<Boolean> isLoading() {
        // Unstarted, Paused, Error and Complete all map to false. Only an active upload or a
        // transcode shows as loading.
        return uploadState.map(s -> s == ItemUploadState.Running || s == ItemUploadState.Transcoding);
    }

    @Override
    public Observable<Bitmap> getThumbnail() {
        return Observable.just(null);
    }

    @Override
    public float getRatio() {
        // With the default scales of 1 and 1 the ratio is 1. A zero height scale also gives 1
        // instead of dividing by zero.
        return getHeightScale() == 0 ? 1f : getWidthScale() / getHeightScale();
    }

    @Override
    public boolean isDownloadable() {
        return getUrl() != null;
    }

    @Override
    public void onPlay() {
        playing.onNext(true);
        paused.onNext(false);
    }

    @Override
    public void onPause() {
        playing.onNext(false);
        paused.onNext(true);
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public Observable<Float> getProgressObservable() {
        return progress;
    }

    @Override
    public float getProgress() {
        return progress.getValue();
    }

    protected void setProgress(float value) {
        progress.onNext(value);
    }

    protected void setUploadState(ItemUploadState state) {
        uploadState.onNext(state);
    }

    protected Observable<ItemUploadState> getUploadState() {
        return uploadState;
    }

    @Override
    public Observable<Boolean> isPlaying() {
        return playing;
    }

    @Override
    public Observable<Boolean> isPaused() {
        return paused;
    }

    @Override
    public Observable<Boolean> isComplete() {
        return uploadState.map(s -> s == ItemUploadState.Complete);
    }

    @Override
    public void onRetry() {
        // Only a failed or cancelled transfer is reset to Unstarted. A running or completed one
        // keeps its state, and the base retry runs either way.
        if (uploadState.getValue() == ItemUploadState.Error || uploadState.getValue() == ItemUploadState.Paused) {
            uploadState.onNext(ItemUploadState.Unstarted);
        }
        super.onRetry();
    }

    @Override
    public void onCancel() {
        // Marks the transfer as Paused whatever state it was in, which makes onRetry able to
        // restart it later.
        uploadState.onNext(ItemUploadState.Paused);
    }

    @Override
    public Observable<Boolean> contentVisible() {
        return Observable.just(getContentMessage() != null);
    }

    @Override
    public Observable<Boolean> textVisible() {
        return observeMediaOnly().map(mediaOnly -> !mediaOnly);
    }

    @Override
    public void onLongPress() {
        List<DialogBuilder.DialogOption> options = getBubbleActions();
        // No dialog appears when there are no actions or the bubble is detached from its
        // navigator.
        if (options.isEmpty() || !isAttached()) {
            return;
        }
        DialogViewModel.Builder<?> dialog = new DialogViewModel.Builder<>();
        for (DialogBuilder.DialogOption option : options) {
            // Each option's own run method becomes its click handler, so picking an option runs
            // exactly that action.
            dialog.addOption(option.getText(), option::run);
        }
        getNavigator().showDialog(dialog.build());
    }

    /** The text sent with the content is its caption. */
    @Override
    public String captionText() {
        return getMessage() == null ? null : getMessage().getText();
    }

    @Override
    public boolean isCaptionVisible() {
        // An empty caption counts the same as no caption.
        return captionText() != null && !captionText().isEmpty();
    }

    @Override
    public float previewRatioX() {
        return getWidthScale();
    }

    @Override
    public float previewRatioY() {
        return getHeightScale();
    }

    @Override
    public boolean isBubbleVisible() {
        return !isMediaOnly();
    }

    @Override
    public String primaryText() {
        return getTitleText();
    }

    @Override
    public String secondaryText() {
        return getSubtitle();
    }

    @Override
    public Observable<Integer> textColor() {
        return messageTextColor();
    }

    @Override
    public Observable<Integer> linkTextColor() {
        // Own messages get opaque white links. Other messages get a fixed opaque colour.
        return isMine().map(mine -> mine ? 0xFFFFFFFF : 0xFF2C8EE8);
    }

    @Override
    public boolean isPrimaryTextVisible() {
        return primaryText() != null && !primaryText().isEmpty();
    }

    @Override
    public boolean isSecondaryTextVisible() {
        return secondaryText() != null && !secondaryText().isEmpty();
    }

    @Override
    public int primaryTextMaxLines() {
        return getTitleMaxLines();
    }

    @Override
    public int secondaryTextMaxLines() {
        return getSubtitleMaxLines();
    }

    @Override
    public Observable<Boolean> previewGone() {
        // The preview is hidden whenever previewImage emits null. The base thumbnail is always
        // null, so by default the preview is gone.
        return previewImage().map(bitmap -> bitmap == null);
    }

    @Override
    public Observable<Boolean> thumbnailHidden() {
        // combineLatest emits only once both sources have emitted. overlayDismissed starts at
        // false, so the first thumbnail is enough to produce a value, which is true when the
        // thumbnail is null or the overlay was dismissed.
        return Observable.combineLatest(getThumbnail(), overlayDismissed, (bitmap, dismissed) -> bitmap == null || dismissed);
    }

    @Override
    public void dismissOverlay() {
        overlayDismissed.onNext(true);
    }

    @Override
    public void performOverlayAction() {
        onContentClicked();
    }

    protected Observable<ItemUploadState> uploadStateObservable() {
        return uploadState;
    }

    /** The downloaded media file, once there is one, on the main thread. */
    protected Observable<java.io.File> fileSubject() {
        // Drops the initial null. Observing on the Android main thread lets subscribers touch
        // views, even though the download callback may run on another thread.
        return file.filter(f -> f != null).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Finds the media file: an own voice message's generated mp4, else the cached or downloaded content. */
    protected void loadFile() {
        ContentMessage c = getContentMessage();
        java.io.File own = c == null ? null : c.getDataFile();
        // A non-empty local data file is used directly. An empty or missing one falls through to
        // the content manager's download. With no attachment, neither branch runs and no file is
        // ever emitted.
        if (own != null && own.length() > 0) {
            setFile(own);
        } else if (c != null) {
            contentManager.downloadVideo(c, mixpanel).addListener(new com.fenterex.events.PromiseCallback<java.io.File>() {
                @Override
                public void succeeded(java.io.File result) {
                    setFile(result);
                }

                @Override
                public void failed(Throwable error) {
                    // A failed download puts the bubble into the Error upload state, which is a
                    // state that onRetry can reset.
                    onError(error);
                }
            });
        }
    }

    protected void setFile(java.io.File value) {
        file.onNext(value);
    }

    protected boolean hasProgress() {
        ItemUploadState state = uploadState.getValue();
        // Same test as isLoading, but it reads the current value once instead of returning a
        // stream.
        return state == ItemUploadState.Running || state == ItemUploadState.Transcoding;
    }

    /** Progress in percent. */
    protected Observable<Integer> progressObservable() {
        // Math.round gives the nearest whole percent, so 0.456 becomes 46 and 1.0 becomes 100.
        return progress.map(p -> Math.round(p * 100));
    }

    /** Rebinds the bubble after its content or upload state changed. */
    void refreshState() {
        // Subclasses call this after changing the fields a bubble binds to, so the view redraws.
        notifyChanged();
    }

    /** Readies the media before it plays; nothing to do for plain content. */
    void prepare() {
    }

    void onError(Throwable error) {
        // Any error, whatever its cause, ends in the Error state. The throwable itself is not
        // kept.
        setUploadState(ItemUploadState.Error);
    }

    /** Whether the media plays inside the bubble. */
    boolean isInline() {
        return true;
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected boolean isPlaceholderEnabled() {
        return true;
    }

    // Static entry points of the helper functions beside this class.

    static Bitmap combineBitmap(Bitmap bitmap, Boolean show) {
        // The bitmap passes only when show is exactly TRUE. A null or false show yields null,
        // which hides it.
        return Boolean.TRUE.equals(show) ? bitmap : null;
    }

    static Boolean combineBooleans(Boolean a, Boolean b) {
        // A null input counts as false, so null OR TRUE gives true and null OR null gives false.
        return Boolean.TRUE.equals(a) || Boolean.TRUE.equals(b);
    }

    static Bitmap imageFromBytes(ContentMessageViewModel model, byte[] data, Boolean decode) {
        return Boolean.TRUE.equals(decode) ? decodeBitmap(model, data) : null;
    }

    static Float mapFloat(Float value) {
        // Clamps the value to the range 0 to 1, so 1.3 becomes 1, -0.2 becomes 0 and null becomes
        // 0.
        return value == null ? 0f : Math.max(0f, Math.min(1f, value));
    }

    static Integer mapInteger(Integer value) {
        // Negative values and null become 0. Positive values pass unchanged.
        return value == null ? 0 : Math.max(0, value);
    }

    /** Progress as a fraction: done counts as 1, not started or failed as 0. */
    static Float mapUploadState(ItemUploadState state) {
        // Only Complete maps to 1. A running upload also maps to 0, so this gives no partial
        // progress.
        return state == ItemUploadState.Complete ? 1f : 0f;
    }

    static Integer uploadStateCount(ItemUploadState state) {
        return state == null ? 0 : state.intValue();
    }

    static Boolean uploadStateFlag(ItemUploadState state) {
        // Unlike isLoading, Unstarted also counts here, so a transfer not yet begun still shows as
        // in progress.
        return state == ItemUploadState.Running || state == ItemUploadState.Transcoding || state == ItemUploadState.Unstarted;
    }

    static String uploadStateLabel(ItemUploadState state) {
        // A null state becomes an empty label, never the text "null".
        return state == null ? "" : state.name();
    }

    static void onTextAvailable(ContentMessageViewModel model, String localId, Boolean available) {
        // Only a TRUE value triggers a redraw. False and null leave the bubble alone.
        if (Boolean.TRUE.equals(available)) {
            model.notifyChanged();
        }
    }

    static void onTextPresent(ContentMessageViewModel model, String localId, Boolean present) {
        onTextAvailable(model, localId, present);
    }

    static void refreshContent(ContentMessageViewModel model) {
        model.notifyChanged();
    }

    static Integer resolveSize(SizeProvider size) {
        return size == null ? 0 : size.getWidth();
    }

    static void restoreBundle(ContentMessageViewModel model, Bundle bundle) {
        // Progress is restored only when the bundle holds the key, so a bundle without it leaves
        // the current progress unchanged.
        if (bundle != null && bundle.containsKey("progress")) {
            model.setProgress(bundle.getFloat("progress"));
        }
    }

    static Integer playbackWidth(VoiceMessageState settings) {
        return settings.getWidth();
    }

    static Integer playbackHeight(VoiceMessageState settings) {
        return settings.getHeight();
    }

    static HttpRequest sameRequest(HttpRequest request) {
        return request;
    }

    static String contentIdOf(ContentMessage message) {
        return message == null ? null : message.getId();
    }

    static void emitDecodedImage(ContentMessageViewModel model, KikImageRequest request, byte[] bytes, boolean fromCache, Subscriber<Object> subscriber) {
        Bitmap decoded = decodeBitmap(model, bytes);
        // An image that fails to decode is left out, but the stream still completes, so a
        // subscriber may finish without getting any bitmap.
        if (decoded != null) {
            subscriber.onNext(decoded);
        }
        subscriber.onCompleted();
    }

    static Bitmap decodeBitmap(ContentMessageViewModel model, byte[] bytes) {
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and null input
        // also gives null, so callers must handle a null bitmap.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
