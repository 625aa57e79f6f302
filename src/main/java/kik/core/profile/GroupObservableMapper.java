/*
 * Turns a loaded Group into an Observable of its membership details, for use with flatMap on the
 * invite-code load.
 */
package kik.core.profile;

import kik.core.datatypes.Group;
import rx.functions.Func1;

final class GroupObservableMapper implements Func1 {
   private final GroupQueryImpl owner;

   private GroupObservableMapper(GroupQueryImpl owner) {
      this.owner = owner;
   }

   public static Func1 create(GroupQueryImpl owner) {
      return new GroupObservableMapper(owner);
   }

   @Override
   public final Object call(Object group) {
      // requireGroupDetails throws when the group is null, and inside flatMap that throw becomes
      // an error on the stream.
      return GroupQueryImpl.requireGroupDetails((Group)group);
   }
}
