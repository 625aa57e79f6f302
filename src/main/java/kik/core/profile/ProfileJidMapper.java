/*
 * Adapts the owner's fetchProfile to a Func1, so a stream of Jids can be mapped to profile
 * lookups.
 */
package kik.core.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.functions.Func1;

final class ProfileJidMapper implements Func1 {
   private final ProfileLookup owner;

   private ProfileJidMapper(ProfileLookup owner) {
      this.owner = owner;
   }

   public static Func1 create(ProfileLookup owner) {
      return new ProfileJidMapper(owner);
   }

   @Override
   public final Object call(Object jid) {
      // The result is whatever the owner's fetchProfile returns for this jid.
      return this.owner.fetchProfile((Jid)jid);
   }
}
