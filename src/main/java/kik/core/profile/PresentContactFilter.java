/*
 * Passes an account through only if it and its profile are both present, and maps every other
 * input to null.
 */
package kik.core.profile;

import kik.core.datatypes.Account;
import rx.functions.Func1;

final class PresentContactFilter implements Func1 {
   private static final PresentContactFilter INSTANCE = new PresentContactFilter();

   @Override
   public final Object call(Object value) {
      Account account = (Account)value;
      Object result;
      // For example, an account whose profile field is null yields null.
      if(account != null && account.profile != null) {
         result = account;
      } else {
         result = null;
      }

      return result;
   }

   private PresentContactFilter() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }
}
