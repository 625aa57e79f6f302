/*
 * onFinishInflate arms a one-shot flag, and the next setLayoutParams call uses it up by applying
 * the display width. While attached, a global-layout listener sets the width to the root's
 * measured width plus the offset attribute. It re-applies the params only when the width differs,
 * because setLayoutParams itself triggers another layout pass.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import lynx.stock.R;

/**
 * Container that takes the full screen width when its layout params are first set
 * after inflation, and afterwards follows the root view's measured width plus an offset.
 */
public class ScreenWidthContainer extends FrameLayout
{
	/**
	 * Set only in onFinishInflate. The first setLayoutParams call afterwards clears it, whatever
	 * the params are.
	 */
	private boolean needsScreenWidth = false;
	private int widthOffset;

	public ScreenWidthContainer(final Context context, final AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScreenWidthContainer);
		// Pixel offset added to the root width, which may be negative. For example, a root of 1080
		// with an offset of -40 gives 1040, and the result never drops below 0.
		widthOffset = a.getDimensionPixelOffset(0, 0);
		a.recycle();
	}

	public ScreenWidthContainer(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	@Override
	public void setLayoutParams(final ViewGroup.LayoutParams params)
	{
		if (needsScreenWidth)
		{
			// Cleared before the null check, so a call with null params still uses up the one-shot
			// flag.
			needsScreenWidth = false;
			if (params != null)
			{
				final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
				// A display width of zero or less leaves the requested width unchanged.
				if (dm.widthPixels > 0)
				{
					params.width = dm.widthPixels;
				}
			}
		}
		super.setLayoutParams(params);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		needsScreenWidth = true;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Removing the listener first keeps it registered at most once, even if attach happens
		// twice without a detach.
		removeLayoutListener();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		removeLayoutListener();
	}

	private void removeLayoutListener()
	{
		//noinspection deprecation
		getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
	}

	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
	{
		@Override
		public final void onGlobalLayout()
		{
			final View rootView = getRootView();
			if (rootView != null)
			{
				final int width = Math.max(0, rootView.getMeasuredWidth() + widthOffset);
				final ViewGroup.LayoutParams params = getLayoutParams();
				// Only a changed width is written back, and the height is forced to MATCH_PARENT
				// at the same time. Because setLayoutParams requests a layout, writing every time
				// would start another global layout pass on each pass.
				if (params.width != width)
				{
					params.width = width;
					params.height = LayoutParams.MATCH_PARENT;
					ScreenWidthContainer.this.setLayoutParams(params);
				}
			}
		}
	};
}
