/*
 * Shared, stateless Func1 that maps a UserInfo to its isBlocked() value; a null argument throws
 * instead of yielding false.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func1;

final class UserInfoExtractor implements Func1 {
  private static final UserInfoExtractor instance = new UserInfoExtractor();

  private UserInfoExtractor() {

  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object userInfo) {
    return ((UserInfo) userInfo).isBlocked();
  }
}
