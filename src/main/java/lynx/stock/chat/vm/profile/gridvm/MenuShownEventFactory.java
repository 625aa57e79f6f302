package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func2;

/**
 * Builds a prepared but unsent event from the chat argument alone. Sending the event is left to
 * SendEventAction.
 */
final class MenuShownEventFactory implements Func2 {
    private final GroupMemberViewModel2 viewModel;

    private MenuShownEventFactory(GroupMemberViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Func2 create(GroupMemberViewModel2 viewModel) {
        return new MenuShownEventFactory(viewModel);
    }

    @Override
    public final Object call(Object chat, Object member) {
        return GroupMemberViewModel2.createMenuShownEvent(viewModel, (GroupMembership) chat);
    }
}
