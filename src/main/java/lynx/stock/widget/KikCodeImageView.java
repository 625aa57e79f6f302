/*
 * Draws a circular code: six concentric rings of dots whose on/off pattern comes from a 39-byte
 * array, with a badge in the centre. setBits builds that array from the 4-byte nonce followed by
 * an encoded code payload, and onDraw reads it bit by bit, joining runs of set bits into arcs.
 * cycleColour rebuilds the held KikCode with the next accent colour and redraws from its new
 * encoding. getBitmap renders the view into a square bitmap that is cached until the next
 * invalidate.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.KikCode;
import com.fenterex.scan.RemoteKikCode;
import com.fenterex.scan.UsernameKikCode;

import lynx.stock.R;
import lynx.stock.chat.theming.AccentColourManager;
import lynx.stock.util.ErrorLogger;

public class KikCodeImageView extends KikCodeBackgroundImageView {

	private KikCode code;

	private byte[] bits;
	private byte[] nonce = new byte[4];

	/**
	 * Half the shorter side, set during onDraw and returned by getRadius; 0 before the first draw.
	 */
	float radius;

    /**
     * Fractions of arcRadius: the badge radius, the first ring's distance and the outer limit of
     * the rings.
     */
    private final float innerRatio = 0.32f;
    private final float middleRatio = 0.425f;
    private final float outerRatio = 0.95f;
    private final float strokeRatio = 0.1f;

    /**
     * Ring i holds 32 + i * dotsPerRing dots: 32, 40, 48, 56, 64 and 72, which is 312 bits in all,
     * exactly the 39 bytes that setBits fills.
     */
    private int ringCount = 6;
    private int dotsPerRing = 8;
    private int bitsPerDot = 1;

	private Paint fillPaint;
	private Paint strokePaint;

	private Drawable badge;
	private AnimationDrawable spinner;

	@SuppressWarnings("deprecation")
	public KikCodeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

        // Paint for Ring Bits
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		// Opaque white with round caps, so arcs get dot-shaped ends.
		strokePaint.setARGB(255, 255, 255, 255);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);

		badge = getResources().getDrawable(R.drawable.kik_badge);
		spinner = (AnimationDrawable) getResources().getDrawable(R.drawable.register_textfield_spinner);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = this.getWidth();
		int height = this.getHeight();

		float cx = width / 2.0f;
		float cy = height / 2.0f;

		this.radius = width < height ? width / 2.0f : height / 2.0f;
		
		float arcRadius = (float) (this.radius * 0.93);
		
		if (bits != null) {
			float radiusZero = arcRadius * innerRatio;
			float radiusOne = arcRadius * middleRatio;
			float radiusTwo = arcRadius * outerRatio;

			// Example: radius 100 gives arcRadius 93, radiusOne 39.5 and radiusTwo 88.4, so each
			// ring's band is about 8.1 and fillWidth about 6.1, leaving a quarter of each band
			// empty between rings.
			float distanceGap = (radiusTwo - radiusOne) / ringCount;

			float fillWidth = 3 * distanceGap / 4;
			strokePaint.setStrokeWidth(fillWidth);

            fillPaint.setARGB(255, 255, 255, 255);

            // Bit updating variables
			int totalBitPosition = 0;
			// totalBitPosition runs on across rings, so ring i starts where the previous ring's
			// dots ended.
			for (int i = 0; i < ringCount; i++) {
				// Draw the ring at its distance from the centre; inner rings hold fewer dots
                int ringStartPosition = totalBitPosition;

                // Determine initial radius of current ring
                float currentDistance = radiusOne + (i * distanceGap);

                if(i == 0) {
                    currentDistance -= radiusZero/10f;//Offset the 0th ring, so we get spacing in the middle
                }

                // Number of dots in this ring
                int circumferenceDots = 32 + (i * dotsPerRing);

                // Angle increment between each dot in this ring
                double segmentLength = 2 * Math.PI / circumferenceDots;

                // Each ring is drawn through the middle of its band.
                float totalRingRadius = currentDistance + (distanceGap / 2);

                int currentArcLength = 0;
                double startAngle = 0;
                for (int a = 0; a < circumferenceDots; a++) {
                    // Subtracting π/2 puts dot 0 at the top; with the y axis pointing down, later
                    // dots go clockwise.
                    double angle = (a * segmentLength) - (Math.PI/2);
                    // Bit Magic vvvvvv
                    boolean value = (bits[(totalBitPosition) / 8] & (1 << ((totalBitPosition) % 8))) != 0;
                    // value was read least-significant bit first: bit n lives in byte n / 8 under
                    // mask 1 << (n % 8), so n = 13 reads byte 1 with mask 0x20.
                    if (value) {
                        // Bit is on: start or extend the current arc
                        if(currentArcLength == 0){
                            // A run starts at the first set dot that follows a cleared one.
                            startAngle = angle;
                        }
                        currentArcLength++;

                        // get next bit in this ring (wrapping to its start) and see if its on
                        int nextBitCheckVal = (totalBitPosition - ringStartPosition + 1) % circumferenceDots + ringStartPosition;
                        // The index wraps within the ring: for ring 0 (start 0, 32 dots), a = 31
                        // gives (31 + 1) % 32 + 0 = 0, the ring's first dot.
                        boolean nextBitVal = (bits[(nextBitCheckVal) / 8] & (1 << ((nextBitCheckVal) % 8))) != 0;

                        // If this is end of ring and the next bit to check is 1, we count it!
                        if(a + 1 == circumferenceDots && nextBitVal){
                            // A run reaching the ring's last dot while the first dot is also set
                            // gets one more segment so the arc meets dot 0; clearing nextBitVal
                            // forces it to be drawn now.
                            currentArcLength++;
                            nextBitVal = false;
                        }

                        if (!nextBitVal) {
                            if(currentArcLength > 1){
                                // The sweep spans from the first to the last dot centre: three set
                                // dots in a 32-dot ring give 2 * 11.25 = 22.5 degrees. drawArc
                                // measures degrees clockwise from the positive x axis, so -90 is
                                // the top.
                                canvas.drawArc(new RectF(cx - totalRingRadius, cy - totalRingRadius, cx + totalRingRadius, cy + totalRingRadius),
                                        (float)Math.toDegrees(startAngle),
                                        (float)Math.toDegrees((currentArcLength - 1) * segmentLength),
                                        false, strokePaint);
                            } else {
                                // A lone set dot becomes a filled circle whose diameter equals the
                                // arc stroke width.
                                double cosX = cx + (totalRingRadius * Math.cos(angle));
                                double sinY = cy + (totalRingRadius * Math.sin(angle));
                                canvas.drawCircle((float)cosX, (float)sinY, fillWidth / 2.0f, fillPaint);
                            }
                            currentArcLength = 0;
                        }

                    }
                    // Bit Magic ^^^^^^
                    ++totalBitPosition;
                }
			}

            // Add logo to center
			badge.setBounds((int) (cx - radiusZero), (int) (cy -  radiusZero), (int) (cx + radiusZero), (int) (cy + radiusZero));
			// The badge is drawn last, over the centre and within radiusZero.
			badge.draw(canvas);
		}
	}

	/**
	 * Bytes 0 to 3 hold the nonce and the payload follows from byte 4, so a payload must be at
	 * most 35 bytes. A null array clears the bits, so the next onDraw skips both the rings and the
	 * badge.
	 */
	public final void setBits(byte[] bits) {
		if (bits != null) {
			this.bits = new byte[39];

			for (int i = 0; i < nonce.length; i++) {
				this.bits[i] = nonce[i];
			}

			for (int i = 4; i < bits.length + 4; i++) {
				this.bits[i] = bits[i - 4];
			}

			invalidate();
		}
		else {
			this.bits = null;
		}
	}

	public void setCode(KikCode code) {
		this.code = code;
	}

	/**
	 * A null or unknown code type yields a new 35-byte array, the size that follows the nonce in
	 * setBits.
	 */
	public final byte[] encodeCode() {
		byte[] encoded;

		if (this.code instanceof RemoteKikCode) {
			encoded = ((RemoteKikCode) this.code).encode();
		} else if (this.code instanceof UsernameKikCode) {
			encoded = ((UsernameKikCode) this.code).encode();
		} else if (this.code instanceof GroupKikCode) {
			encoded = ((GroupKikCode) this.code).encode();
		} else {
			encoded = new byte[35];
		}

		return encoded;
	}

	public final void cycleColour() {
		if (this.code != null) {
			// The colour index wraps: with N accent colours, N - 1 becomes 0.
			int newColour = (this.code.getColour() + 1) % AccentColourManager.AccentColours.values().length;

			if (this.code != null) {
				if (this.code instanceof RemoteKikCode) {
					RemoteKikCode code = (RemoteKikCode) this.code;

					this.code = new RemoteKikCode(code.getPayloadId(), newColour);

					// Each subtype is rebuilt from its own fields plus the new colour, and setBits
					// places the fresh encoding after the current nonce.
					this.setBits(this.code.encode());
				} else if (this.code instanceof UsernameKikCode) {
					UsernameKikCode code = (UsernameKikCode) this.code;

					this.code = new UsernameKikCode(code.getUsername(), code.getNonce(), newColour);

					this.setBits(this.code.encode());
				} else if (this.code instanceof GroupKikCode) {
					GroupKikCode code = (GroupKikCode) this.code;

					this.code = new GroupKikCode(code.getInviteCode(), newColour);

					this.setBits(this.code.encode());
				} else {
					// Any other KikCode subtype goes to ErrorLogger.reportOrThrow, and the bits
					// stay unchanged.
					ErrorLogger.reportOrThrow(new IllegalArgumentException("Code format unaccounted for! Unable to update view"));
				}

				this.invalidate();
			}
		}
	}

	private Bitmap cachedBitmap;

	public final KikCode getCode() {
		return this.code;
	}

	public final void setNonce(byte[] nonce) {
		if (this.nonce.length <= (32 / 8)) {
			this.nonce = nonce;
		}
		else {
			this.nonce = new byte[32 / 8];
		}
	}

	@Override
	public void invalidate() {
		// Every redraw request drops the cached bitmap, so getBitmap renders again.
		this.cachedBitmap = null;
		super.invalidate();
	}

	public final Bitmap getBitmap() {
		if (cachedBitmap == null) {
			// Needs a laid-out view, since createBitmap rejects a zero size. Example: a 300x200
			// view has halfSide 100, so the crop starts at (50, 0) and is 200x200; an odd side
			// loses a pixel, so 201 gives 200.
			Bitmap b = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);

			this.draw(c);

			// return a square of the bitmap centered about the logo (centre of the bitmap).
			int midX = this.getWidth() / 2;
			int midY = this.getHeight() / 2;
			int halfSide = Math.min(this.getHeight(), this.getWidth()) / 2;

			cachedBitmap = Bitmap.createBitmap(b, midX - halfSide, midY - halfSide, halfSide * 2, halfSide * 2);
		}

		return cachedBitmap;
	}

	public final float getRadius() {
		return this.radius;
	}
}
