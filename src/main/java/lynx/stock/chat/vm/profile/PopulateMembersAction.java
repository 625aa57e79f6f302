/*
 * Success handler for the invite fetch. It turns a group's owners, admins and remaining members
 * into ChatInfoViewModel rows in the view model's memberList, and each row also receives the view
 * model's groupObservable.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupEntry;
import com.fenterex.core.domain.groups.model.GroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lynx.stock.chat.vm.profile.gridvm.ChatInfoViewModel;

import rx.functions.Action1;

/**
 * Rebuilds memberList for each group result: owners first, then admins, then the remaining
 * members. Each block is sorted by ProfileUtils.MEMBER_COMPARATOR.
 */
final class PopulateMembersAction implements Action1 {

	private final GroupInviteViewModel owner;

	private PopulateMembersAction(final GroupInviteViewModel vm) {
		owner = vm;
	}

	public static Action1 create(final GroupInviteViewModel vm) {
        return new PopulateMembersAction(vm);
    }

    @Override
    public final void call(final Object input) {
        final GroupInfo group = (GroupInfo) input;

        // The list is refreshed before any row is added for this result.
        owner.memberList.refresh();

        // Each list is copied into a new ArrayList, so the sorting and removal below leave the
        // group's own collections untouched.
        final List<GroupEntry> admins = new ArrayList<>(group.getOwners());
        final List<GroupEntry> moderators = new ArrayList<>(group.getAdmins());
        final List<GroupEntry> members = new ArrayList<>(group.getMembers());

        // removeAll relies on GroupEntry equality and filters only the members copy. Example:
        // owners {A}, admins {B}, members {A, B, C, D} leaves members {C, D}, giving rows A, B, C,
        // D. An entry in both owners and admins still appears in both blocks.
        members.removeAll(admins);
        members.removeAll(moderators);

        Collections.sort(admins, ProfileUtils.MEMBER_COMPARATOR);
        Collections.sort(moderators, ProfileUtils.MEMBER_COMPARATOR);
        Collections.sort(members, ProfileUtils.MEMBER_COMPARATOR);


        for(final GroupEntry admin : admins) {
            owner.memberList.addItem(new ChatInfoViewModel(admin, owner.groupObservable));
        }
        for(GroupEntry moderator : moderators) {
            owner.memberList.addItem(new ChatInfoViewModel(moderator, owner.groupObservable));
        }
        for(final GroupEntry member : members) {
            owner.memberList.addItem(new ChatInfoViewModel(member, owner.groupObservable));
        }
    }
}
