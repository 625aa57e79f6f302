/*
 * Shows a captured photo or a recorded video as a preview. For a photo, setImage stores the frame
 * and may lay a swipe hint over it. Touches pass to a GestureDetector, whose SwipeGestureListener
 * turns each qualifying swipe into a cycleFilter call; that call applies one of eleven
 * lookup-table filters through a native call. getImage returns the filtered or the original
 * bitmap. For a video, playVideo sizes and rotates the texture view before starting it, and the
 * pause, resume, stop and headphone methods share the videoActive and headphonesPaused flags.
 */
package lynx.stock.chat.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.EffectHint;
import com.elrorel.kik.analytics.group.EffectSent;
import com.elrorel.kik.analytics.group.SwipeEvents;
import com.elrorel.kik.media.NativeRoundsVidyoClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;
import lynx.stock.HeadphoneUnpluggedReceiver;
import lynx.stock.R;
import lynx.stock.VideoContentProvider;
import lynx.stock.sdkutils.VideoSessionListener;
import lynx.stock.util.ComponentProvider;
import lynx.stock.util.DeviceUtils;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.ViewAnimations;
import lynx.stock.util.ViewUtils;
import lynx.stock.widget.AspectRatioImageView;
import lynx.stock.widget.KikTextureVideoView;

/**
 * PreviewResultsViewImpl shows the taken picture or recorded video and lets the user
 * swipe through photo filters.
 */
public class PreviewResultsViewImpl extends FrameLayout implements View.OnTouchListener, ImagePreview, VideoSessionListener {

    /**
     * Preference keys for how many times the swipe hint has been shown and when it was last shown.
     */
    final String hintCountKey = "STORAGE_HINT_COUNT";
    final String hintTimestampKey = "STORAGE_HINT_TIMESTAMP";
    /**
     * The hint is shown at most maxHintCount times in total, and no sooner than hintIntervalMillis
     * (one day) after the last showing.
     */
    final int maxHintCount = 3;
    final long hintIntervalMillis = TimeUnit.DAYS.toMillis(1);
    /**
     * Fraction of each arrowCycleMillis cycle spent fading in or out; arrowAlpha uses the same
     * values written as literals.
     */
    final float arrowFadeFraction = 0.08f;
    final int arrowCycleMillis = 1500;
    LutFilter[] lutFilters;
    private GestureDetector gestureDetector;
    private Bitmap originalBitmap = null;
    private Bitmap filteredBitmap = null;
    private ByteBuffer sourcePixels = null;
    ByteBuffer lutPixels = null;
    /**
     * -1 means no filter; 0 to lutFilters.length - 1 index into lutFilters.
     */
    private int filterIndex = -1;
    /**
     * Set once the first swipe is reported, so later swipes are not reported; getImage clears it.
     */
    private boolean swipeHandled = false;
    /**
     * Last hint angle chosen by setDeviceRotation, always 0, 90, 180 or 270.
     */
    int hintRotation = 0;
    View hintView = null;
    /**
     * Degrees from setDeviceRotation. Used both to turn the hint and to rotate swipe coordinates.
     */
    private int deviceRotation = 0;
    /**
     * True from playVideo until stopVideo; resumeVideo and pauseForHeadphones act only while it is
     * set.
     */
    private boolean videoActive = false;
    /**
     * Set by pauseForHeadphones during active video, which also mutes audio; stopVideo and
     * releaseAudio clear it.
     */
    private boolean headphonesPaused = false;
    @BindView(R.id.camera_preview_image) protected AspectRatioImageView _previewImage;
    @BindView(R.id.video_preview_view) protected KikTextureVideoView _videoView;
    @Inject protected LocalStorage preferences;
    @Inject protected ExperimentManager experimentManager;


    public PreviewResultsViewImpl(Context context) {
        super(context);
        init(context);
    }

    public PreviewResultsViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreviewResultsViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreviewResultsViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.camera_preview_views, this);
        ButterKnife.bind(this);

        // Injection fills preferences and experimentManager; it follows binding and must come
        // before setImage, which reads preferences.
        ComponentProvider.get(context).injectPreviewResultsViewImpl(this);

        gestureDetector = new GestureDetector(context, new SwipeGestureListener());

        lutFilters = new LutFilter[]{
            new LutFilter(R.raw.lut_gs, "Grayscale"),
            new LutFilter(R.raw.lut_greeny, "Greeny"),
            new LutFilter(R.raw.lut_sepia, "Sepia"),
            new LutFilter(R.raw.lut_deeply, "Deeply"),
            new LutFilter(R.raw.lut_electro, "Electro"),
            new LutFilter(R.raw.lut_haze, "Haze"),
            new LutFilter(R.raw.lut_hdr, "Hdr"),
            new LutFilter(R.raw.lut_retro, "Retro"),
            new LutFilter(R.raw.lut_sunra, "Sunra"),
            new LutFilter(R.raw.lut_vintage, "Vintage"),
            new LutFilter(R.raw.lut_wash, "Wash")
        };
    }

    private void animateArrow(final View view, int arrowId, int offset) {
        final View arrow = view.findViewById(arrowId);
        // Each arrow's start is delayed by offset × 120 ms. setImage passes 2, 1 and 0, so
        // arrow_hint2 starts now, arrow_hint1 after 120 ms and arrow_hint0 after 240 ms.
        long startTime = AnimationUtils.currentAnimationTimeMillis() + (long)(offset * 120);
        AlphaAnimation blink = new AlphaAnimation(0f, 1f);
        blink.setStartTime(startTime);
        blink.setDuration(arrowCycleMillis);
        blink.setFillBefore(true);
        blink.setFillAfter(true);
        blink.setInterpolator(TimedResultsInterpolator.create(this, startTime));
        blink.setRepeatCount(Animation.INFINITE);
        blink.setRepeatMode(Animation.RESTART);

        arrow.setAnimation(blink);
    }

    // Fades in quickly, holds, fades out quickly, then stays hidden for the rest of the cycle
    private static float arrowAlpha(long startTime) {
        // Once startTime has passed, phase is the position within a 1500 ms cycle, in [0, 1). 12.5
        // is 1 / 0.08, so alpha rises from 0 to 1 over the first 8%, holds until 50% and falls to
        // 0 by 58%. At phase 0.04 alpha is 0.5; at 0.54 it is -(0.54 - 0.58) × 12.5 = 0.5.
        float phase = (AnimationUtils.currentAnimationTimeMillis() - startTime) % 1500L / 1500.0f;
        if (phase < 0.08f) {
            return phase * 12.5f;
        } else if (phase < 0.5f) {
            return 1.0f;
        } else if (phase < 0.58f) {
            return -(phase - 0.5f - 0.08f) * 12.5f;
        }
        return 0.0f;
    }

    @Override
    public final void pauseVideo(){
        _videoView.pause();
        // Audio muted by pauseForHeadphones is unmuted while paused; headphonesPaused stays set,
        // so resumeVideo mutes it again.
        if(headphonesPaused){
            DeviceUtils.unmuteAudio();
        }
    }

    @Override
    public final void setDeviceRotation(int rotation){
        deviceRotation = rotation;
        if(hintView != null){
            int rotationDegrees = hintRotation;
            // Angles fall into four 60-degree bands around 0, 90, 180 and 270. A reading between
            // bands, such as 45, keeps the previous hintRotation. A reading of 90 turns the hint
            // to 270, and 270 turns it to 90.
            if (rotation < 30 || rotation > 330) {
                rotationDegrees = 0;
            } else if (rotation > 60 && rotation < 120) {
                rotationDegrees = 270;
            } else if (rotation > 150 && rotation < 210) {
                rotationDegrees = 180;
            } else if (rotation > 240 && rotation < 300) {
                rotationDegrees = 90;
            }

            // Only a change of band restarts the fade. The rotation itself is applied by
            // hintFadeAlpha at the halfway point of this 500 ms animation, not here.
            if (hintRotation != rotationDegrees) {
                hintRotation = rotationDegrees;

                Animation fadeAnimation = new AlphaAnimation(0f, 1f);
                fadeAnimation.setDuration(500);
                fadeAnimation.setFillAfter(false);
                fadeAnimation.setInterpolator(FadeResultsInterpolator.create(this));
                hintView.startAnimation(fadeAnimation);
            }
        }
    }

    static float blinkAlpha(long startTime) {
        return arrowAlpha(startTime);
    }

    // Fades the hint out, rotates it at the midpoint, then fades it back in
    static float fadeAlpha(PreviewResultsViewImpl view, float input) {
        return view.hintFadeAlpha(input);
    }

    static void loopAtVolume(float volume, MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(volume, volume);
    }

    /**
     * Maps the 0-to-1 input to alpha falling from 1 to 0 over the first half and rising from 0 to
     * 1 over the second; for example, 0.25 gives 0.5 and 0.75 gives 0.5. From the halfway point
     * on, each call sets hintView's rotation, so the turn happens while the hint is invisible.
     */
    private float hintFadeAlpha(float input) {
        float alpha;
        if (input < 0.5f) {
            alpha = 1.0f - 2.0f * input;
        } else {
            if (hintView != null) {
                hintView.setRotation(hintRotation);
            }
            alpha = (input - 0.5f) * 2.0f;
        }
        return alpha;
    }

    @Override
    public final void hidePreview(){
        ViewUtils.hide(this, _videoView, _previewImage);
    }

    @Override
    public final void playVideo(String videoPath, int rotation, int width, int height){
        // The flag and the headphone registration are set before fitVideoToScreen, so both stay in
        // place even when it returns false and nothing plays.
        videoActive = true;
        HeadphoneUnpluggedReceiver.getInstance().addListener(this);

        Uri uri = VideoContentProvider.getUri(videoPath);

        // Fit the video view resolution to the device and scale in the right direction
        if(fitVideoToScreen(rotation, width, height, uri)) {

            _videoView.setVideoUri(uri);
            _videoView.setOnPreparedListener(PreparedVolumeListener.create());
            removeHintView();
            _videoView.requestFocus();
            _videoView.start();

            ViewAnimations.fadeInFor(this, 150);
            ViewUtils.show(_videoView);
        }
    }

    /**
     * Reads the video's width and height from its metadata, keeping the larger as w and the
     * smaller as h, then sizes, rotates, scales and shifts the video view. Returns false only when
     * reading the metadata throws, which includes unparsable numbers; missing values leave w and h
     * at 0.
     */
    private boolean fitVideoToScreen(int rotation, int width, int height, Uri uri) {
        float w = 0.0f;
        float h = 0.0f;
        float s = 1.0f;
        int p = 0;
        float r = 0.0f;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(_videoView.getContext(), uri);
            String tempWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String tempHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (tempWidth != null && tempHeight != null) {
                float wc = Float.parseFloat(tempWidth);
                float hc = Float.parseFloat(tempHeight);
                w = Math.max(wc, hc);
                h = Math.min(wc, hc);
            }
        } catch (RuntimeException ex) {
            ErrorLogger.logThrowable(ex);
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ErrorLogger.logThrowable(ex);
            }
        }

        // At 0 or 180 the view gets a portrait size. Otherwise it gets a landscape size, is scaled
        // by w / h and is shifted up by p. For a 1280×720 video with width 1080 and height 1920
        // passed in, s is 1280 / 720 ≈ 1.78 and p is (1920 × 1920 / 1080 − 1080) / 2 ≈ 1166.
        if (rotation == 0 || rotation == 180) {
            _videoView.setVideoSize(h, w);
        } else {
            p = (int) (((float) height * height / width - width) / 2.0f);
            _videoView.setVideoSize(w, h);
            if (w > h)
                s = w / h;
        }

        // 180 leaves the view unrotated; any other angle rotates it back by that angle, so 90
        // gives −90.
        if (rotation == 180) {
            r = 0;
        } else {
            r = -rotation;
        }
        _videoView.setRotation(r);
        _videoView.setScaleX(s);
        _videoView.setScaleY(s);
        _videoView.setTranslationY(-p);

        return true;
    }

    @Override
    public final void resumeVideo(){
        // Mutes again if headphones paused playback; a video ended by stopVideo is not restarted.
        if(headphonesPaused){
            DeviceUtils.muteAudio();
        }
        if(videoActive) {
            _videoView.start();
        }
    }

    @Override
    public final void stopVideo(){
        videoActive = false;
        _videoView.pause();
        ViewUtils.hide(_videoView);
        HeadphoneUnpluggedReceiver.getInstance().removeListener(this);
        headphonesPaused = false;
        DeviceUtils.unmuteAudio();
    }

    private void removeHintView() {
        if (hintView != null) {
            hintView.clearAnimation();
            removeView(hintView);
            hintView = null;
        }
    }

    @Override
    public final void setImage(Bitmap frame){
        _previewImage.setImageBitmap(frame);
        _previewImage.setOnTouchListener(this);
        originalBitmap = frame;
        // A new frame always starts unfiltered, so the first swipe picks either the first or the
        // last filter.
        filterIndex = -1;
        ViewUtils.show(this, _previewImage);

        int hintCount = preferences.getIntegerValue(hintCountKey);
        long lastShown = preferences.getLongValue(hintTimestampKey);
        long currentTimeMillis = System.currentTimeMillis();
        // With two showings stored and the last one 25 hours ago, the hint appears and the count
        // becomes 3; later frames then show no hint while the stored count stays at 3.
        if (hintCount < maxHintCount && (currentTimeMillis - lastShown > hintIntervalMillis)) {
            removeHintView();

            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            hintView = inflater.inflate(R.layout.hint_photo_swipe, null);
            addView(hintView);

            animateArrow(hintView, R.id.arrow_hint0, 2);
            animateArrow(hintView, R.id.arrow_hint1, 1);
            animateArrow(hintView, R.id.arrow_hint2, 0);

            int newCount = hintCount + 1;
            reportHint(newCount, true);
            preferences.putInteger(hintCountKey, newCount);
            preferences.putLong(hintTimestampKey, currentTimeMillis);
        }
    }

    @Override
    public final void releaseAudio(){
        HeadphoneUnpluggedReceiver.getInstance().removeListener(this);
        headphonesPaused = false;
        DeviceUtils.unmuteAudio();
    }

    @Override
    public final Bitmap getImage(){
        // Clearing swipeHandled lets the first swipe on the next frame be reported.
        swipeHandled = false;

        EffectSent.Builder sendEffect = EffectSent.CAMEFFECTS_SETEFFECT_SEND.builder();
        Bitmap imageSent;
        if (filterIndex != -1) {
            Reporter.report(getContext(), sendEffect.effect(lutFilters[filterIndex].label));
            imageSent = filteredBitmap;
        } else {
            Reporter.report(getContext(), sendEffect.effect("None"));
            imageSent = originalBitmap;
        }
        return imageSent;
    }

    private void reportHint(int hintCount, boolean shown) {
        EffectHint.Builder builder;
        if (shown) {
            builder = EffectHint.EFFECT_HINT_SHOW.builder();
        } else {
            builder = EffectHint.EFFECT_HINT_DISMISS.builder();
        }
        Reporter.report(getContext(), builder.setHintCount(hintCount));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the preview removes the hint and reports a dismissal with the stored count
        // before the gesture detector sees the event.
        removeHintView();

        int hintCount = preferences.getIntegerValue(hintCountKey);
        reportHint(hintCount, false);

        // For the down event the detector returns onDown's true, which keeps the rest of the
        // gesture coming to this listener.
        return gestureDetector.onTouchEvent(event);
    }

    final void cycleFilter(boolean increment) {
        // increment true steps the index down and false steps it up. The range -1 to
        // lutFilters.length - 1 wraps both ways: with eleven filters, 10 going up becomes -1 and
        // -1 going down becomes 10, giving twelve states in a loop.
        filterIndex += (increment ? -1 : 1);
        if (filterIndex < -1) {
            filterIndex = lutFilters.length - 1;
        } else if (filterIndex > (lutFilters.length - 1)) {
            filterIndex = -1;
        }

        if (filterIndex == -1) {
            _previewImage.setImageBitmap(originalBitmap);
        } else {
            // Allocated on the first filtered view and again whenever the originalBitmap size changes.
            if (filteredBitmap == null || filteredBitmap.getWidth() != originalBitmap.getWidth() || filteredBitmap.getHeight() != originalBitmap.getHeight() || filteredBitmap.getByteCount() != originalBitmap.getByteCount()) {
                // The copy is the mutable target for filtered pixels; the direct, native-order
                // buffer holds the original's pixels for the native call.
                filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
                sourcePixels = ByteBuffer.allocateDirect(originalBitmap.getByteCount());
                sourcePixels.order(ByteOrder.nativeOrder());
                sourcePixels.rewind();
            }
            // copyPixelsToBuffer writes from the buffer's position and advances it, so each buffer
            // is rewound before it is filled or read again.
            sourcePixels.rewind();
            originalBitmap.copyPixelsToBuffer(sourcePixels);

            LutFilter lutFilter = lutFilters[filterIndex];
            InputStream lutStream = getResources().openRawResource(lutFilter.rawResId);
            Bitmap lutBitmap;
            try {
                lutBitmap = BitmapFactory.decodeStream(lutStream);
            } finally {
                try {
                    lutStream.close();
                } catch (IOException ex) {
                    ErrorLogger.logThrowable(ex);
                }
            }
            if (lutPixels == null) {
                lutPixels = ByteBuffer.allocateDirect(lutBitmap.getByteCount());
                lutPixels.order(ByteOrder.nativeOrder());
            }
            lutBitmap.copyPixelsToBuffer(lutPixels);
            lutPixels.rewind();

            // The native call receives the original's pixels and the table. The result is read
            // back from sourcePixels into filteredBitmap, so originalBitmap stays unchanged and
            // each filter starts from it.
            NativeRoundsVidyoClient.applyPhotoEffect(sourcePixels, originalBitmap.getWidth(), originalBitmap.getHeight(), lutPixels);
            sourcePixels.rewind();
            filteredBitmap.copyPixelsFromBuffer(sourcePixels);
            _previewImage.setImageBitmap(filteredBitmap);
        }
    }

    @Override
    public final void pauseForHeadphones(){
        if(videoActive) {
            headphonesPaused = true;
            DeviceUtils.muteAudio();
        }
    }

    private final class LutFilter {
        int rawResId;
        String label;
        public LutFilter(int rawResId, String label) {
            this.rawResId = rawResId;
            this.label = label;
        }
    }

    final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final int reverseDirection = -1;
        private final int noDirection = 0;
        private final int forwardDirection = 1;
        /**
         * Set by onDown and cleared after the first filter change, so one gesture changes the
         * filter at most once.
         */
        private boolean tracking = false;

        /**
         * Checks one axis: drift on the other axis must stay under 400, the speed value must
         * exceed 100 and travel on the checked axis must exceed 50; a positive start − end means
         * forward. For the horizontal check, e1.x 600, e2.x 500, a drift of 20 and a velocity of
         * −800 give a travel of 100, so forward, reported as LEFT.
         */
        private int detectSwipe(float start, float firstAxis, float end, float secondAxis, float velocity, boolean swipeEvent) {
            final float distance = 400.0f;
            final float minSpeed = 100.0f;
            final float threshold = 50.0f;

            int swipeDirection = noDirection;

            if (Math.abs(firstAxis - secondAxis) < distance && Math.abs(velocity) > minSpeed) {
                if ((Math.abs(start - end) > threshold)) {
                    float swipe = start - end;
                    if (swipe > 0) {
                        swipeDirection = forwardDirection;
                    } else {
                        swipeDirection = reverseDirection;
                    }
                    if (!swipeHandled) {
                        SwipeEvents.Values swipeKey;
                        if (swipeEvent) {
                            swipeKey = (swipeDirection == forwardDirection ? SwipeEvents.Values.LEFT : SwipeEvents.Values.RIGHT);
                        } else {
                            swipeKey = (swipeDirection == forwardDirection ? SwipeEvents.Values.DOWN : SwipeEvents.Values.UP);
                        }
                        Reporter.report(getContext(), SwipeEvents.SWIPE_EVENT.setValue(swipeKey));
                        swipeHandled = true;
                    }
                }
            }
            return swipeDirection;
        }

        private boolean handleScroll(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (tracking) {
                int swipeDirection;
                Matrix matrix = new Matrix();
                // e2 itself and the velocity vector are rotated about e1 by deviceRotation before
                // either axis is checked.
                matrix.setRotate(deviceRotation, e1.getX(), e1.getY());
                e2.transform(matrix);
                float[] velocity = {velocityX, velocityY};
                matrix.mapVectors(velocity);

                swipeDirection = detectSwipe(e1.getX(), e1.getY(), e2.getX(), e2.getY(), velocity[0], true);

                if (swipeDirection == noDirection) {
                    // The vertical check swaps start and end, so a downward move (e2.y greater
                    // than e1.y) is forward and is reported as DOWN.
                    swipeDirection = detectSwipe(e2.getY(), e2.getX(), e1.getY(), e1.getX(), velocity[1], false);
                }

                if (swipeDirection != noDirection) {
                    tracking = false;
                    // Forward moves the index up and reverse moves it down.
                    cycleFilter(swipeDirection == reverseDirection);
                }
            }
            return false;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return handleScroll(e1, e2, velocityX, velocityY);
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distances are passed in place of velocities, so the minimum of 100 in
            // detectSwipe applies to the per-event distance.
            return handleScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            tracking = true;
            return true;
        }
    }
}
