/*
 * Turns a registration date and a friend flag into one Boolean. It is true only when the date is
 * non-negative, the user is not a friend, the add-friend experiment is on and the contact is not
 * blocked.
 */
package lynx.stock.chat.vm.profile;

import lynx.stock.util.FeatureExperiments;

import rx.functions.Func2;

final class ActionAvailableFunc implements Func2 {
    private final ContactProfileViewModel profileViewModel;

    private ActionAvailableFunc(ContactProfileViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    public static Func2 create(ContactProfileViewModel profileViewModel) {
        return new ActionAvailableFunc(profileViewModel);
    }

    @Override
    public final Object call(Object regDate, Object isFriend) {
        // A date of -1 marks a failed or empty profile fetch, so it yields false. The casts assume
        // Long and Boolean inputs, or they throw ClassCastException. The && chain stops at the
        // first false term, so the experiment and blocked checks run only when the earlier terms
        // hold.
        return (Long) regDate >= 0L && !(Boolean) isFriend && FeatureExperiments.isAddFriendEnabled(this.profileViewModel.experiments) && !this.profileViewModel.contact.isBlocked();
    }
}
