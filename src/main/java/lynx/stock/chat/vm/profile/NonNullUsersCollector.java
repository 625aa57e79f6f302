/*
 * Collects the UserInfo arguments, in argument order, into a new list on every call. Nulls and
 * other types are dropped, so the list may be shorter than the input, or empty.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

final class NonNullUsersCollector implements FuncN<List<UserInfo>> {

    private static final NonNullUsersCollector INSTANCE = new NonNullUsersCollector();

    private NonNullUsersCollector() {
    }

    public static FuncN<List<UserInfo>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<UserInfo> call(Object... objects) {
        List<UserInfo> users = new ArrayList<>();
        for(int index = 0; index < objects.length; index++) {
            Object user = objects[index];
            if (user != null && user instanceof UserInfo) {
                users.add((UserInfo) user);
            }
        }
        // A fresh ArrayList is built per call, so a caller can keep or change it without touching
        // other results.
        return users;
    }
}
