/*
 * Stateless Guava function, shared as a single instance, that wraps an emoji status name in an
 * EmojiStatus. Each call creates a new object, so results are never shared between calls.
 */
package lynx.stock.chat.vm;

import com.google.common.base.Function;

import kik.core.chat.profile.EmojiStatus;

final class StatusFromNameFunction implements Function<EmojiStatus.Name, EmojiStatus> {
    private static final StatusFromNameFunction INSTANCE = new StatusFromNameFunction();

    private StatusFromNameFunction() {
    }

    public static Function<EmojiStatus.Name, EmojiStatus> instance() {
        return INSTANCE;
    }

    @Override
    public EmojiStatus apply(EmojiStatus.Name input) {
        return new EmojiStatus(input);
    }
}
