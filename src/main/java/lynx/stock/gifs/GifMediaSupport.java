/*
 * Holds process-wide choices of which WebM variants to play and checks whether a content message
 * carries one. applyLowMemoryFallback can overwrite preferredWebmType, so isPlayableGif answers
 * according to that choice only after it has run.
 */
package lynx.stock.gifs;

import android.app.ActivityManager;
import android.content.Context;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.gifs.api.GifResponseData;

public abstract class GifMediaSupport {

    /**
     * Mutable static read by isPlayableGif; applyLowMemoryFallback may lower it to NanoWebM.
     */
    public static ContentMessage.ContentLinkFileType preferredWebmType = ContentMessage.ContentLinkFileType.TinyWebM;
    public static ContentMessage.ContentLinkFileType fallbackWebmType = ContentMessage.ContentLinkFileType.NanoWebM;

    public static GifResponseData.MediaType tinyWebmMediaType = GifResponseData.MediaType.TinyWebM;
    public static GifResponseData.MediaType nanoWebmMediaType = GifResponseData.MediaType.NanoWebM;
    public static GifResponseData.MediaType tinyMp4MediaType = GifResponseData.MediaType.TinyMP4;

    /*
     * Defaults to falling back to nano WebMs instead of tiny WebMs when an
     * app has a low memory allocation.
     */
    public static void applyLowMemoryFallback(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();

        // getMemoryClass gives the per-app heap limit in megabytes; at 64 or less, for example 48,
        // the preferred type becomes NanoWebM, the same as the fallback. Nothing here sets it
        // back.
        if (memoryClass <= 64) {
            preferredWebmType = ContentMessage.ContentLinkFileType.NanoWebM;
        }
    }

    public static boolean isPlayableGif(ContentMessage message) {
        boolean hasWebm = message.hasContentLink(preferredWebmType);
        boolean hasFallbackWebm = message.hasContentLink(fallbackWebmType);
        boolean hasData = message.getContentData() != null;
        // Needs a link of either WebM type and non-null content data, so a message with a WebM
        // link but no data is not playable.
        return (hasWebm || hasFallbackWebm) && hasData;
    }
}
