/*
 * Stateless mapper that getTitle uses to turn a UserInfo into the first name taken from its
 * username; one shared instance serves every caller.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.users.info.UserInfo;
import lynx.stock.util.DisplayFormatUtil;

final class DisplayNameFunction implements rx.functions.Func1 {
    private static final DisplayNameFunction INSTANCE = new DisplayNameFunction();

    private DisplayNameFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        return DisplayFormatUtil.getFirstName(((UserInfo) obj).getUsername());
    }
}
