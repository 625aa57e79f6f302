/*
 * Shared function that maps user info to true only when it is non-null and verified, so a null
 * from a failed lookup becomes false.
 */
package lynx.stock.chat.vm.chats.search;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func1;

final class UserAvailableFilter implements Func1{
    private static final UserAvailableFilter INSTANCE = new UserAvailableFilter();
    private UserAvailableFilter(){}

    static Func1 getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call(Object o){
        UserInfo userInfo = (UserInfo) o;
        return userInfo != null && userInfo.isVerified();
    }
}
