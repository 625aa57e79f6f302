/*
 * Rx action that forwards one group value to GroupInfoViewModel.onSubscribeError. refresh
 * subscribes it to the first group value, and the detail view opens when a status is present.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action1;

final class SubscribeErrorAction implements Action1 {
	private final GroupInfoViewModel owner;

	private SubscribeErrorAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GroupInfoViewModel owner) {
		return new SubscribeErrorAction(owner);
	}

	@Override
	public final void call(Object o) {
		GroupInfoViewModel.onSubscribeError(owner, (GroupMembership) o);
	}
}
