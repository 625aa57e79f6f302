/*
 * Volley error callback for the new-pack count request: it reports a count of zero to the
 * manager's progress stream and then logs the error.
 */
package com.zenlafen.stock.stickers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lynx.stock.util.ErrorLogger;

final class CountErrorListener
        implements Response.ErrorListener
{
    private final StickerManager manager;

    private CountErrorListener(StickerManager stickerManager)
    {
        manager = stickerManager;
    }

    public static Response.ErrorListener create(StickerManager stickerManager)
    {
        return new CountErrorListener(stickerManager);
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // Sending zero means newPackCount subscribers still get a value when the request fails.
        manager.progressSubject.onNext(Integer.valueOf(0));
        ErrorLogger.logThrowable(error);
    }
}
