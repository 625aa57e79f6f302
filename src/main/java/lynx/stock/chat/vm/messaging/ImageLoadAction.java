/*
 * Runs each time an Observable built from it is subscribed: it hands the captured view model,
 * image request, bytes and cache flag, together with the subscriber, to
 * ContentMessageViewModel.emitDecodedImage, which decides what to emit. The fields are final, so
 * every subscription repeats the same call with the same values.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.cache.KikImageRequest;

import rx.Observable;

final class ImageLoadAction implements Observable.OnSubscribe {
	private final ContentMessageViewModel viewModel;
	private final KikImageRequest imageRequest;
	private final byte[] imageBytes;
	private final boolean fromCache;

	private ImageLoadAction(ContentMessageViewModel viewModel, KikImageRequest imageRequest, byte[] imageBytes, boolean fromCache) {
		this.viewModel = viewModel;
		this.imageRequest = imageRequest;
		this.imageBytes = imageBytes;
		this.fromCache = fromCache;
	}

	public static Observable.OnSubscribe create(ContentMessageViewModel viewModel, KikImageRequest imageRequest, byte[] imageBytes, boolean fromCache) {
		return new ImageLoadAction(viewModel, imageRequest, imageBytes, fromCache);
	}

	@Override
	public void call(Object subscriber) {
		ContentMessageViewModel.emitDecodedImage(viewModel, imageRequest, imageBytes, fromCache, (rx.Subscriber)subscriber);
	}
}
