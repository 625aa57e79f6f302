/*
 * Builds a text key from a user's status text and last-seen value, and gives null for friends and
 * for users without status text.
 */
package kik.core.profile;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.functions.Func1;

final class ContactKeyMapper implements Func1 {
   private static final ContactKeyMapper INSTANCE = new ContactKeyMapper();

   @Override
   public final Object call(Object value) {
      UserInfo user = (UserInfo)value;
      Object key;
      if(user.getStatusText() != null && !user.isFriend()) {
         // The key joins status text, a literal "?" and last seen; status "away" with last seen 17
         // gives "away?17".
         key = user.getStatusText() + "?" + user.getLastSeen();
      } else {
         key = null;
      }

      return key;
   }

   private ContactKeyMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }
}
