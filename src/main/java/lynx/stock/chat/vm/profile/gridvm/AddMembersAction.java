/*
 * Receives the jid set combined from the picked users and forwards it to
 * AddGroupMembersViewModel.addMembers, together with the view model and the chat captured when the
 * picker result arrived.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import java.util.Set;

import rx.functions.Action1;

final class AddMembersAction implements Action1 {
    private final AddGroupMembersViewModel viewModel;
    private final GroupMembership chat;

    private AddMembersAction(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        this.viewModel = viewModel;
        this.chat = chat;
    }

    public static Action1 create(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        return new AddMembersAction(viewModel, chat);
    }

    @Override
    public final void call(Object jids) {
        AddGroupMembersViewModel.addMembers(viewModel, chat, (Set) jids);
    }
}
