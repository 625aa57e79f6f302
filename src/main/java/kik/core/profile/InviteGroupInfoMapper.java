/*
 * Adapts GroupLookupImpl.toGroupInfo to a Func1 for the preview returned by an invite-code lookup.
 */
package kik.core.profile;

import kik.core.datatypes.GroupData;
import rx.functions.Func1;

final class InviteGroupInfoMapper implements Func1 {
   private final GroupLookupImpl service;

   private InviteGroupInfoMapper(GroupLookupImpl service) {
      this.service = service;
   }

   public static Func1 create(GroupLookupImpl service) {
      return new InviteGroupInfoMapper(service);
   }

   @Override
   public final Object call(Object group) {
      // Uses the same conversion as a hashtag lookup, so both paths give the same shape of
      // GroupInfo.
      return GroupLookupImpl.toGroupInfo((GroupData)group);
   }
}
