package lynx.stock.chat.vm.profile;

import java.util.List;

import rx.functions.Action1;

/**
 * Hands each emitted membership list to GroupInfoViewModel.addMemberItems for the owner, passing
 * the list through unchanged.
 */
final class MembersListConsumer implements Action1<List> {

    private final GroupInfoViewModel owner;

    private MembersListConsumer(GroupInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1<List> create(GroupInfoViewModel owner) {
        return new MembersListConsumer(owner);
    }

    @Override
    public final void call(List memberships) {
        GroupInfoViewModel.addMemberItems(owner, memberships);
    }
}
