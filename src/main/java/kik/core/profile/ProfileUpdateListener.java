/*
 * Stateless roster listener that forwards every changed contact to
 * ProfileRepository.applyContactUpdate.
 */
package kik.core.profile;

import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;

final class ProfileUpdateListener implements RosterStore.RosterListener {
   private static final ProfileUpdateListener INSTANCE = new ProfileUpdateListener();

   @Override
   public final void onContactChanged(Contact contact) {
      // The update goes to a static method, so no repository instance is needed.
      ProfileRepository.applyContactUpdate(contact);
   }

   private ProfileUpdateListener() {
   }

   public static RosterStore.RosterListener getInstance() {
      return INSTANCE;
   }
}
