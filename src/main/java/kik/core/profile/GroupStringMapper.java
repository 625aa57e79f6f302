/*
 * Adapts GroupQueryImpl.findGroupDetails to a Func1, turning a group jid string into membership
 * details from the owner's store.
 */
package kik.core.profile;

import rx.functions.Func1;

final class GroupStringMapper implements Func1 {
   private final GroupQueryImpl owner;

   private GroupStringMapper(GroupQueryImpl owner) {
      this.owner = owner;
   }

   public static Func1 create(GroupQueryImpl owner) {
      return new GroupStringMapper(owner);
   }

   @Override
   public final Object call(Object jid) {
      // The result is null when the store has no group for this jid.
      return GroupQueryImpl.findGroupDetails(this.owner, (String)jid);
   }
}
