/*
 * Runnable that calls ConversationsBaseFragment.handleNullConversation on the fragment given to
 * create; it holds just that reference and takes no conversation argument.
 */
package lynx.stock.chat.fragment;

final class ConversationsNullTask implements Runnable {
    private final ConversationsBaseFragment fragment;

    private ConversationsNullTask(ConversationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ConversationsBaseFragment fragment) {
        return new ConversationsNullTask(fragment);
    }

    @Override
    public final void run() {
        ConversationsBaseFragment.handleNullConversation(this.fragment);
    }
}
