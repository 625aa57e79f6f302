/*
 * Volley error callback for the default-pack list: it rebuilds the manager's lists from the packs
 * it already holds and completes loadComplete, so startup loading still ends when the request
 * fails.
 */
package com.zenlafen.stock.stickers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lynx.stock.util.ErrorLogger;

final class PacksErrorListener
        implements Response.ErrorListener
{
    private final StickerManager manager;

    private PacksErrorListener(StickerManager stickerManager)
    {
        manager = stickerManager;
    }

    public static Response.ErrorListener create(StickerManager stickerManager)
    {
        return new PacksErrorListener(stickerManager);
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        manager.refreshPackLists();
        manager.loadCompleteSubject.onCompleted();
        ErrorLogger.logThrowable(error);
    }
}
