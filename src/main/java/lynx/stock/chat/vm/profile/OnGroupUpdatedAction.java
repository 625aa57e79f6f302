/*
 * Rx action that forwards a group value to GroupInfoViewModel.onGroupUpdated. attach subscribes it
 * through take(1), so the action rows are added once per attach.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action1;

final class OnGroupUpdatedAction implements Action1 {
	private final GroupInfoViewModel owner;

	private OnGroupUpdatedAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GroupInfoViewModel owner) {
		return new OnGroupUpdatedAction(owner);
	}

	@Override
	public final void call(Object o) {
		GroupInfoViewModel.onGroupUpdated(owner, (GroupMembership) o);
	}
}
