/*
 * Binds the two view fields of a sticker settings view holder from its item view, and clears them
 * again on unbind. The handle comes from findViewById and the download view is looked up as
 * optional, so either can be null when the layout lacks that id.
 */
package lynx.stock.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.stock.R;

public class StickerSettingsRecyclerView$StickerSettingsViewHolder_ViewBinding implements Unbinder {
    private StickerSettingsRecyclerView.StickerSettingsViewHolder target;
    
    public StickerSettingsRecyclerView$StickerSettingsViewHolder_ViewBinding(final StickerSettingsRecyclerView.StickerSettingsViewHolder target, final View view) {
        this.target = target;
        target._handle = view.findViewById(R.id.pack_reorder_icon);
        target._downloadView = Utils.<DownloadImageView>findOptionalViewAsType(view, R.id.download_view, "field '_downloadView'", DownloadImageView.class);
    }
    
    @Override
    public void unbind() {
        final StickerSettingsRecyclerView.StickerSettingsViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used up, before the holder's fields are
        // nulled.
        this.target = null;
        target._handle = null;
        target._downloadView = null;
    }
}
