/*
 * Combines the first chat and first member values into the menu-shown analytics event. Only the
 * chat is passed on to createMenuShownEvent; the member value just decides when the event is
 * built.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func2;

final class MenuShownEventFactory implements Func2 {
    private final DisplayOnlyMemberItemViewModel viewModel;

    private MenuShownEventFactory(DisplayOnlyMemberItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func2 create(DisplayOnlyMemberItemViewModel viewModel) {
        return new MenuShownEventFactory(viewModel);
    }

    @Override
    public final Object call(Object chat, Object member) {
        return DisplayOnlyMemberItemViewModel.createMenuShownEvent(viewModel, (GroupMembership) chat);
    }
}
