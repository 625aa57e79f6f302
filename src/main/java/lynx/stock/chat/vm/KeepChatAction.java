package lynx.stock.chat.vm;

/**
 * A report confirmation button: runs ReportDialogViewModel.keepChat for the report it was made for.
 */
final class KeepChatAction implements Runnable {
    private final ReportDialogViewModel model;

    private KeepChatAction(ReportDialogViewModel model) {
        this.model = model;
    }

    static Runnable create(ReportDialogViewModel model) {
        return new KeepChatAction(model);
    }

    @Override
    public void run() {
        ReportDialogViewModel.keepChat(model);
    }
}
