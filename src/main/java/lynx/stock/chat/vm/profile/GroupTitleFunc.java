/*
 * Maps a group value to ProfileUtils.displayNameFor, using the owner's user directory. observeName
 * flattens the result, so the result serves as the header name stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class GroupTitleFunc implements Func1 {
	private final GroupInfoViewModel owner;

	private GroupTitleFunc(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Func1 create(GroupInfoViewModel owner) {
		return new GroupTitleFunc(owner);
	}

	@Override
	public final Object call(Object o) {
		return ProfileUtils.displayNameFor((GroupMembership) o, owner.userService);
	}
}
