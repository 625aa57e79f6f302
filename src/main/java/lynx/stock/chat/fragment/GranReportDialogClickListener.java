/*
 * Dialog button listener that submits the report through the fragment's view model, reading the
 * viewModel field at click time, whichever button id is reported.
 */
package lynx.stock.chat.fragment;

import android.content.DialogInterface;

final class GranReportDialogClickListener implements DialogInterface.OnClickListener {
    private final KikGranReportDialogFragment fragment;

    private GranReportDialogClickListener(KikGranReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(KikGranReportDialogFragment fragment) {
        return new GranReportDialogClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface i, int id) {
        fragment.viewModel.submitReport();
    }
}
