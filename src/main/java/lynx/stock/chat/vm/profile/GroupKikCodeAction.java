/*
 * Rx action that passes a group value and its owner to GroupInfoViewModel.loadKikCode.
 * onSearchOpen subscribes it to the first group value.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action1;

final class GroupKikCodeAction implements Action1 {
	private final GroupInfoViewModel owner;

	private GroupKikCodeAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GroupInfoViewModel owner) {
		return new GroupKikCodeAction(owner);
	}

	@Override
	public final void call(Object o) {
		GroupInfoViewModel.loadKikCode(owner, (GroupMembership) o);
	}
}
