/*
 * Error callback for the add-members request: casts the failure to Throwable and hands it to
 * onAddMembersFailed, which hides progress and shows the matching dialog.
 */
package lynx.stock.chat.vm.profile.gridvm;

import rx.functions.Action1;

final class AddMembersErrorAction implements Action1 {
    private final AddGroupMembersViewModel viewModel;

    private AddMembersErrorAction(AddGroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(AddGroupMembersViewModel viewModel) {
        return new AddMembersErrorAction(viewModel);
    }

    @Override
    public final void call(Object error) {
        AddGroupMembersViewModel.onAddMembersFailed(viewModel, (Throwable) error);
    }
}
