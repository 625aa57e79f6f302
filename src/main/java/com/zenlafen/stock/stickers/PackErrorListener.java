/*
 * Volley error callback for one pack's content request; it counts the failure so that the batch
 * can still finish.
 */
package com.zenlafen.stock.stickers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lynx.stock.util.ErrorLogger;

final class PackErrorListener
        implements Response.ErrorListener
{
    private final StickerManager manager;

    private PackErrorListener(StickerManager stickerManager)
    {
        manager = stickerManager;
    }

    public static Response.ErrorListener create(StickerManager stickerManager)
    {
        return new PackErrorListener(stickerManager);
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // The failed request stops counting, so the batch is applied once every remaining request
        // has loaded; e.g. with 3 pending and 2 loaded, this failure drops the count to 2 and
        // triggers the apply.
        if (manager.loadedPacks.size() == manager.pendingRequests.decrementAndGet()) {
            manager.applyPendingPacks();
        }
        ErrorLogger.logThrowable(error);
    }
}
