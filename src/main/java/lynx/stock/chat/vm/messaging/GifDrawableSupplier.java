/*
 * Ignores the error it receives and loads the GIF again through the view model in the fallback
 * webm type and nano media type, the second attempt in getDrawable.
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.gifs.GifMediaSupport;

final class GifDrawableSupplier implements rx.functions.Func1 {
	private final GifMessageViewModel viewModel;

	private GifDrawableSupplier(GifMessageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static rx.functions.Func1 create(GifMessageViewModel viewModel) {
		return new GifDrawableSupplier(viewModel);
	}

	@Override
	public Object call(Object prevResult) {
		return viewModel.loadGif(GifMediaSupport.fallbackWebmType, GifMediaSupport.nanoWebmMediaType);
	}
}
