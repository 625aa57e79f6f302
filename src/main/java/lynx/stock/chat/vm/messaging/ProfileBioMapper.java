/*
 * Takes the bio field of each emitted ContactProfile; it may be null, which BioTextMapper, next in
 * getBio, turns into empty text.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.chat.profile.ContactProfile;

final class ProfileBioMapper implements rx.functions.Func1 {
	private static final ProfileBioMapper INSTANCE = new ProfileBioMapper();

	private ProfileBioMapper() {}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return ((ContactProfile) prevResult).bio;
	}
}
