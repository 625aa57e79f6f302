/*
 * Bridges image loader callbacks to an Rx emitter. An error emits null, which BitmapFallbackMapper
 * replaces with the default image when it is the first value. A response emits its bitmap only
 * when non-null, so a response without a bitmap emits nothing.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;

import rx.Emitter;

final class ImageLoadListener implements KikVolleyImageLoader.ImageListener {
    
	final GroupImageSource source;
	final Emitter emitter;

	ImageLoadListener(final GroupImageSource s, final Emitter e) {
		source = s;
		emitter = e;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		((Emitter) emitter).onNext((Object) null);
	}

	@Override
	public final void onResponse(final KikVolleyImageLoader.ImageContainer response, final boolean immediate) {
		final Bitmap result = response.getBitmap();
		if (result != null) {
			emitter.onNext(result);
		}
	}
}
