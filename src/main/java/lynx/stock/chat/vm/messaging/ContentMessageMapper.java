/*
 * Maps a ContentMessage to the id that ContentMessageViewModel.contentIdOf computes for it,
 * through one shared, stateless instance for use in Rx map calls.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.messageExtensions.ContentMessage;

final class ContentMessageMapper implements rx.functions.Func1 {
	private static final ContentMessageMapper INSTANCE = new ContentMessageMapper();

	private ContentMessageMapper() {

	}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.contentIdOf((ContentMessage)prevResult);
	}
}
