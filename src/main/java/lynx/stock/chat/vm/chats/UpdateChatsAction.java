package lynx.stock.chat.vm.chats;

import java.util.List;

import rx.functions.Action1;

/**
 * Applies a new list of suggested chat ids and reports which rows changed.
 */
final class UpdateChatsAction implements Action1 {
    private final SuggestedChatsListViewModel viewModel;

    private UpdateChatsAction(SuggestedChatsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(SuggestedChatsListViewModel viewModel) {
        return new UpdateChatsAction(viewModel);
    }

    @Override
    public void call(Object objects) {
        List<String> newChats = (List<String>) objects;

        int previousCount = viewModel.chatIds == null ? 0 : viewModel.chatIds.size();
        viewModel.chatIds = newChats;
        // After a hide, the hidden row is reported as removed. If the count is unchanged, a row is
        // also reported as inserted at that index. With no pending hide, the whole data set is
        // reported as changed.
        if (viewModel.selectedIndex >= 0) {
            viewModel.notifyItemRemoved(viewModel.selectedIndex);
            if (viewModel.chatIds.size() == previousCount) {
                viewModel.notifyItemInserted(viewModel.selectedIndex);
            }
        } else {
            viewModel.notifyDataSetChanged();
        }

        // Cleared so that later updates, which are not hides, use a full refresh.
        viewModel.selectedIndex = -1;
        viewModel.hasItemsSubject.onNext(viewModel.chatIds.size() > 0);
    }
}
