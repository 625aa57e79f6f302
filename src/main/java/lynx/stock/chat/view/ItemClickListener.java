/*
 * Callback receiving a clicked view and its position.
 */
package lynx.stock.chat.view;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(final View view, final int pos);
}
