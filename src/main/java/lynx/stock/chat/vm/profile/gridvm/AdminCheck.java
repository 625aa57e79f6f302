/*
 * Maps each GroupInfo from ChatInfoViewModel's chat stream to whether that view model's chat entry
 * is in the group's admin list, by delegating to ChatInfoViewModel.isAdmin.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.functions.Func1;

final class AdminCheck implements Func1 {
    private final ChatInfoViewModel viewModel;

    private AdminCheck(ChatInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Func1 create(ChatInfoViewModel viewModel) {
        return new AdminCheck(viewModel);
    }

    @Override
    public final Object call(Object item) {
        return ChatInfoViewModel.isAdmin(viewModel, (GroupInfo) item);
    }
}
