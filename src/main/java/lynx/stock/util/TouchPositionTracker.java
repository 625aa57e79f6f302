/*
 * Remembers where the last finger lift occurred, without consuming any touch.
 */
package lynx.stock.util;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public final class TouchPositionTracker implements View.OnTouchListener 
{
	private float lastX;
	private float lastY;
	
	public TouchPositionTracker() 
	{
	
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Adding the view's left and top turns view-local coordinates into the parent's
			// coordinates.
			lastX = event.getX() + v.getLeft();
			lastY = event.getY() + v.getTop();
		}
		// Returning false lets the view still handle the event itself.
		return false;
	}
	
	public Point getLastTouchPoint() {
		return new Point((int)lastX, (int)lastY);
	}

}
