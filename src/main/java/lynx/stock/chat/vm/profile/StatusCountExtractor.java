/*
 * Reads a bot profile's total rating count and treats a missing rating as zero. The profile itself
 * must be non-null.
 */
package lynx.stock.chat.vm.profile;

import kik.core.chat.profile.BotProfile;

import rx.functions.Func1;

final class StatusCountExtractor implements Func1<BotProfile, Long> {
    private static final StatusCountExtractor INSTANCE = new StatusCountExtractor();

    private StatusCountExtractor() {
    }

    public static Func1<BotProfile,Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long call(BotProfile profile) {
        return Long.valueOf(profile.rating != null ? profile.rating.totalRatingsCount : 0L);
    }
}
