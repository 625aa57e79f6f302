/*
 * Pairs one decoded frame bitmap with how long it is shown, in milliseconds.
 */
package lynx.stock.gifs.decode;

import android.graphics.Bitmap;

public final class GifFrame {
    public Bitmap bitmap;
    public int delay;
}
