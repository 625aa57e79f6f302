/*
 * Mutable holder for the ordered frames produced by one decode.
 */
package lynx.stock.gifs.decode;

import java.util.LinkedList;
import java.util.List;

public final class DecodedFrames {
    public List<GifFrame> frames;

    public DecodedFrames() {
        this.frames = new LinkedList<GifFrame>();
    }

}
