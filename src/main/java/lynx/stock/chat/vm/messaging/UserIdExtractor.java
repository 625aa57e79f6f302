/*
 * Stateless mapping function that casts its input to UserInfo and returns that object's emoji
 * status, with one shared instance for every caller.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.core.domain.users.info.UserInfo;

final class UserIdExtractor implements rx.functions.Func1 {

    private static final UserIdExtractor instance = new UserIdExtractor();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    private UserIdExtractor() {
    }

    @Override
    final public Object call(final Object it) {
        return ((UserInfo) it).getEmojiStatus();
    }
}
