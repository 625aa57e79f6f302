/*
 * Combiner for the picked-user lookups: receives every latest result as one array and returns the
 * jid set built by AddGroupMembersViewModel.collectJids.
 */
package lynx.stock.chat.vm.profile.gridvm;

import rx.functions.FuncN;

final class JidCollector implements FuncN {
    private static final JidCollector INSTANCE = new JidCollector();

    private JidCollector() {
    }

    public static FuncN instance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object... users) {
        return AddGroupMembersViewModel.collectJids(users);
    }
}
