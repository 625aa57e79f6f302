/*
 * Shared Func1 that maps each UserInfo to its isBlocked value; DeleteConvoVm.observeVisible uses
 * it, and any other input type throws ClassCastException.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func1;

final class ExtractValueFunc
        implements Func1
{
    private static final ExtractValueFunc INSTANCE = new ExtractValueFunc();

    public static Func1 instance()
    {
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj)
    {
        return ((UserInfo) obj).isBlocked();
    }
}
