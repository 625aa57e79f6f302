/*
 * Maps a Bio to its text for Rx map calls; a null Bio becomes the empty string rather than an
 * error.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.chat.profile.Bio;

final class BioTextMapper implements rx.functions.Func1 {
	private static final BioTextMapper INSTANCE = new BioTextMapper();

	private BioTextMapper() {
	}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		Bio bio = (Bio) prevResult;
		return bio == null ? "" : bio.bioText;
	}
}
