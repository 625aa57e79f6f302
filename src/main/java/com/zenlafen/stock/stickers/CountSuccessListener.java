/*
 * Volley success callback for the new-pack count request: it forwards the response to the
 * manager's progress stream.
 */
package com.zenlafen.stock.stickers;

import com.android.volley.Response;

final class CountSuccessListener
        implements Response.Listener
{
    private final StickerManager manager;

    private CountSuccessListener(StickerManager stickerManager)
    {
        manager = stickerManager;
    }

    public static Response.Listener create(StickerManager stickerManager)
    {
        return new CountSuccessListener(stickerManager);
    }

    @Override
    public final void onResponse(Object response)
    {
        // The response must be an Integer; any other type makes this cast throw.
        manager.progressSubject.onNext((Integer)response);
    }
}
