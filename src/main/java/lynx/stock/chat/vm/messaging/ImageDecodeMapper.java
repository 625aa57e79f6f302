/*
 * Decodes each emitted byte array through ContentMessageViewModel.decodeBitmap, together with the
 * view model captured at creation, so each view model needs its own instance.
 */
package lynx.stock.chat.vm.messaging;

final class ImageDecodeMapper implements rx.functions.Func1 {
	private final ContentMessageViewModel viewModel;

	private ImageDecodeMapper(ContentMessageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static rx.functions.Func1 create(ContentMessageViewModel viewModel) {
		return new ImageDecodeMapper(viewModel);
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.decodeBitmap(viewModel, (byte[])prevResult);
	}
}
