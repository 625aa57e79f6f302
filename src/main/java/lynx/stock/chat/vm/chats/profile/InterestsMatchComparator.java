/*
 * A Func2 that tells whether two ContactProfiles share a bio topic. It keeps no state, so one
 * shared instance serves all callers.
 */
package lynx.stock.chat.vm.chats.profile;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.ContactProfile;

import rx.functions.Func2;

final class InterestsMatchComparator implements Func2 {
    private static final InterestsMatchComparator INSTANCE = new InterestsMatchComparator();

    private InterestsMatchComparator() {
    }

    public static Func2 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object contactProfile, Object myProfile) {
        // The second argument's bio goes first to Bio.hasCommonTopic; both arguments must be
        // ContactProfiles.
        return Bio.hasCommonTopic(((ContactProfile) myProfile).bio, ((ContactProfile) contactProfile).bio);
    }
}
