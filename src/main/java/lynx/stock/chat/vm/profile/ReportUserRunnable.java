/*
 * Opens the report dialog for the profile's user from the options dialog. It picks the
 * user-in-group context when the profile came from a conversation whose jid ChatAttribution treats
 * as a group, and the plain user context otherwise. It builds the dialog with that context, binds
 * it through the navigator, then leaves any video chat.
 */
package lynx.stock.chat.vm.profile;

import com.elrorel.kik.conference.LeaveReason;

import lynx.stock.R;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.ReportDialogViewModel;

final class ReportUserRunnable implements Runnable {
    private final ProfileInfoViewModel owner;

    private ReportUserRunnable(ProfileInfoViewModel profileInfoViewModel) {
        super();
        this.owner = profileInfoViewModel;
    }

    @Override
    public final void run() {
        ReportDialogViewModel.ReportContext context;
        // sourceConversation can be null, so it is checked before its group jid is read. The
        // dialog title resource is chosen from this same context.
        if (owner.sourceConversation != null && ChatAttribution.isInGroup(owner.sourceConversation.getGroupJid())) {
            context = ReportDialogViewModel.ReportContext.USERINGROUP;
        } else {
            context = ReportDialogViewModel.ReportContext.USER;
        }
        // The initial chat id is the profile's jid and the chat id comes from targetJid. Cancelling
        // reports the same screen name and context.
        ReportDialogViewModel viewModel = new ReportDialogViewModel.ReportDialogBuilder().setScreenName("Chat Info").setContext(context).setNegativeAction(owner.getString(R.string.title_cancel), ReportCancelledRunnable.create(owner, "Chat Info", context)).setTitle(owner.getString(ReportDialogViewModel.titleResourceFor(context))).setInitialChatId(owner.getConversationId()).setChatId(kik.core.datatypes.Jid.parse(owner.targetJid.toString())).buildReportDialog();
        owner.getNavigator().bindViewModel(viewModel);
        // Leaves with USER_BLOCKED, the same reason BlockUserRunnable uses.
        owner.videoChatManager.leave(LeaveReason.USER_BLOCKED);
    }

    public static Runnable create(ProfileInfoViewModel owner) {
        return new ReportUserRunnable(owner);
    }
}
