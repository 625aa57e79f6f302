/*
 * Maps each GroupMembership for a DisplayOnlyMemberItemViewModel to whether its memberJid is in
 * the chat's admins, by delegating to isAdmin; observeOnline maps the chat stream through it.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class MemberAdminCheck implements Func1 {
    private final DisplayOnlyMemberItemViewModel viewModel;

    private MemberAdminCheck(DisplayOnlyMemberItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1 create(DisplayOnlyMemberItemViewModel viewModel) {
        return new MemberAdminCheck(viewModel);
    }

    @Override
    public final Object call(Object chat) {
        return DisplayOnlyMemberItemViewModel.isAdmin(viewModel, (GroupMembership) chat);
    }
}
