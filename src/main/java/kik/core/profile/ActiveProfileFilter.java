/*
 * Passes a contact through unchanged only if it exists, has a first name and is not hidden, and
 * maps every other input to null, as one shared stateless instance.
 */
package kik.core.profile;

import kik.core.datatypes.Contact;
import rx.functions.Func1;

final class ActiveProfileFilter implements Func1 {
   /**
    * A single stateless instance is enough because call reads nothing but its argument.
    */
   private static final ActiveProfileFilter INSTANCE = new ActiveProfileFilter();

   @Override
   public final Object call(Object value) {
      Contact contact = (Contact)value;
      Object result;
      // For example, a contact with first name "Ann" that is hidden yields null, and so does any
      // contact whose first name is null.
      if(contact != null && contact.getFirstName() != null && !contact.isHidden()) {
         result = contact;
      } else {
         result = null;
      }

      return result;
   }

   private ActiveProfileFilter() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }
}
