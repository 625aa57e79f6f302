/*
 * Wraps the conversations fragment's runConversationsTask as a Runnable so it can be posted or
 * scheduled; each run makes one call on the held fragment.
 */
package lynx.stock.chat.fragment;

final class ConversationsTask implements Runnable {
    private final KikConversationsFragment fragment;

    private ConversationsTask(KikConversationsFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(KikConversationsFragment fragment) {
        return new ConversationsTask(fragment);
    }

    @Override
    public final void run() {
        fragment.runConversationsTask();
    }
}
