/*
 * Freezes the arguments of a report action (fragment, text, report context and conversation) into
 * a Runnable, so the call can be handed to anything that runs Runnables with the values fixed at
 * creation.
 */
package lynx.stock.chat.fragment;

import kik.core.datatypes.MessageList;
import lynx.stock.chat.vm.ReportDialogViewModel;

final class ConversationsGranReportTask implements Runnable {
    private final ConversationsBaseFragment fragment;
    private final String text;
    private final ReportDialogViewModel.ReportContext context;
    private final MessageList conversation;

    private ConversationsGranReportTask(ConversationsBaseFragment fragment, String text,
            ReportDialogViewModel.ReportContext context, MessageList conversation) {
        this.fragment = fragment;
        this.text = text;
        this.context = context;
        this.conversation = conversation;
    }

    public static Runnable create(ConversationsBaseFragment fragment, String text,
            ReportDialogViewModel.ReportContext context, MessageList conversation) {
        return new ConversationsGranReportTask(fragment, text, context, conversation);
    }

    @Override
    public final void run() {
        // Arguments are passed in the order create received them. Nothing is validated here, so
        // nulls reach handleGranReport as they are.
        ConversationsBaseFragment.handleGranReport(this.fragment, this.text, this.context, this.conversation);
    }
}
