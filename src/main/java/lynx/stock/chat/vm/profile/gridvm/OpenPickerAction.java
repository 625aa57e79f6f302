/*
 * Receives the username list collected from the current members' lookups and opens the user picker
 * with it, using the view model and chat captured when the tap handler ran; the list is cast from
 * the untyped combineLatest result.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import java.util.ArrayList;

import rx.functions.Action1;

final class OpenPickerAction implements Action1 {
    private final AddGroupMembersViewModel viewModel;
    private final GroupMembership chat;

    private OpenPickerAction(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        this.viewModel = viewModel;
        this.chat = chat;
    }

    public static Action1 create(AddGroupMembersViewModel viewModel, GroupMembership chat) {
        return new OpenPickerAction(viewModel, chat);
    }

    @Override
    public final void call(Object usernames) {
        AddGroupMembersViewModel.openUserPicker(viewModel, chat, (ArrayList) usernames);
    }
}
