/*
 * Adapts GroupLookupImpl.toGroupInfo to a Func1, so a group fetched by hashtag can be turned into
 * a GroupInfo inside an Rx map step.
 */
package kik.core.profile;

import kik.core.datatypes.GroupData;
import rx.functions.Func1;

final class GroupInfoMapper implements Func1 {
   private final GroupLookupImpl service;

   private GroupInfoMapper(GroupLookupImpl service) {
      this.service = service;
   }

   public static Func1 create(GroupLookupImpl service) {
      return new GroupInfoMapper(service);
   }

   @Override
   public final Object call(Object group) {
      // The result depends only on the GroupData argument.
      return GroupLookupImpl.toGroupInfo((GroupData)group);
   }
}
