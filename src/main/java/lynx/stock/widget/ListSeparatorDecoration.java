/*
 * Divider decoration built from resources: list_divider_inset, in pixels, and an empty int array
 * go to the superclass, and list_item_separator becomes the divider drawable.
 */
package lynx.stock.widget;

import android.content.Context;

import lynx.stock.R;

public final class ListSeparatorDecoration extends InsetDividerDecoration
{
    public ListSeparatorDecoration(final Context context) {
        super(context, new int[0], context.getResources().getDimensionPixelSize(R.dimen.list_divider_inset));
        this.setDividerDrawable(context.getResources().getDrawable(R.drawable.list_item_separator));
    }
}
