/*
 * Shared stateless mapper that turns each emitted UserInfo into the formatted display name used as
 * a member item's title, through DisplayOnlyMemberItemViewModel.formatTitle.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func1;

final class TitleFormatter implements Func1 {
    private static final TitleFormatter INSTANCE = new TitleFormatter();

    private TitleFormatter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object user) {
        return DisplayOnlyMemberItemViewModel.formatTitle((UserInfo) user);
    }
}
