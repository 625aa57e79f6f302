/*
 * Maps a contact to its first and last name joined together, or to null when the contact has no
 * first name.
 */
package kik.core.profile;

import kik.core.datatypes.Contact;
import rx.functions.Func1;

final class FullNameMapper implements Func1 {
   private static final FullNameMapper INSTANCE = new FullNameMapper();

   @Override
   public final Object call(Object value) {
      Contact contact = (Contact)value;
      Object fullName;
      if(contact.getFirstName() == null) {
         fullName = null;
      } else {
         // No separator is added, so "Ann" and "Lee" give "AnnLee".
         fullName = contact.getFirstName() + contact.getLastName();
      }

      return fullName;
   }

   private FullNameMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }
}
