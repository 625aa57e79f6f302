/*
 * Success callback for the add-members request. It takes no argument of its own, so it uses the
 * chat captured at creation, letting onMembersAdded log the chat id and hide the progress
 * indicator.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action0;

final class MembersAddedAction implements Action0 {
    private final AddGroupMembersViewModel viewModel;
    private final GroupMembership chat;

    private MembersAddedAction(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        this.viewModel = viewModel;
        this.chat = chat;
    }

    public static Action0 create(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        return new MembersAddedAction(viewModel, chat);
    }

    @Override
    public final void call() {
        AddGroupMembersViewModel.onMembersAdded(viewModel, chat);
    }
}
