/*
 * A Runnable that, when run, calls ConversationsBaseFragment.handleGranReportDismiss with the
 * fragment captured by create; it carries no other state.
 */
package lynx.stock.chat.fragment;

final class ConversationsGranReportDismissTask implements Runnable {
    private final ConversationsBaseFragment fragment;

    private ConversationsGranReportDismissTask(ConversationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ConversationsBaseFragment fragment) {
        return new ConversationsGranReportDismissTask(fragment);
    }

    @Override
    public final void run() {
        ConversationsBaseFragment.handleGranReportDismiss(this.fragment);
    }
}
