/*
 * Combiner for the current members' lookups: takes all latest results as one array and returns the
 * username list built by AddGroupMembersViewModel.collectUsernames.
 */
package lynx.stock.chat.vm.profile.gridvm;

import rx.functions.FuncN;

final class UsernameCollector implements FuncN {
    private static final UsernameCollector INSTANCE = new UsernameCollector();

    private UsernameCollector() {
    }

    public static FuncN instance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object... users) {
        return AddGroupMembersViewModel.collectUsernames(users);
    }
}
