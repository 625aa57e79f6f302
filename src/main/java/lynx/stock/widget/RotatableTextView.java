/*
 * Text view that can be turned a quarter turn either way. While rotated, measuring and framing
 * swap width and height so the text lays out at its upright size, and draw rotates the canvas so
 * it paints sideways. setRotated requests a new layout so the swap takes effect.
 */
package lynx.stock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotatableTextView extends AppCompatTextView
{
	private boolean rotated;
	private boolean clockwise;

	public RotatableTextView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final void setRotated(final boolean rotated, final boolean clockwise)
	{
		this.rotated = rotated;
		this.clockwise = clockwise;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// swap when measuring while rotated
		if (rotated)
		{
			// Measures with the specs swapped, so the text is sized as if upright. For example,
			// upright text of 80 by 20 is reported below as 20 wide and 80 tall.
			super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		// swap where laying out for custom rotation
		if (rotated)
		{
			setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
		}
		else
		{
			setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
		}
	}

	@Override
	protected boolean setFrame(int left, int top, int right, int bottom)
	{
		// Keeps left and top, but the frame becomes (bottom - top) wide and (right - left) tall.
		// For example, bounds 0,0,20,80 become 0,0,80,20, which is the upright text size.
		return rotated ?
			super.setFrame(left, top, left + bottom - top, top + right - left) :
			super.setFrame(left, top, right, bottom);
	}

	@Override
	public void draw(final Canvas canvas)
	{
		if(rotated)
		{
			if (clockwise)
			{
				// Clockwise shifts right by the upright height and rotates 90 degrees, so the text
				// fills the parent's tall strip. Counter-clockwise shifts down by the upright
				// width and rotates -90 degrees.
				canvas.translate(getHeight(), 0);
				canvas.rotate(90);
			}
			else
			{
				canvas.translate(0, getWidth());
				canvas.rotate(-90);
			}
			// Clips to the upright bounds in rotated coordinates, replacing any clip already on
			// the canvas.
			canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);
		}
		else
		{
			canvas.translate(0, 0);
			canvas.rotate(0);
		}
		super.draw(canvas);
	}
}
