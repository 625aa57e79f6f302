/*
 * Lets an Rx map step call a static two-argument helper by holding on to the first argument, which
 * is fixed when the mapper is created.
 */
package kik.core.profile;

import kik.core.datatypes.Group;
import rx.functions.Func1;

/**
 * Maps each group through the static ContactPictureSource.mapGroup, bound to one service.
 */
final class GroupMapper implements Func1 {
   private final ContactPictureSource service;

   private GroupMapper(ContactPictureSource service) {
      this.service = service;
   }

   public static Func1 create(ContactPictureSource service) {
      return new GroupMapper(service);
   }

   @Override
   public final Object call(Object group) {
      return ContactPictureSource.mapGroup(this.service, (Group)group);
   }
}
