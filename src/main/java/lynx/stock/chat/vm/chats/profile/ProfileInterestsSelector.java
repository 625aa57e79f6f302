/*
 * Reduces a ContactProfile to its bio; CurrentUserBioViewModel.attach uses it as the first step
 * after fetching a profile.
 */
package lynx.stock.chat.vm.chats.profile;

import kik.core.chat.profile.ContactProfile;

import rx.functions.Func1;

final class ProfileInterestsSelector implements Func1 {
    private static final ProfileInterestsSelector INSTANCE = new ProfileInterestsSelector();

    private ProfileInterestsSelector() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object profile) {
        // Throws ClassCastException if the input is not a ContactProfile.
        return ((ContactProfile) profile).bio;
    }
}
