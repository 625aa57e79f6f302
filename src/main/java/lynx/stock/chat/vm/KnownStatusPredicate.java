/*
 * Stateless Guava predicate, shared as a single instance, that keeps every emoji status name
 * except UNKNOWN when the picker builds its list of choices.
 */
package lynx.stock.chat.vm;

import com.google.common.base.Predicate;

import kik.core.chat.profile.EmojiStatus;

final class KnownStatusPredicate implements Predicate<EmojiStatus.Name> {
    private static final KnownStatusPredicate INSTANCE = new KnownStatusPredicate();

    private KnownStatusPredicate() {
    }

    public static Predicate<EmojiStatus.Name> instance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(EmojiStatus.Name status) {
        return status != EmojiStatus.Name.UNKNOWN;
    }
}
