/*
 * Two-argument combiner that casts its inputs to UserInfo and GroupMembership, in that order, and
 * returns what GroupMemberViewModel.createMenu builds from them for the captured view model.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func2;

final class MemberChatCombiner implements Func2 {
    private final GroupMemberViewModel viewModel;

    private MemberChatCombiner(GroupMemberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func2 create(GroupMemberViewModel viewModel) {
        return new MemberChatCombiner(viewModel);
    }

    @Override
    public final Object call(Object user, Object chat) {
        return GroupMemberViewModel.createMenu(viewModel, (UserInfo) user, (GroupMembership) chat);
    }
}
