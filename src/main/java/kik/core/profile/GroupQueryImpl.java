/*
 * Gives membership details for groups in a group store, built by toGroupDetails, which converts a
 * store Group into a GroupMembership. getGroup emits the group's current details and emits them
 * again each time a matching group change event arrives. getGroupByInviteCode loads the group once
 * and fails if none is found. Both streams are shared among subscribers, and each new subscriber
 * gets the latest value again.
 */
package kik.core.profile;

import java.util.HashSet;
import java.util.Set;

import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.groups.model.GroupMembershipImpl;
import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Group;
import kik.core.interfaces.GroupStore;
import kik.core.rx.PromiseAdapter;
import rx.Observable;
import rx.internal.operators.OperatorReplay;

public final class GroupQueryImpl implements MemberLookup {
   /**
    * Package-private so that findGroupDetails can reach the store from the mapper classes.
    */
   final GroupStore api;

   public GroupQueryImpl(GroupStore api) {
      this.api = api;
   }

   @Override
   public final Observable<GroupMembership> getGroup(Jid jid) {
      // Group change event strings are compared with this jid's string form and then looked up in
      // the store.
      Observable events = PromiseAdapter.fromCallback(this.api.getGroupChangeEvents())
            .filter(JidStringMatcher.create(jid))
            .startWith(jid.toString())
            .map(GroupStringMapper.create(this));
      // replay(1).refCount runs one upstream for all subscribers, hands the latest details to late
      // subscribers, and drops the upstream when the last subscriber leaves.
      return events.replay(1).refCount();
   }

   /**
    * The false flag is passed to findGroup as given. If the store returns null, the result is null
    * too.
    */
   static GroupMembership findGroupDetails(GroupQueryImpl query, String jid) {
      return toGroupDetails(query.api.findGroup(jid, false));
   }

   @Override
   public final Observable<GroupMembership> getGroupByInviteCode(String inviteCode) {
      Observable details = PromiseAdapter.fromPromise(this.api.loadGroupByInviteCode(inviteCode)).flatMap(GroupObservableMapper.create(this));
      // Sharing with replay means a second subscriber does not start another invite-code load
      // while the first is still active.
      return details.replay(1).refCount();
   }

   static Observable<GroupMembership> requireGroupDetails(Group group) {
      // Unlike toGroupDetails, a missing group here is an error rather than a null result.
      if(group == null) {
         throw new RuntimeException("Group not found");
      } else {
         return Observable.just(toGroupDetails(group));
      }
   }

   static GroupMembership toGroupDetails(Group group) {
      GroupMembershipImpl details;
      // A null group maps to null, so the getGroup stream can emit null when the store has no such
      // group.
      if(group == null) {
         details = null;
      } else {
         Set<Jid> memberIds = new HashSet<>();
         // Each id string is parsed into a Jid, and each set of ids is built the same way.
         for(String id : group.getMemberIds()) {
            memberIds.add(Jid.parse(id));
         }

         Set<Jid> adminIds = new HashSet<>();
         for(String id : group.getAdminIds()) {
            adminIds.add(Jid.parse(id));
         }

         Set<Jid> subscriberIds = new HashSet<>();
         for(String id : group.getSubscriberIds()) {
            subscriberIds.add(Jid.parse(id));
         }

         Set<Jid> blockedIds = new HashSet<>();
         for(String id : group.getBlockedIds()) {
            blockedIds.add(Jid.parse(id));
         }

         long joinedAt;
         try {
            // If the value is null or not a number, Long.parseLong throws NumberFormatException,
            // and the join time falls back to 0.
            joinedAt = Long.parseLong(group.getJoinedAt());
         } catch (NumberFormatException e) {
            joinedAt = 0L;
         }

         details = new GroupMembershipImpl(Jid.parse(group.getIdentifier()), group.getDisplayName(),
               group.getNickname(), group.getStatus(), joinedAt, memberIds, adminIds, subscriberIds, blockedIds,
               group.isAdmin(), group.getPermissions(), group.isMuted(), group.getRank());
         Set<Jid> pendingIds = new HashSet<>();
         for(String id : group.getPendingMembers()) {
            pendingIds.add(Jid.parse(id));
         }
         // Pending members and the member cap are added after construction rather than through the
         // constructor.
         details.withLimits(pendingIds, group.getMaxMembers());
      }

      return details;
   }
}
