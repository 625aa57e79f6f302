/*
 * Rx mapper that extracts a contact profile's registration date in millis. One shared instance is
 * used by ContactProfileViewModel.
 */
package lynx.stock.chat.vm.profile;

import kik.core.chat.profile.ContactProfile;

import rx.functions.Func1;

final class ProfileIdFunc implements Func1<ContactProfile, Long> {

    private static final ProfileIdFunc INSTANCE = new ProfileIdFunc();

    private ProfileIdFunc() {

    }

    public static Func1<ContactProfile, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long call(ContactProfile prof) {
        // The primitive or boxed value is returned as a Long. A null profile would throw here.
        return prof.getRegDateMillis();
    }
}
