/*
 * Draws a video trim bar: a row of thumbnails taken from a video, with left and right handles
 * marking a selected range and a center handle marking a point inside it. All three positions are
 * stored as fractions of the track width. Callers must supply handles, paints, span limits, step
 * size and a data source. onSizeChanged then discards old thumbnails and starts a chain of
 * background FrameLoader tasks, each pulling one frame from the MediaMetadataRetriever. A touch
 * drag moves one handle at a time, clamps it against the others and the span limits, and reports
 * each new fraction to the PositionListener.
 */
package lynx.stock.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import com.crashlytics.android.Crashlytics;
import com.fenterex.sdkutils.SdkVersion;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.CompatAsyncTask;

public class VideoKeyFrameView extends View {

    private boolean draggingLeft = false;

    private boolean draggingRight = false;

    private boolean draggingCenter = false;

    /**
     * This stays 0 until resetStepSize sets it to 16. Every toPixels margin scales with it, so
     * that call should come before setMinSpan and before the first layout.
     */
    private int stepSize;
    /**
     * minSpan and maxSpan bound rightPosition minus leftPosition, as fractions of the track width.
     */
    private float minSpan;
    private float maxSpan;

    /**
     * The gap between the touch point and the grabbed handle, taken at ACTION_DOWN. Moves subtract
     * it so the handle doesn't jump under the finger.
     */
    private float dragOffset;

    /**
     * Each position maps to x = position * right + toPixels(1), where right is the view width
     * minus toPixels(2).
     */
    private float leftPosition, rightPosition, centerPosition;

    private Drawable leftHandle, rightHandle, centerHandle;

    private Paint selectedPaint, backgroundPaint;
    private MediaMetadataRetriever retriever;
    private long durationMs;
    private int frameCount;
    private int frameWidth;
    private ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    /**
     * frameTimeStep is the time between sampled frames in milliseconds; frameStep below is the
     * pixel width of each thumbnail slot.
     */
    private long frameTimeStep;
    private int frameStep;
    /**
     * Bumped on every size change. A FrameLoader whose captured generation differs discards its
     * result and ends its chain.
     */
    private int loadGeneration;

    private PositionListener listener;

    public VideoKeyFrameView(Context context) {
        super(context);
    }

    public VideoKeyFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoKeyFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setListener(PositionListener listener) {
        this.listener = listener;
    }

    public final void setHandles(Drawable leftHandle, Drawable rightHandle, Drawable centerHandle) {
        this.leftHandle = leftHandle;
        this.rightHandle = rightHandle;
        this.centerHandle = centerHandle;
    }

    public final void setPaints(Paint selectedPaint, Paint backgroundPaint) {
        this.selectedPaint = selectedPaint;
        this.backgroundPaint = backgroundPaint;
    }

    public final void setMaxSpan(float maxSpan) {
        this.maxSpan = maxSpan;
        // Also moves the right handle to maxSpan. With leftPosition still 0, the first selection
        // is then exactly the maximum span.
        this.rightPosition = this.maxSpan;
    }

    public final void setMinSpan(float minSpan) {
        // Adds 1/toPixels(1) to the requested minimum and guards against division by zero.
        // Example: with toPixels(1) = 50, setMinSpan(0.1f) stores 0.12.
        this.minSpan = (toPixels(1) == 0 ? 0.0f : 1.0f / toPixels(1)) + minSpan;
    }

    public final void resetStepSize() {
        stepSize = 16;
    }

    public final void setCenterPosition(float position) {
        centerPosition = position;
        invalidate();
    }

    public final float getLeftPosition() {
        return leftPosition;
    }

    public final float getRightPosition() {
        return rightPosition;
    }

    public final float getCenterPosition() {
        return centerPosition;
    }

    private int toPixels(int dp) {
        // The result is dp*stepSize raw pixels plus dipToPixels of dp*stepSize dips. Example:
        // stepSize 16 and dipToPixels(16) returning 32 give toPixels(1) = 16 + 32 = 48.
        return dp * stepSize + KikApplication.dipToPixels(stepSize * (float) dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        // right is the track width: the view width minus a toPixels(1) margin on each side.
        // Positions 0 to 1 therefore span x from toPixels(1) to right + toPixels(1).
        final int bottom = getMeasuredHeight() - KikApplication.dipToPixels(16.0f);
        final float right = getMeasuredWidth() - toPixels(2);
        final float leftX = leftPosition * right + toPixels(1);
        final float rightX = this.rightPosition * right + toPixels(1);
        final float centerX = centerPosition * right + toPixels(1);
        final int top = KikApplication.dipToPixels(30.0f);

        canvas.drawRect(toPixels(1), top, right + KikApplication.dipToPixels((float) stepSize) + 20, top + KikApplication.dipToPixels(36.0f), backgroundPaint);

        // Thumbnails go left to right at frameStep spacing and stop at the track end or the last
        // loaded frame. A null entry from a failed extraction leaves a gap, so later frames keep
        // their own slots.
        if (SdkVersion.isAtLeast(10) && !frames.isEmpty()) {
            int i = 0;
            while (((toPixels(1) + frameStep * i) < right) && i < frames.size()) {
                Bitmap bitmap = frames.get(i);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, toPixels(1) + frameStep * i, KikApplication.dipToPixels(30.0f),  null);
                }
                i++;
            }
        }

        // selectedPaint covers the parts outside the range: from the track start to the left
        // handle, and from the right handle to the track end.
        canvas.drawRect(toPixels(1), top, leftX, top + KikApplication.dipToPixels(36.0f), selectedPaint);
        canvas.drawRect(rightX, top, right + toPixels(1), top + KikApplication.dipToPixels(36.0f), selectedPaint);

        // setHandles must have run before the first draw. The center handle is centered on centerX
        // at the top; the side handles sit on bottom, shifted outward by 9 and 10 dips.
        int centerLeft = (int)centerX - centerHandle.getIntrinsicWidth() / 2;
        centerHandle.setBounds(centerLeft, 0, centerLeft + centerHandle.getIntrinsicWidth(), centerHandle.getIntrinsicHeight());
        centerHandle.draw(canvas);

        int leftHandleLeft = (int)leftX - leftHandle.getIntrinsicWidth() / 2 - KikApplication.dipToPixels(9.0f);
        leftHandle.setBounds(leftHandleLeft, bottom - leftHandle.getIntrinsicHeight(), leftHandleLeft + leftHandle.getIntrinsicWidth(), bottom);
        leftHandle.draw(canvas);

        int rightHandleLeft = (int)rightX - rightHandle.getIntrinsicWidth() / 2 + KikApplication.dipToPixels(10.0f);
        rightHandle.setBounds(rightHandleLeft, bottom - rightHandle.getIntrinsicHeight(), rightHandleLeft + rightHandle.getIntrinsicWidth(), bottom);
        rightHandle.draw(canvas);
    }

    private void resetDragging() {
        draggingCenter = false;
        draggingRight = false;
        draggingLeft = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        // Uses the same geometry as onDraw, recomputed on every event from the current positions.
        float right = getMeasuredWidth() - toPixels(2);
        float leftX = right * leftPosition + toPixels(1);
        float rightX = right * rightPosition + toPixels(1);
        float centerX = right * centerPosition + toPixels(1);

        switch (event.getAction()) {

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                resetDragging();
                break;

            case MotionEvent.ACTION_DOWN:

                // The left hit box reaches three handle widths left of leftX but only one to the
                // right, over the bottom strip of the view. Left is tested before right and right
                // before center, so where boxes overlap the left handle wins.
                boolean hitLeft =
                        leftX - leftHandle.getIntrinsicWidth() * 3 <= x && x <= leftX + leftHandle.getIntrinsicWidth() &&
                                y >= getMeasuredHeight() - KikApplication.dipToPixels((float) stepSize) - leftHandle.getIntrinsicHeight() && y <= getMeasuredHeight();
                if (hitLeft) {
                    draggingLeft = true;
                    dragOffset = x - leftX;
                } else {
                    boolean hitRight =
                            rightX - rightHandle.getIntrinsicWidth() <= x && x <= rightX + rightHandle.getIntrinsicWidth() * 3 &&
                                    y >= getMeasuredHeight() - rightHandle.getIntrinsicHeight() - KikApplication.dipToPixels((float) stepSize) && y <= getMeasuredHeight();

                    if (hitRight) {
                        draggingRight = true;
                        dragOffset = x - rightX;
                    } else {
                        // The center box is the handle width plus 10 px on each side, from the top
                        // down to the side-handle height above the bottom.
                        boolean hitCenter =
                                centerX - centerHandle.getIntrinsicWidth() - 10 <= x && x <= centerX + centerHandle.getIntrinsicWidth() + 10 &&
                                        y >= 0 && y <= getMeasuredHeight() - leftHandle.getIntrinsicHeight();
                        if (hitCenter) {
                            draggingCenter = true;
                            dragOffset = x - centerX;
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (draggingLeft) {
                    // rightX is reused here to hold the new left x, floored at the track start and
                    // capped at the current right handle.
                    leftX = x - dragOffset;
                    if (leftX < toPixels(1)) {
                        rightX = toPixels(1);
                    } else {
                        rightX = leftX > rightX ? rightX : leftX;
                    }

                    final float old = leftPosition;
                    // Example: right 500, toPixels(1) 48 and a clamped x of 148 give leftPosition
                    // 0.2.
                    leftPosition = (rightX - toPixels(1)) / right;
                    // When the span breaks a limit, the right handle shifts by the same amount the
                    // left moved, capped at 1, so the range slides along. If the range is still
                    // too narrow, the left move is undone.
                    if (rightPosition - leftPosition > maxSpan || rightPosition - leftPosition < minSpan) {
                        rightPosition = Math.min(1.0f, rightPosition - (old - leftPosition));
                        if (listener != null) {
                            listener.onPositionChanged(rightPosition, 2);
                        }
                        if (centerPosition > rightPosition) {
                            centerPosition = rightPosition;
                        }
                        if (rightPosition - leftPosition < minSpan) {
                            leftPosition = old;
                        }
                    }
                    if (listener != null) {
                        listener.onPositionChanged(leftPosition, 1);
                    }
                    // rightX holds the new left x, so the center snaps to the left handle once the
                    // left handle passes it.
                    if (rightX > centerX) {
                        centerPosition = leftPosition;
                    }

                } else if (draggingRight) {

                    rightX = x - dragOffset;

                    // The right handle is clamped between the left handle and the track end.
                    if (rightX < leftX) {
                        rightX = leftX;
                    } else if (rightX > right + toPixels(1)) {
                        rightX = right + toPixels(1);
                    }

                    final float old = rightPosition;
                    rightPosition = (rightX - toPixels(1)) / right;
                    // This mirrors the left case: the left handle follows by the same delta,
                    // floored at 0, and the right move is undone if the range is still too narrow.
                    if (rightPosition - leftPosition > maxSpan || rightPosition - leftPosition < minSpan) {
                        leftPosition = Math.max(0.0f, leftPosition + rightPosition - old);
                        if (listener != null) {
                            listener.onPositionChanged(leftPosition, 1);
                        }
                        if (centerPosition < leftPosition) {
                            centerPosition = leftPosition;
                        }

                        if (rightPosition - leftPosition < minSpan) {
                            rightPosition = old;
                        }
                    }
                    if (listener != null) {
                        listener.onPositionChanged(rightPosition, 2);
                    }
                    if (centerX > rightX) {
                        centerPosition = rightPosition;
                    }
                } else if (draggingCenter) {
                    // The center is clamped between the two handles and reported with which = 3.
                    centerX = x - dragOffset;
                    if (centerX < leftX) {
                        centerX = leftX;
                    } else if (centerX > rightX) {
                        centerX = rightX;
                    }
                    centerPosition = (centerX - toPixels(1)) / right;
                    if (listener != null) {
                        listener.onPositionChanged(centerPosition, 3);
                    }
                }
                invalidate();
                break;

            // Other actions aren't consumed. DOWN returns true even when no handle is hit, so the
            // rest of that gesture still arrives.
            default:
                return false;
        }
        return true;
    }

    @TargetApi(10)
    public final void setDataSource(String filePath, long durationMs) {
        // Releases any earlier retriever before replacing it; a failure there is logged and
        // ignored. durationMs is spread over the frames on the next size change.
        if (retriever != null) {
            try {
                retriever.release();
            } catch (final Exception e) {
                Crashlytics.log(e.getMessage());
            }
        }
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        this.durationMs = durationMs;
    }

    /**
     * Scales src uniformly by the larger of the two ratios so it covers w by h, centers it, and
     * clips the overflow. Example: a 200x100 source into w 50, h 50 gives f = max(0.25, 0.5) =
     * 0.5, a 100x50 image and x = -25, so the middle half shows.
     */
    public static Bitmap centerCrop(Bitmap src, int h, int w) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        float f = Math.max((float)w/(float)sw, (float)h/(float)sh);
        float nw = f*sw;
        float nh = f*sh;
        float x = (w-nw)/2.0f;
        float y = (h-nh)/2.0f;
        RectF rect = new RectF(x, y, nw+x, nh+y);

        Bitmap crop = Bitmap.createBitmap(w, h, src.getConfig());

        Canvas canvas = new Canvas(crop);
        canvas.drawBitmap(src, null, rect, null);

        return crop;
    }

    final float density = getContext().getResources().getDisplayMetrics().density;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isInEditMode()) {
            return;
        }

        if (SdkVersion.isAtLeast(10)) {
            // The generation is bumped first so a loader chain still running sees a mismatch and
            // stops. Then the old thumbnails are recycled and dropped.
            loadGeneration++;
            for (Bitmap bitmap : frames) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            frames.clear();

            frameWidth = KikApplication.dipToPixels(36.0f);
            // The slot count is the track width divided by 36 dips, truncated. Example: a 500 px
            // track and a frameWidth of 72 give 6 frames, a frameStep of 83 px, and a
            // frameTimeStep of durationMs / 6.
            int counts = (getMeasuredWidth() - toPixels(2)) / frameWidth;
            frameCount = counts;
            // A track narrower than one slot gives frameCount 0, which skips both divisions and
            // starts no loading.
            if (frameCount > 0) {
                frameStep = (int) (((float) (getMeasuredWidth() - toPixels(2))) / frameCount);
                frameTimeStep = durationMs / frameCount;
                new FrameLoader(0).executeCompat();
            }
        }
    }

    @TargetApi(10)
    private final class FrameLoader extends CompatAsyncTask<Void, Void, Bitmap> {

        private int frameIndex;
        /**
         * The generation is captured at construction, which happens in onSizeChanged or
         * onPostExecute, so it reflects the latest size change at that moment.
         */
        private final int generation = loadGeneration;

        public FrameLoader(int frameIndex) {
            this.frameIndex = frameIndex;
        }

        @Override
        protected final Bitmap doInBackground(Void... params) {
            return extractFrame();
        }

        private Bitmap extractFrame() {
            Bitmap result = null;
            Bitmap frame = null;
            try {
                // Milliseconds times 1000 give the microseconds getFrameAtTime takes. If no frame
                // comes back, it retries 100 microseconds later.
                frame = retriever.getFrameAtTime(frameTimeStep * frameIndex * 1000); // unit in micro seconds
                if (frame == null) {
                    frame = retriever.getFrameAtTime((frameTimeStep * frameIndex) * 1000 + 100); // unit in micro seconds
                }
                if (frame != null) {
                    // centerCrop takes height before width, so each thumbnail is frameWidth tall
                    // and frameStep wide. The full-size frame is recycled once it has been
                    // cropped.
                    result = centerCrop(frame, frameWidth, frameStep);
                    frame.recycle();
                } else {
                    result = frame;
                }
            } catch (final Exception e) {
                // Fall back to the uncropped frame, if one was read.
                result = frame;
                Crashlytics.log(e.getMessage());
            } catch (OutOfMemoryError e) {
                result = frame;
            }
            return result;
        }

        @Override
        protected final void onPostExecute(Bitmap result) {
            // Frames load one after another. Each result, null included, is appended in index
            // order, so frames.get(i) is frame i. The chain stops at frameCount, or when a newer
            // chain has started.
            if (generation != loadGeneration) {
                return;
            }
            if (frameIndex < frameCount) {
                frames.add(result);
                invalidate();
                new FrameLoader(frameIndex + 1).executeCompat();
            }
        }
    }

    /**
     * which is 1 for the left handle, 2 for the right and 3 for the center, as sent from
     * onTouchEvent.
     */
    public interface PositionListener {
        void onPositionChanged(float position, int which);
    }
}
