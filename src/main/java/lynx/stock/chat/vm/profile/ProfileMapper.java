/*
 * Shared stateless mapper that turns a group info value into ProfileUtils.summaryOf of it, for use
 * in Observable.map.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.functions.Func1;

final class ProfileMapper implements Func1 {
	private static final ProfileMapper instance = new ProfileMapper();

	private ProfileMapper() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return ProfileUtils.summaryOf((GroupInfo) o);
	}
}
