/*
 * Stateless RxJava 1 mapping function that casts its input to EmojiStatus and returns
 * AbstractMessageViewModel.getEmojiUnicode for it, with one shared instance for every caller.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.chat.profile.EmojiStatus;

final class EmojiStatusMapper implements rx.functions.Func1 {

    private static final EmojiStatusMapper instance = new EmojiStatusMapper();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    private EmojiStatusMapper() {
    }

    @Override
    final public Object call(final Object it) {
        return AbstractMessageViewModel.getEmojiUnicode((EmojiStatus) it);
    }
}
