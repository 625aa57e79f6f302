package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import rx.CompletableSubscriber;

/**
 * Positive action of the promote dialog. showProgressSpinner before the request pairs with the
 * hideProgressSpinner in the completion and error callbacks.
 */
final class PromoteAdminRunnable implements Runnable {
    private final GroupMembership group;
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo user;

    private PromoteAdminRunnable(GroupUserOptionsViewModel groupUserOptionsViewModel, UserInfo userInfo, GroupMembership groupMembership) {
        this.viewModel = groupUserOptionsViewModel;
        this.user = userInfo;
        this.group = groupMembership;
    }

    public static Runnable create(GroupUserOptionsViewModel groupUserOptionsViewModel, UserInfo userInfo, GroupMembership groupMembership) {
        return new PromoteAdminRunnable(groupUserOptionsViewModel, userInfo, groupMembership);
    }

    @Override
    public final void run() {
        this.viewModel.getNavigator().showProgressSpinner();
        this.viewModel.groupController.promoteMember(this.group.getJid(), this.user.getJid()).subscribe(new CompletableSubscriber() {
            @Override
            public final void onSubscribe(rx.Subscription subscription) {
            }

            @Override
            public final void onError(Throwable error) {
                // The error callback calls hideProgressSpinner and shows a generic retry dialog.
                PromoteAdminRunnable.this.viewModel.getNavigator().hideProgressSpinner();
                PromoteAdminRunnable.this.viewModel.getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(PromoteAdminRunnable.this.viewModel.getString(R.string.title_error)).setMessage(PromoteAdminRunnable.this.viewModel.getString(R.string.your_request_could_not_be_completed_please_try_again)).setNegativeAction(PromoteAdminRunnable.this.viewModel.getString(R.string.ok), null).setCancelable(true).build());
            }

            @Override
            public final void onCompleted() {
                // The count comes from the membership captured at menu time, plus one for this
                // user. Example: 1 in getSubscribers() and 2 in getAdmins() sends 4.
                PromoteAdminRunnable.this.viewModel.analytics.track("Admin Promoted").put("Admin Count", (PromoteAdminRunnable.this.group.getSubscribers().size() + PromoteAdminRunnable.this.group.getAdmins().size()) + 1).send();
                PromoteAdminRunnable.this.viewModel.getNavigator().hideProgressSpinner();
            }
        });
    }
}
