/*
 * Runs the removal of the new chats screen's conversations as a background task. The background
 * step removes each blocked chat and then each archived chat. The post-execute step finishes the
 * fragment that started the task.
 */
package lynx.stock.chat.fragment;

import kik.core.datatypes.MessageList;
import lynx.stock.util.CompatAsyncTask;

// Removes every conversation shown on the new chats screen, then closes the fragment
final class ClearConversationsTask extends CompatAsyncTask<Void, Void, Void> {
    protected final MissedConversationsFragment fragment;

    ClearConversationsTask(MissedConversationsFragment missedConversationsFragment) {
        fragment = missedConversationsFragment;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // Both lists go through the same removal call, keyed by each list's owner id.
        for (MessageList convo : fragment._convoManager.getBlockedChats())
            fragment._convoManager.removeConversation(convo.getOwnerId());
        for (MessageList convo : fragment._convoManager.getArchivedChats())
            fragment._convoManager.removeConversation(convo.getOwnerId());

        return null;
    }

    @Override
    protected final void onPostExecute(Void param) {
        super.onPostExecute(param);
        fragment.finish();
    }
}
