/*
 * Receives the set of usernames chosen in the picker and passes it to onUsersPicked, with the view
 * model and chat captured when the picker opened; onUsersPicked resolves them to jids and adds
 * them.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import java.util.Set;

import rx.functions.Action1;

final class UsersPickedAction implements Action1 {
    private final AddGroupMembersViewModel viewModel;
    private final GroupMembership chat;

    private UsersPickedAction(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        this.viewModel = viewModel;
        this.chat = chat;
    }

    public static Action1 create(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        return new UsersPickedAction(viewModel, chat);
    }

    @Override
    public final void call(Object usernames) {
        AddGroupMembersViewModel.onUsersPicked(viewModel, chat, (Set) usernames);
    }
}
