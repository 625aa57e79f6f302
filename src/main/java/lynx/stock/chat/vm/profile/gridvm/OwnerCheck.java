/*
 * Maps each GroupInfo from ChatInfoViewModel's chat stream to whether the view model's chat entry
 * is in the group's owner list, through ChatInfoViewModel.isOwner.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.functions.Func1;

final class OwnerCheck implements Func1 {
    private final ChatInfoViewModel viewModel;

    private OwnerCheck(ChatInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1 create(ChatInfoViewModel viewModel) {
        return new OwnerCheck(viewModel);
    }

    @Override
    public final Object call(Object item) {
        return ChatInfoViewModel.isOwner(viewModel, (GroupInfo) item);
    }
}
