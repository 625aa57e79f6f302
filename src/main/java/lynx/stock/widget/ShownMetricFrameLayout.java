/*
 * Frame layout that sends a stored event once. It sends on the first layout pass after
 * setShownListener during which the view itself is VISIBLE, then drops the event so later layouts
 * send nothing.
 */
package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenlafen.stock.Mixpanel;

public class ShownMetricFrameLayout extends FrameLayout
{
	public ShownMetricFrameLayout(final Context context)
	{
		super(context);
	}

	public ShownMetricFrameLayout(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ShownMetricFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Null when nothing is pending. It is cleared after sending, so another send needs another
	 * setShownListener call.
	 */
	private Mixpanel.EventBuilder shownListener;

	public final void setShownListener(final Mixpanel.EventBuilder listener)
	{
		this.shownListener = listener;
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Checks only this view's own visibility flag, not whether its parents are visible.
		if(getVisibility() == VISIBLE && shownListener != null)
		{
			this.shownListener.send();
			this.shownListener = null;
		}
	}
}
