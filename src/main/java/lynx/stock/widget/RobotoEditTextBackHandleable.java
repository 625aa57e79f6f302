/*
 * Deprecated subclass that adds nothing. Each constructor only forwards to RobotoEditText, which
 * already has the Back-key handling, so the two behave the same.
 */
package lynx.stock.widget;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class RobotoEditTextBackHandleable extends RobotoEditText
{
	public RobotoEditTextBackHandleable(final Context context)
	{
		super(context);
	}

	public RobotoEditTextBackHandleable(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RobotoEditTextBackHandleable(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
}
