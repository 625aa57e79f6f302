/*
 * Adapts an event result for the conversations fragment: map casts the incoming object to Boolean
 * and returns whatever handleBooleanResult makes of it.
 */
package lynx.stock.chat.fragment;

import com.fenterex.events.EventMapper;

final class ConversationsBooleanMapper implements EventMapper {
    private final KikConversationsFragment fragment;

    private ConversationsBooleanMapper(KikConversationsFragment fragment) {
        this.fragment = fragment;
    }

    public static EventMapper create(KikConversationsFragment fragment) {
        return new ConversationsBooleanMapper(fragment);
    }

    @Override
    public final Object map(Object result) {
        // A non-Boolean result fails the cast with ClassCastException, while null passes through
        // to the fragment.
        return fragment.handleBooleanResult((Boolean) result);
    }
}
