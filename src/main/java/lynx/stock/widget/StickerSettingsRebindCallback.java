/*
 * Rebind hook for a sticker settings row: before data binding applies new values, it resets the
 * row's download view if that view exists.
 */
package lynx.stock.widget;

import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;

final class StickerSettingsRebindCallback extends OnRebindCallback {
    final StickerSettingsRecyclerView.StickerSettingsViewHolder holder;

    StickerSettingsRebindCallback(final StickerSettingsRecyclerView.StickerSettingsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onPreBind(final ViewDataBinding viewDataBinding) {
        if (holder._downloadView != null) {
            holder._downloadView.reset();
        }
        // Returning the superclass result keeps the default decision on whether the rebind goes
        // ahead.
        return super.onPreBind(viewDataBinding);
    }
}
