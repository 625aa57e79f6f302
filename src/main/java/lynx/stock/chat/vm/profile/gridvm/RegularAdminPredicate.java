/*
 * Stateless Rx Func1 singleton that maps a GroupMembership through
 * GroupMemberViewModel.isRegularAdmin. GroupMemberViewModel.observeOnline uses it.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

final class RegularAdminPredicate implements rx.functions.Func1
{
    private static final RegularAdminPredicate INSTANCE = new RegularAdminPredicate();

    private RegularAdminPredicate() { }

    public static rx.functions.Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj)
    {
        // A SUPER_ADMIN membership yields false, since only REGULAR_ADMIN matches. Input of any
        // other type throws ClassCastException.
        return GroupMemberViewModel.isRegularAdmin((GroupMembership)obj);
    }
}
