/*
 * Negative action of the demote-admin dialog from onDemoteClicked; running it only sends the
 * "Demote Admin Prompt Canceled" event with common properties, and nothing else changes.
 */
package lynx.stock.chat.vm.profile.gridvm;

final class CancelDemoteRunnable implements Runnable {
    private final GroupUserOptionsViewModel viewModel;

    private CancelDemoteRunnable(GroupUserOptionsViewModel groupUserOptionsViewModel) {
        this.viewModel = groupUserOptionsViewModel;
    }

    public static Runnable create(GroupUserOptionsViewModel groupUserOptionsViewModel) {
        return new CancelDemoteRunnable(groupUserOptionsViewModel);
    }

    @Override
    public final void run() {
        this.viewModel.analytics.track("Demote Admin Prompt Canceled").addCommonProperties().send();
    }
}
