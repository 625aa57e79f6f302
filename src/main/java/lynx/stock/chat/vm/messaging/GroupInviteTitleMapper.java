/*
 * Maps a contact to the group invite title by filling its display name into a string resource,
 * using the owning view model's resources.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

import lynx.stock.R;

import rx.functions.Func1;

final class GroupInviteTitleMapper implements Func1 {
    private final GroupInviteMessageViewModel viewModel;

    private GroupInviteTitleMapper(final GroupInviteMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1 create(GroupInviteMessageViewModel viewModel) {
        return new GroupInviteTitleMapper(viewModel);
    }

    @Override
    public final Object call(Object contact) {
        // A raw Func1, so any input other than a Contact fails with a ClassCastException here.
        return viewModel.resources.getString(R.string.first_class_group_invite_message, ((Contact) contact).getDisplayName());
    }
}
