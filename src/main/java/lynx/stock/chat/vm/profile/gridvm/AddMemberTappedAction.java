/*
 * Turns the first GroupMembership from the chat source into a call to
 * AddGroupMembersViewModel.onAddMemberTapped, casting the untyped item and passing the view model
 * captured at creation.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Action1;

final class AddMemberTappedAction implements Action1 {
    private final AddGroupMembersViewModel viewModel;

    private AddMemberTappedAction(AddGroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(AddGroupMembersViewModel viewModel) {
        return new AddMemberTappedAction(viewModel);
    }

    @Override
    public final void call(Object chat) {
        AddGroupMembersViewModel.onAddMemberTapped(viewModel, (GroupMembership) chat);
    }
}
