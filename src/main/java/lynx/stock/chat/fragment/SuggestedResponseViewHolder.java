/*
 * Base holder for suggested-response rows. Subclasses supply bind for one item, and padding is a
 * 10 dp inset in pixels that the adapter uses when sizing text.
 */
package lynx.stock.chat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

import lynx.stock.chat.KikApplication;

public abstract class SuggestedResponseViewHolder extends RecyclerView.ViewHolder {
    public SuggestedResponseViewHolder(View itemView) {
        super(itemView);
    }

    public static final int padding = KikApplication.dipToPixels(10.0F);
    public abstract void bind(Keyboards.SuggestedResponseItem item);
}
