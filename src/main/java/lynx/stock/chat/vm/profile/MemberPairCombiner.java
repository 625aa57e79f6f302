/*
 * Pairs a group membership with a list of users into one MembershipWithUsers value. The list is
 * raw, so its element type is not checked here.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import java.util.List;

import lynx.stock.chat.model.ChatProfileModels.MembershipWithUsers;

import rx.functions.Func2;

final class MemberPairCombiner implements Func2<GroupMembership,List,MembershipWithUsers> {
    private static final MemberPairCombiner INSTANCE = new MemberPairCombiner();

    private MemberPairCombiner() {
    }

    public static Func2<GroupMembership,List,MembershipWithUsers> getInstance() {
        return INSTANCE;
    }

    @Override
    public MembershipWithUsers call(GroupMembership membership, List users) {
        return new MembershipWithUsers(membership, users);
    }
}
