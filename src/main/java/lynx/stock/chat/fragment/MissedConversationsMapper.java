/*
 * EventMapper that casts each event value to Boolean and passes it to the static mapResult with
 * the captured fragment, returning that result. Null passes the cast, while any value that is not
 * a Boolean throws ClassCastException.
 */
package lynx.stock.chat.fragment;

import com.fenterex.events.EventMapper;

final class MissedConversationsMapper implements EventMapper {
    private final MissedConversationsFragment fragment;

    private MissedConversationsMapper(MissedConversationsFragment missedConversationsFragment) {
        this.fragment = missedConversationsFragment;
    }

    public static EventMapper create(MissedConversationsFragment missedConversationsFragment) {
        return new MissedConversationsMapper(missedConversationsFragment);
    }

    @Override // com.fenterex.events.EventMapper
    public Object apply(Object obj) {
        return MissedConversationsFragment.mapResult(this.fragment, (Boolean) obj);
    }
}
