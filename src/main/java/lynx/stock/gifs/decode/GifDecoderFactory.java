package lynx.stock.gifs.decode;

import com.fenterex.storage.ClientStorage;

import lynx.stock.chat.KikApplication;
import lynx.stock.gifs.api.GifResponseData;

public final class GifDecoderFactory {

    /**
     * Creates the proper GIF decoder depending on the supported media types
     * @param path The location of the GIF data
     * @param clientStorage The client storage instance in order to allow the decoder to cache decoded frames when it makes sense
     * @param mediaType The type of GIF this is (mp4, webm, nano, tiny, etc)
     * @param maxSize The maximum dimension (in pixels) that the decoded image can be. For non-square videos, the decoded image will be the same aspect ratio as the original, just scaled with the max dimension set to this value
     * @return the decode task for the GIF
     */
    public static GifDecodeTask create(String path, ClientStorage clientStorage, GifResponseData.MediaType mediaType, int maxSize) {
        boolean reducedFrameRate = false;
        boolean lowEndDevice = KikApplication.isLowEndDevice();
        boolean midRangeDevice = KikApplication.isMidRangeDevice();
        // && binds tighter than ||, but the flag is used only for NanoWebM. So nano frame rate is
        // reduced on both low-end and mid-range devices.
        boolean reduceNanoFrameRate = lowEndDevice || midRangeDevice && mediaType == GifResponseData.MediaType.NanoWebM;
        // WebM and TinyWebM always decode at full rate. Every other type, TinyMP4 included,
        // throws. A null mediaType throws NullPointerException here.
        switch (mediaType) {
            case WebM:
            case TinyWebM:
                break;
            case NanoWebM:
                reducedFrameRate = reduceNanoFrameRate;
                break;
            default:
                throw new IllegalArgumentException("unsupported decoding type " + mediaType.toString());
        }
        return new NativeGifDecodeTask(path, maxSize, clientStorage, reducedFrameRate);
    }
}
