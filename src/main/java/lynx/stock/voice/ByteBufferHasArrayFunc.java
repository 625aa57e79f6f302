/*
 * Singleton filter predicate that passes only ByteBuffers with an accessible backing array,
 * because EffectsWriter reads each chunk through array().
 */
package lynx.stock.voice;

import java.nio.ByteBuffer;

final class ByteBufferHasArrayFunc implements rx.functions.Func1 {
    private static final ByteBufferHasArrayFunc instance = new ByteBufferHasArrayFunc();

    private ByteBufferHasArrayFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }


    @Override
    public final Object call(Object buffer) {
        return ((ByteBuffer) buffer).hasArray();
    }
}
