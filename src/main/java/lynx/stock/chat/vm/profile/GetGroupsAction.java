/*
 * Handles the reply to the group info RPC that GroupInfoViewModel.attach sends. It stores the
 * first returned group's maximum size, with a floor applied, as the group's member limit.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.entity.mobile.EntityService;

import kik.core.xiphias.RpcResponse;

import rx.functions.Action1;

final class GetGroupsAction implements Action1 {
	private final GroupInfoViewModel owner;

	private GetGroupsAction(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Action1 create(GroupInfoViewModel owner) {
		return new GetGroupsAction(owner);
	}

	@Override
	public final void call(Object o) {
		GroupInfoViewModel owner = this.owner;
		EntityService.GetGroupsResponse response = (EntityService.GetGroupsResponse) ((RpcResponse) o).getResponse();
		// The limit is written only when no id failed or is retriable and at least one group came
		// back. Any other reply is ignored.
		if (response.getFailedIdsCount() <= 0 && response.getRetriableIdsCount() <= 0 && response.getGroupsCount() > 0) {
			// Only the first group is read. The request made in attach names the single group jid.
			int maxGroupSize = response.getGroups(0).getMaxGroupSizeElement().getValue();
			// the stored member limit is never below 50
			int limit = maxGroupSize < 50 ? 50 : maxGroupSize;
			// For example, a reported size of 30 stores 50, and a reported size of 200 stores 200.
			owner.membershipSync.setMaxMembers(limit, owner.getGroupJid());
		}
	}
}
