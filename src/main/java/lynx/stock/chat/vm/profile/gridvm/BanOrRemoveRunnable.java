/*
 * Carries out the confirmed ban or removal of one group member. run shows the spinner, calls
 * groupController.removeMember with the stored flag and subscribes for the outcome. On completion
 * it hides the spinner and sends an analytics event whose counts come from the GroupMembership
 * captured when the dialog was built. On a StanzaException it maps the error code to a title and
 * message and shows a dismissible dialog, while other errors only hide the spinner. Instances come
 * only from create, which GroupUserOptionsViewModel.showBanOrRemoveDialog calls with the same flag
 * its dialog used.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import kik.core.net.StanzaException;
import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ErrorMessages;
import rx.CompletableSubscriber;

/**
 * Positive action of the ban-or-remove dialog. The ban flag decides both the request passed to
 * removeMember and the analytics event.
 */
final class BanOrRemoveRunnable implements Runnable {
    private final boolean ban;
    /**
     * Snapshot passed in at dialog time; onCompleted reads its member and blocked lists as they
     * were captured, not a fresh copy.
     */
    private final GroupMembership group;
    private final GroupUserOptionsViewModel viewModel;
    private final UserInfo user;

    private BanOrRemoveRunnable(GroupUserOptionsViewModel groupUserOptionsViewModel, UserInfo userInfo, GroupMembership groupMembership, boolean ban) {
        this.viewModel = groupUserOptionsViewModel;
        this.user = userInfo;
        this.group = groupMembership;
        this.ban = ban;
    }

    public static Runnable create(GroupUserOptionsViewModel groupUserOptionsViewModel, UserInfo userInfo, GroupMembership groupMembership, boolean ban) {
        return new BanOrRemoveRunnable(groupUserOptionsViewModel, userInfo, groupMembership, ban);
    }

    @Override
    public final void run() {
        // Pairs with hideProgressSpinner in the completion and error callbacks.
        this.viewModel.getNavigator().showProgressSpinner();
        // The ban flag is the third argument, so one request method serves both the kick and the
        // ban.
        this.viewModel.groupController.removeMember(this.user, this.group, this.ban).subscribe(new CompletableSubscriber() {
            // The subscription is not kept, so nothing here can cancel the pending request.
            @Override
            public final void onSubscribe(rx.Subscription subscription) {
            }

            @Override
            public final void onError(Throwable error) {
                BanOrRemoveRunnable.this.viewModel.getNavigator().hideProgressSpinner();
                String title;
                String message;
                // Only StanzaException errors lead to a dialog; any other Throwable ends after the
                // spinner is hidden.
                if (error instanceof StanzaException) {
                    title = BanOrRemoveRunnable.this.viewModel.getString(R.string.title_error);
                    // The numeric code picks the message, and in the default branch it also
                    // replaces the title.
                    int errorCode = StanzaException.getErrorCode(error);
                    String errorText = StanzaException.getErrorText(error);
                    switch (errorCode) {
                        case 401:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.not_authorized_group_error);
                            break;
                        case 405:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.not_allowed_group_error);
                            break;
                        case 4001:
                            // A non-empty errorText becomes the argument of banlist_full_error;
                            // null or empty text falls back to the generic ErrorMessages text for
                            // code 4001.
                            message = DisplayFormatUtil.isNullOrEmpty(errorText) ? ErrorMessages.forErrorCode(errorCode) : BanOrRemoveRunnable.this.viewModel.getString(R.string.banlist_full_error, errorText);
                            break;
                        case 4002:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.not_admin_ban_error);
                            break;
                        case 4003:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.not_admin_kick_error);
                            break;
                        case 4004:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.not_admin_unban_error);
                            break;
                        case 4005:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.user_is_admin_kick_error);
                            break;
                        case 4006:
                            message = BanOrRemoveRunnable.this.viewModel.getString(R.string.user_is_admin_ban_error);
                            break;
                        default:
                            // Unlisted codes take both strings from errorTextProvider; for example
                            // code 500 gets nextExclamation() as the title and
                            // getErrorMessage(500) as the message.
                            String nextExclamation = BanOrRemoveRunnable.this.viewModel.errorTextProvider.nextExclamation();
                            message = BanOrRemoveRunnable.this.viewModel.errorTextProvider.getErrorMessage(errorCode);
                            title = nextExclamation;
                            break;
                    }
                    // Only a negative OK action is set, so the dialog offers nothing but
                    // dismissal, and it is also cancelable.
                    BanOrRemoveRunnable.this.viewModel.getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(title).setMessage(message).setCancelable(true).setNegativeAction(BanOrRemoveRunnable.this.viewModel.getString(R.string.ok), null).build());
                }
            }

            @Override
            public final void onCompleted() {
                BanOrRemoveRunnable.this.viewModel.getNavigator().hideProgressSpinner();
                // The participants count is the captured members list size minus one; a group
                // captured with 5 members sends 4.
                int size = BanOrRemoveRunnable.this.group.getMembers().size() - 1;
                if (BanOrRemoveRunnable.this.ban) {
                    // The banned count adds one to the captured getBlocked() size. Example: 3 sends
                    // 4.
                    BanOrRemoveRunnable.this.viewModel.analytics.track("User Banned").put("Participants Count", size).put("Banned Count", BanOrRemoveRunnable.this.group.getBlocked().size() + 1).send();
                } else {
                    // A removal sends only the participants count, without a banned count.
                    BanOrRemoveRunnable.this.viewModel.analytics.track("User Removed").put("Participants Count", size).send();
                }
            }
        });
    }
}
