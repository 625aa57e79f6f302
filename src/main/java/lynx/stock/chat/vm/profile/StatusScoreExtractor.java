/*
 * Reads a bot profile's average rating and gives 0.0 when no rating is present. The profile itself
 * must be non-null.
 */
package lynx.stock.chat.vm.profile;

import kik.core.chat.profile.BotProfile;

import rx.functions.Func1;

final class StatusScoreExtractor implements Func1<BotProfile, Float> {
    private static final StatusScoreExtractor INSTANCE = new StatusScoreExtractor();

    private StatusScoreExtractor() {
    }

    public static Func1<BotProfile,Float> getInstance() {
        return INSTANCE;
    }

    @Override
    public Float call(BotProfile profile) {
        return Float.valueOf(profile.rating != null ? profile.rating.averageRating : 0.0f);
    }
}
