package lynx.stock.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small in-memory cache of decoded bitmaps by id, keeping the most recently used entries up to
 * a count. Entries are soft references, so memory pressure can still reclaim a bitmap.
 */
public class LegacyBitmapLRUCache extends LinkedHashMap<String, SoftReference<Bitmap>> {

    private final int maxEntries;

    public LegacyBitmapLRUCache(int maxEntries) {
        super(16, 0.75f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
        return size() > maxEntries;
    }
}
