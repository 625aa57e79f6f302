package lynx.stock.chat.vm;

/**
 * A report confirmation button: runs ReportDialogViewModel.removeChat for the report it was made for.
 */
final class RemoveChatAction implements Runnable {
    private final ReportDialogViewModel model;

    private RemoveChatAction(ReportDialogViewModel model) {
        this.model = model;
    }

    static Runnable create(ReportDialogViewModel model) {
        return new RemoveChatAction(model);
    }

    @Override
    public void run() {
        ReportDialogViewModel.removeChat(model);
    }
}
