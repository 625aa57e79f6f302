/*
 * Maps each ContactProfile to its registration date in milliseconds for getTimestamps, where
 * MinusOneSupplier replaces a failure with -1.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.chat.profile.ContactProfile;

final class ProfileFieldMapper implements rx.functions.Func1 {
	private static final ProfileFieldMapper INSTANCE = new ProfileFieldMapper();

	private ProfileFieldMapper() {}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return ((ContactProfile) prevResult).getRegDateMillis();
	}
}
