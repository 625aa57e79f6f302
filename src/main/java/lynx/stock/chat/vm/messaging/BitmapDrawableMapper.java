/*
 * Wraps each decoded Bitmap in a BitmapDrawable built with the given GifMessageViewModel's
 * resources, so each view model needs its own instance rather than a shared singleton.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableMapper implements rx.functions.Func1 {
	private final GifMessageViewModel viewModel;

	private BitmapDrawableMapper(GifMessageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static rx.functions.Func1 create(GifMessageViewModel viewModel) {
		return new BitmapDrawableMapper(viewModel);
	}

	@Override
	public Object call(Object prevResult) {
		return new BitmapDrawable(viewModel.resources, (Bitmap) prevResult);
	}
}
