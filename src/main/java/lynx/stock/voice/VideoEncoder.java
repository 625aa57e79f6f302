/*
 * Creates and starts a video/avc encoder at the given frame size. The first construction scans
 * MediaCodecList for an encoder that lists this MIME type and picks a color format from its
 * capabilities. Both results are kept in static fields and reused by later instances. configure
 * then sets a fixed bit rate, frame rate and key-frame interval and creates the codec by name, and
 * start in CodecBase fetches its buffers.
 */
package lynx.stock.voice;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.io.IOException;

import lynx.stock.util.ErrorLogger;

public final class VideoEncoder extends CodecBase{
	
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("VideoCodec");
    private static final String VIDEO_MIME_TYPE = "video/avc";

    private static MediaCodecInfo codecInfo = null;
    private static int colorFormat = 0;
        
    private int width;
    private int height; 
    
	VideoEncoder(int videoWidth, int videoHeight) throws IOException {

        width = videoWidth;
        height = videoHeight;

	    // find MediaCodecInfo and color format
    	if (codecInfo == null) {
		    int numCodecs = MediaCodecList.getCodecCount();
		    // The outer loop stops at the first encoder whose supported types include the MIME
		    // type, compared without regard to case; break only leaves the inner loop.
		    for (int i = 0; i < numCodecs && codecInfo == null; i++) {
		        MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
		        if (!mci.isEncoder()) {
		            continue;
		        }
		
		        String[] types = mci.getSupportedTypes();
		        for (int j = 0; j < types.length; j++) {
		            if (types[j].equalsIgnoreCase(VIDEO_MIME_TYPE)) {
		            	codecInfo = mci;
		            	break;
		            }
		        }
		    }
    	}
    	// 0 means no color format has been found yet, so the capability scan is repeated on each
    	// construction until one is found.
    	if (colorFormat == 0) {
    		colorFormat = findColorFormat(codecInfo, VIDEO_MIME_TYPE);
    	}
        
        configure();

        info = new MediaCodec.BufferInfo();

        start();
	}
    
	@Override
	protected final void configure() throws IOException {
		
        // setup MediaFormat and create codec
        format = MediaFormat.createVideoFormat(VIDEO_MIME_TYPE, width, height);
        
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 200000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        codec = MediaCodec.createByCodecName(codecInfo.getName());
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        
	}
	
    /**
     * Returns the first color format the device lists that is one of the five codes accepted
     * below. Returns 0 when none matches or when the capability query throws
     * IllegalArgumentException.
     */
    private static int findColorFormat(MediaCodecInfo mci, String mimeType) {
        int colorFormat = 0;
    	try {
	        MediaCodecInfo.CodecCapabilities caps = mci.getCapabilitiesForType(mimeType);
	        
	        for (int i = 0; i < caps.colorFormats.length && colorFormat == 0; i++) {
	            int format = caps.colorFormats[i];
	            switch (format) {
		            case 0x13:
		            case 0x14:
		            case 0x15:
		            case 0x27:
		            case 0x7F000100:
		            	colorFormat = format;
		                break;
	            }
	        }
    	} catch (IllegalArgumentException iae) {
    		ErrorLogger.reportOrThrow(iae);
    		return 0;
    	}
 
        return colorFormat;
    }

}
