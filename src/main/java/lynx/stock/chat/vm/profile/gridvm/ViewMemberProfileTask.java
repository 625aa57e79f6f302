package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * Runnable that captures a user and a chat when it is created. When run, it hands those same
 * values to openMemberProfile on the bound view model.
 */
final class ViewMemberProfileTask implements Runnable {
    private final GroupMemberViewModel viewModel;
    private final UserInfo user;
    private final GroupMembership chat;

    private ViewMemberProfileTask(GroupMemberViewModel viewModel, UserInfo user, GroupMembership chat) {
        this.viewModel = viewModel;
        this.user = user;
        this.chat = chat;
    }

    public static Runnable create(GroupMemberViewModel viewModel, UserInfo user, GroupMembership chat) {
        return new ViewMemberProfileTask(viewModel, user, chat);
    }

    @Override
    public final void run() {
        viewModel.openMemberProfile(user, chat);
    }
}
