/*
 * Recycler view that adds a ListSeparatorDecoration in its only constructor, so each instance has
 * it without further setup.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SeparatorLineRecyclerView extends RecyclerView
{
	public SeparatorLineRecyclerView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		addItemDecoration(new ListSeparatorDecoration(context));
	}
}
