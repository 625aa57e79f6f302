/*
 * Takes the friend's profile first and the user's own profile second, and returns whether
 * Bio.hasCommonTopic finds a topic that both bios share. ProfileLoadedAction combines with it and
 * passes each distinct result on.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.ContactProfile;

final class ProfileEqualityCombiner implements rx.functions.Func2 {
	private static final ProfileEqualityCombiner INSTANCE = new ProfileEqualityCombiner();

	private ProfileEqualityCombiner() {

	}

	public static rx.functions.Func2 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object result1, Object result2) {
		ContactProfile friendProfile = (ContactProfile) result1;
		ContactProfile myProfile = (ContactProfile) result2;

		return Bio.hasCommonTopic(friendProfile.bio, myProfile.bio);
	}
}
