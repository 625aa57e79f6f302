package kik.core.profile;

import kik.core.datatypes.Group;
import rx.functions.Func1;

/**
 * Maps each group through the static GroupDirectory.mapGroup, bound to one service.
 */
final class GroupMapper implements Func1 {
   private final GroupDirectory service;

   private GroupMapper(GroupDirectory service) {
      this.service = service;
   }

   public static Func1 create(GroupDirectory service) {
      return new GroupMapper(service);
   }

   @Override
   public final Object call(Object group) {
      // Any input that is not a Group fails here with ClassCastException.
      return GroupDirectory.mapGroup(this.service, (Group)group);
   }
}
