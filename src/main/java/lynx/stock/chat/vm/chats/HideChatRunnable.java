/*
 * Positive action of the hide-chat dialog. It asks the owning list to hide this row's chat, then
 * sends a confirmation analytics event with the row's one-based position (row 0 sends 1).
 */
package lynx.stock.chat.vm.chats;

final class HideChatRunnable implements Runnable {
    private final SuggestedChatViewModel viewModel;

    private HideChatRunnable(SuggestedChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Runnable of(SuggestedChatViewModel viewModel) {
        return new HideChatRunnable(viewModel);
    }

    @Override
    public void run() {
        viewModel.listener.hideChat(viewModel.chatId);

        viewModel.analytics.track("Hide Suggested Chat Confirmed")
                .put("Position", viewModel.position + 1)
                .includeDefaults().send();
    }
}
