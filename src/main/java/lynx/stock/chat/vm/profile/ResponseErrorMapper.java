/*
 * Maps each group info value to owner.formatMemberCount of it, for a map over the invite view
 * model's group stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.functions.Func1;

final class ResponseErrorMapper implements Func1 {
	private final GroupInviteViewModel owner;

	private ResponseErrorMapper(GroupInviteViewModel owner) {
		this.owner = owner;
	}

	public static Func1 create(GroupInviteViewModel owner) {
		return new ResponseErrorMapper(owner);
	}

	@Override
	public final Object call(Object o) {
		return owner.formatMemberCount((GroupInfo) o);
	}
}
