/*
 * Tells whether a bot profile has any ratings: true only when a rating exists and its total count
 * is above zero.
 */
package lynx.stock.chat.vm.profile;

import kik.core.chat.profile.BotProfile;

import rx.functions.Func1;

final class HasActiveStatusFunc implements Func1<BotProfile, Boolean> {

    private static final HasActiveStatusFunc INSTANCE = new HasActiveStatusFunc();

    private HasActiveStatusFunc() {}

    public static Func1<BotProfile,Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(BotProfile profile) {
        return profile.rating != null && profile.rating.totalRatingsCount > 0L;
    }
}
