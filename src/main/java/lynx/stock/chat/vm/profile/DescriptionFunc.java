/*
 * Maps a group membership to its nickname as a shared stateless instance. GroupInfoViewModel uses
 * it for observeUsername, so the username stream carries the nickname.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class DescriptionFunc implements Func1 {
	private static final DescriptionFunc instance = new DescriptionFunc();

	private DescriptionFunc() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return ((GroupMembership) o).getNickname();
	}
}
