/*
 * Action behind the first menu item. For a blocked user it asks to confirm the unblock; otherwise
 * it records the chat click and passes the user and group to memberActionCallback. Every flag is
 * fixed when buildMenu runs, so each one reflects the state at that moment.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.util.DisplayFormatUtil;

final class UnblockOrChatRunnable implements Runnable {
    /**
     * Set from user.isFriend() in buildMenu; when true, run shows the dialog and returns before
     * the analytics and the callback.
     */
    private final boolean blocked;
    private final GroupMembership group;
    /**
     * Whether the viewer can manage members, sent as Clicked By Admin.
     */
    private final boolean isAdmin;
    /**
     * True when the target is in the member, admin or subscriber list, sent as Target Is Member.
     */
    private final boolean isMember;
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo user;

    private UnblockOrChatRunnable(GroupUserOptionsViewModel groupUserOptionsViewModel, boolean blocked, UserInfo userInfo, boolean isAdmin, boolean isMember, GroupMembership groupMembership) {
        this.viewModel = groupUserOptionsViewModel;
        this.blocked = blocked;
        this.user = userInfo;
        this.isAdmin = isAdmin;
        this.isMember = isMember;
        this.group = groupMembership;
    }

    public static Runnable create(GroupUserOptionsViewModel groupUserOptionsViewModel, boolean blocked, UserInfo userInfo, boolean isAdmin, boolean isMember, GroupMembership groupMembership) {
        return new UnblockOrChatRunnable(groupUserOptionsViewModel, blocked, userInfo, isAdmin, isMember, groupMembership);
    }

    @Override
    public final void run() {
        if (this.blocked) {
            String firstName = DisplayFormatUtil.getFirstName(this.user.getUsername());
            this.viewModel.getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(this.viewModel.getString(R.string.ask_unblock_x, firstName)).setMessage(this.viewModel.getString(R.string.report_save_unblock, firstName)).setPositiveAction(this.viewModel.getString(R.string.title_unblock), ExitGroupRunnable.create(this.viewModel, this.user)).setNegativeAction(this.viewModel.getString(R.string.title_cancel), null).setCancelable(true).build());
            return;
        }
        this.viewModel.analytics.track("User Option Chat Clicked").put("Screen", "Group Info User").put("Clicked By Admin", this.isAdmin).put("Target Is Member", this.isMember).addCommonProperties().send();
        this.viewModel.memberActionCallback.call(this.user, this.group);
    }
}
