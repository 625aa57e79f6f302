/*
 * Rx action that forwards each group value to GroupInfoViewModel.onGroupChanged. attach subscribes
 * it on the main thread for every emission, so the member list is rebuilt on each change.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action1;

final class OnGroupChangedAction implements Action1 {
	private final GroupInfoViewModel owner;

	private OnGroupChangedAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GroupInfoViewModel owner) {
		return new OnGroupChangedAction(owner);
	}

	@Override
	public final void call(Object o) {
		GroupInfoViewModel.onGroupChanged(owner, (GroupMembership) o);
	}
}
