package kik.core.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func1;

/**
 * Passes non-friend users with a status text, and no others. This matches the users that
 * ContactKeyMapper keys.
 */
final class ValidContactSummaryFilter implements Func1 {
   private static final ValidContactSummaryFilter INSTANCE = new ValidContactSummaryFilter();

   @Override
   public final Object call(Object value) {
      UserInfo user = (UserInfo)value;
      return user != null && user.getStatusText() != null && !user.isFriend();
   }

   private ValidContactSummaryFilter() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }
}
