package com.zenlafen.stock.stickers;

import com.android.volley.Response;

import kik.core.datatypes.ContactRecord;

import lynx.stock.util.DisplayFormatUtil;

import org.json.JSONObject;

final class PackSuccessListener
        implements Response.Listener
{
    private final StickerManager manager;
    private final ContactRecord pack;

    private PackSuccessListener(StickerManager stickerManager, ContactRecord record)
    {
        manager = stickerManager;
        pack = record;
    }

    public static Response.Listener create(StickerManager stickerManager, ContactRecord record)
    {
        return new PackSuccessListener(stickerManager, record);
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        ContactRecord loaded = StickerPackParser.parse(json);
        // A blank name falls back to the name that was requested.
        if (DisplayFormatUtil.isNullOrEmpty(loaded.getName())) {
            loaded.setName(pack.getName());
        }
        // Position and visibility come from the local pack, not from the response.
        loaded.setIndex(pack.getIndex());
        loaded.setVisible(pack.isVisible());
        manager.loadedPacks.add(loaded);
        // The batch is applied only once every outstanding request has answered.
        if (manager.loadedPacks.size() == manager.pendingRequests.get()) {
            manager.applyPendingPacks();
        }
    }
}
