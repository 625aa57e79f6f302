/*
 * Emitter callback that starts a bitmap load for a group image source, using a request and a
 * target width and height. It ties the Rx emitter's cancellation to the loader's request and emits
 * null when the container holds no bitmap yet.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;

import rx.Emitter;
import rx.functions.Action1;

final class ImageLoadAction implements Action1 {
	private final GroupImageSource owner;
	private final KikImageRequest request;
	private final int width;
	private final int height;

	private ImageLoadAction(GroupImageSource owner, KikImageRequest request, int width,
			int height) {
		this.owner = owner;
		this.request = request;
		this.width = width;
		this.height = height;
	}

	public static Action1 create(GroupImageSource owner, KikImageRequest request, int width,
			int height) {
		return new ImageLoadAction(owner, request, width, height);
	}

	@Override
	public final void call(Object o) {
		GroupImageSource owner = this.owner;
		KikImageRequest request = this.request;
		int width = this.width;
		int height = this.height;
		// The loader is given a new ImageLoadListener bound to the same owner and emitter, so
		// later results reach this stream.
		Emitter emitter = (Emitter) o;
		// no cached bitmap yet: emit null right away, the listener delivers the loaded one
		KikVolleyImageLoader.ImageContainer container = owner.viewModel.contactImageLoader.get(request,
				new ImageLoadListener(owner, emitter), width, height, false);
		// Unsubscribing from the stream calls cancelRequest on this container.
		emitter.setCancellation(container::cancelRequest);
		if (container.getBitmap() == null) {
			emitter.onNext(null);
		}
	}
}
