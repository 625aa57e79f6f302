/*
 * Rx action that passes a group value to GroupInfoViewModel.showGroupOptions. clearQuery
 * subscribes it to the first group value to open the options dialog.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action1;

final class GroupOptionsAction implements Action1 {
	private final GroupInfoViewModel owner;

	private GroupOptionsAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GroupInfoViewModel owner) {
		return new GroupOptionsAction(owner);
	}

	@Override
	public final void call(Object o) {
		GroupInfoViewModel.showGroupOptions(owner, (GroupMembership) o);
	}
}
