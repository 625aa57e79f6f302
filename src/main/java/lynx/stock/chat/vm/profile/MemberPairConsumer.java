package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Action2;

/**
 * Forwards each user info and membership pair to GroupInfoViewModel.onMemberSelected, with the
 * owner as first argument. No state is kept here.
 */
final class MemberPairConsumer implements Action2<UserInfo, GroupMembership> {

    private final GroupInfoViewModel owner;

    private MemberPairConsumer(GroupInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action2<UserInfo, GroupMembership> create(GroupInfoViewModel owner) {
        return new MemberPairConsumer(owner);
    }

    @Override
    public final void call(UserInfo userInfo, GroupMembership groupMembership) {
        GroupInfoViewModel.onMemberSelected(owner, userInfo, groupMembership);
    }
}
