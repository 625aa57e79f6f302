package lynx.stock.chat.vm;

/**
 * A dialog the host shows through showReportDialog.
 */
public interface IDialogViewModel extends ModalViewModel {
}
