/*
 * Gives the key that ProfileFetcherImpl.mapGroups uses with distinct to drop repeated groups.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class GroupSummaryMapper implements Func1 {
   private final ProfileFetcherImpl owner;

   private GroupSummaryMapper(ProfileFetcherImpl owner) {
      this.owner = owner;
   }

   public static Func1 create(ProfileFetcherImpl owner) {
      return new GroupSummaryMapper(owner);
   }

   @Override
   public final Object call(Object group) {
      // summaryKey looks up contacts through the owner's roster store.
      return ProfileFetcherImpl.summaryKey(this.owner, (GroupMembership)group);
   }
}
