/*
 * Frame layout that shows a bitmap in a full-size child image view and builds a foreground from
 * the same bitmap's shape, so pressed, selected or focused states tint only its opaque pixels. The
 * image comes from the first styleable attribute, from setBitmap, or from a binding that asks for
 * a page sized to the view. applyMask builds the shape, and the overridden setForeground wraps it
 * per platform level. From Lollipop on it is a state list; before that it is the mask layer of a
 * layer drawable.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import lynx.stock.R;

import com.fenterex.sdkutils.SdkVersion;
import com.fenterex.util.ObservableUtils;
import com.fenterex.util.RxTransformers;
import kik.core.interfaces.PagedSource;
import rx.Observable;

public class SelfMaskingImageLayout extends FrameLayout {
	/**
	 * Created in the constructor and added as the only child here, filling the layout.
	 */
	private final ImageView imageView;

	public SelfMaskingImageLayout(final Context context) {
		this(context, null);
	}

	public SelfMaskingImageLayout(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelfMaskingImageLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		imageView = new ImageView(context);
		imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT));
		addView(imageView);
		// Views created without attrs have no styleable to read. Only bitmap drawables get a mask;
		// any other drawable is shown without one.
		if (attrs != null) {
			final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelfMaskingImageLayout);
			try {
				final Drawable d = a.getDrawable(0);
				if (d != null) {
					imageView.setImageDrawable(d);
					if (d instanceof BitmapDrawable) {
						applyMask(((BitmapDrawable) d).getBitmap());
					}
				}
			} finally {
				// Recycled in finally, so the typed array is released even if reading the drawable
				// throws.
				a.recycle();
			}
		}
	}

	public final void setBitmap(final Bitmap bm) {
		imageView.setImageBitmap(bm);
		applyMask(bm);
	}

	private void applyMask(final Bitmap bm) {
		// A null bitmap clears the foreground, so an earlier mask does not stay over an empty
		// image.
		if (bm == null) {
			setForeground(null);
		} else {
			final Drawable fgDrawable;
			if (SdkVersion.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
				// Works on a mutable ARGB copy, so the shown bitmap is untouched. Every pixel with
				// non-zero alpha becomes the overlay colour and fully transparent pixels stay
				// transparent, so a round image yields a round tint.
				final Bitmap copy = bm.copy(Bitmap.Config.ARGB_8888, true);
				final int downstateColor = getResources().getColor(R.color.downstate_overlay);
				int[] pixels = new int[copy.getHeight() * copy.getWidth()];
				copy.getPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
				for (int i = 0; i < pixels.length; i++) {
					// Alpha is the top byte of the packed ARGB int. The 0xFF mask removes the sign
					// bits that the shift brings in.
					int alpha = (pixels[i] >> 24) & 0xFF;
					if (alpha != 0) {
						pixels[i] = downstateColor;
					}
				}
				copy.setPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
				fgDrawable = new BitmapDrawable(getResources(), copy);
			} else {
				// Before Lollipop, an ALPHA_8 bitmap keeps only the source's alpha channel, drawn
				// at the origin, and becomes the mask layer below.
				final Bitmap alphaBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ALPHA_8);
				final Canvas canvas = new Canvas(alphaBitmap);
				canvas.drawBitmap(bm, 0, 0, null);
				fgDrawable = new BitmapDrawable(getResources(), alphaBitmap);
			}
			setForeground(fgDrawable);
		}
	}

	@Override
	public void setForeground(final Drawable foregroundMask) {
		// Null passes straight through, so setForeground(null) from any caller removes the
		// foreground without a wrapper.
		if (foregroundMask == null) {
			super.setForeground(null);
		} else {
			if (SdkVersion.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
				final StateListDrawable stateDrawable = new StateListDrawable();
				// The mask shows when pressed, selected or focused. The empty state set, added
				// last, matches every other state and shows a transparent colour, because a state
				// list uses the first entry that matches.
				stateDrawable.addState(new int[]{android.R.attr.state_pressed}, foregroundMask);
				stateDrawable.addState(new int[]{android.R.attr.state_selected}, foregroundMask);
				stateDrawable.addState(new int[]{android.R.attr.state_focused}, foregroundMask);
				stateDrawable.addState(new int[]{}, new ColorDrawable(getResources().getColor(R.color.trans)));
				super.setForeground(stateDrawable);
			} else {
				// The resource is cast to a LayerDrawable, and the mask is placed in its
				// android.R.id.mask layer.
				LayerDrawable compDraw = (LayerDrawable) getResources().getDrawable(R.drawable.self_masking_image_layout_foreground);
				compDraw.setDrawableByLayerId(android.R.id.mask, foregroundMask);
				super.setForeground(compDraw);
			}
		}
	}

	@BindingAdapter("android:src")
	public static void bindSrc(final SelfMaskingImageLayout view, final Observable<PagedSource<Bitmap>> valueObs) {
		// Each emitted source is asked for a page at the view's measured width and height at that
		// moment, which is 0 by 0 before the first measure. Schedulers are applied, and each
		// bitmap goes to setBitmap. A null observable is passed on as null.
		ObservableUtils.bindAsyncAttribute(android.R.attr.src, view::setBitmap, view,
			valueObs == null ? null : valueObs.flatMap(source -> source.getPage(view.getMeasuredWidth(), view.getMeasuredHeight())
				.compose(RxTransformers.<Bitmap>applySchedulers())), null);
	}

}
