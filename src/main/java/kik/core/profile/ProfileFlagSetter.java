/*
 * Roster listener that marks every changed contact as hidden, so ActiveProfileFilter then maps it
 * to null.
 */
package kik.core.profile;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

final class ProfileFlagSetter implements RosterStore.RosterListener {
   private static final ProfileFlagSetter INSTANCE = new ProfileFlagSetter();

   @Override
   public final void onContactChanged(Contact contact) {
      // This changes the contact object passed in, not a copy.
      contact.setHidden(true);
   }

   private ProfileFlagSetter() {
   }

   public static RosterStore.RosterListener getInstance() {
      return INSTANCE;
   }
}
