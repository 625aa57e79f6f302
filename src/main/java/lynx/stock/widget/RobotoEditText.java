/*
 * Edit text that picks a typeface weight from a styleable attribute when built, lets data binding
 * drive its cursor position and focus from observables, and passes the Back key to a resettable
 * handler before the input method sees it. Each constructor ends in applyRobotoStyle, and the
 * one-argument one goes through the two-argument one. onKeyPreIme can consume Back only after
 * setBackHandler has supplied a handler.
 */
package lynx.stock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import lynx.stock.R;
import lynx.stock.util.RobotoFontUtils;

import com.fenterex.util.ObservableUtils;
import kik.core.interfaces.Resettable;
import rx.Observable;

public class RobotoEditText extends AppCompatEditText implements InputFocusAware
{
	/**
	 * Null until setBackHandler runs. While it is null, Back is not consumed here and goes on to
	 * the input method.
	 */
	private Resettable backHandler;
	public RobotoEditText(final Context context)
	{
		this(context, null);
	}

	public RobotoEditText(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		applyRobotoStyle(context, attrs);
	}

	public RobotoEditText(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		applyRobotoStyle(context, attrs);
	}

	private void applyRobotoStyle(final Context context, final AttributeSet attrs)
	{
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
		// Reads the first attribute of the RobotoTextView styleable as an index. A missing
		// attribute gives -1, which falls to NONE in the switch.
		final int weight = a.getInt(0, -1);
		a.recycle();
		// The current style bits, such as bold or italic, are carried over to the new typeface.
		// With no typeface, style 0 is passed.
		final Typeface oldTypeface = getTypeface();
		final RobotoFontUtils.Type type;
		switch (weight)
		{
			case 0:
				type = RobotoFontUtils.Type.BLACK;
				break;
			case 1:
				type = RobotoFontUtils.Type.CONDENSED;
				break;
			case 2:
				type = RobotoFontUtils.Type.LIGHT;
				break;
			case 3:
				type = RobotoFontUtils.Type.MEDIUM;
				break;
			case 4:
				type = RobotoFontUtils.Type.THIN;
				break;
			default:
				type = RobotoFontUtils.Type.NONE;
				break;
		}
		RobotoFontUtils.applyTypeface(this, type, oldTypeface != null ? oldTypeface.getStyle() : 0);
	}

	@Override
	public final void setBackHandler(final Resettable handler)
	{
		backHandler =  handler;
	}

	@BindingAdapter("selection")
	public static void bindSelection(final RobotoEditText view, final Observable<Integer> textObs)
	{
		// Each emitted integer is handed to setSelection as the cursor position.
		ObservableUtils.bindAttribute(R.attr.selection, view::setSelection, view, textObs);
	}

	@BindingAdapter("focus")
	public static void bindFocus(final RobotoEditText view, final Observable<Boolean> focusObs)
	{
		// A true value requests focus and a false value clears it.
		ObservableUtils.bindBooleanAttribute(R.attr.focus, focused ->
		{
			if (focused)
			{
				view.requestFocus();
			}
			else
			{
				view.clearFocus();
			}
		}, view, focusObs);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		final boolean res;
		// Only Back with a handler set is consumed: the handler is reset and true is returned.
		// Every other key returns false, so pre-IME handling goes on as normal.
		if (keyCode == KeyEvent.KEYCODE_BACK && backHandler != null)
		{
			backHandler.reset();
			res = true;
		}
		else
		{
			res = false;
		}

		return res;
	}
}
