/*
 * Volley success callback for one pack's content request: it parses the JSON into a pack, takes
 * the name (if the server sent none), index and visibility from the local pack, and adds the
 * result to the manager's loaded list.
 */
package com.zenlafen.stock.stickers;

import com.android.volley.Response;

import kik.core.datatypes.StickerPack;

import lynx.stock.util.DisplayFormatUtil;

import org.json.JSONObject;

final class PackSuccessListener
        implements Response.Listener
{
    private final StickerManager manager;
    private final StickerPack pack;

    private PackSuccessListener(StickerManager stickerManager, StickerPack requested)
    {
        manager = stickerManager;
        pack = requested;
    }

    public static Response.Listener create(StickerManager stickerManager, StickerPack requested)
    {
        return new PackSuccessListener(stickerManager, requested);
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        StickerPack loaded = StickerPackParser.parse(json);
        if (DisplayFormatUtil.isNullOrEmpty(loaded.getName())) {
            loaded.setName(pack.getName());
        }
        // The index and visibility always come from the local pack, so a reload keeps the user's
        // order and hidden state.
        loaded.setIndex(pack.getIndex());
        loaded.setVisible(pack.isVisible());
        manager.loadedPacks.add(loaded);
        // e.g. with 3 pending requests and 2 packs already loaded, this third response makes the
        // size 3 and applies the batch.
        if (manager.loadedPacks.size() == manager.pendingRequests.get()) {
            manager.applyPendingPacks();
        }
    }
}
