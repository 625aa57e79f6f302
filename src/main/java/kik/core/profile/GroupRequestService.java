/*
 * Carries out group actions through a group store and local storage, and turns store promises into
 * Completables that finish when the promise settles. Methods that take a group jid look up the
 * group in the store first, and setPicture writes only to local storage.
 */
package kik.core.profile;

import java.util.Set;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Group;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.LocalStorage;
import kik.core.rx.PromiseAdapter;
import rx.Completable;

public final class GroupRequestService implements GroupOperations {
   private final GroupStore api;
   private final LocalStorage preferences;

   public GroupRequestService(GroupStore api, LocalStorage preferences) {
      this.api = api;
      this.preferences = preferences;
   }

   @Override
   public final Completable joinGroup(String groupName, String inviteCode, Jid jid, String csid, String inviteSource) {
      // The store works with jid strings, not Jid objects.
      String jidString = jid.toString();
      // The last two arguments go in swapped order: inviteSource before csid.
      return Completable.fromObservable(PromiseAdapter.fromPromise(this.api.joinGroup(groupName, inviteCode, jidString, inviteSource, csid)));
   }

   /** Keeps the group's member limit in the group store. */
   @Override
   public final Completable setMaxMembers(int maxMembers, Jid jid) {
      return this.api.setMaxMembers(jid.toString(), maxMembers);
   }

   @Override
   public final Completable joinGroupByInviteCode(String inviteCode, Jid jid, String inviteSource) {
      String jidString = jid.toString();
      // Joining by invite code sends null for both the group name and the csid.
      return Completable.fromObservable(PromiseAdapter.fromPromise(this.api.joinGroup(null, inviteCode, jidString, inviteSource, null)));
   }

   @Override
   public final Completable leaveGroup(Jid jid) {
      // The group is looked up synchronously here, before the leave request is built.
      Group group = this.api.findGroup(jid.toString(), false);
      return Completable.fromObservable(PromiseAdapter.fromPromise(this.api.leaveGroup(group)));
   }

   @Override
   public final Completable addMembers(Jid group, Set<Jid> members) {
      return Completable.fromObservable(PromiseAdapter.fromPromise(this.api.addMembers(group, members)));
   }

   @Override
   public final Completable promoteMember(Jid group, Jid member) {
      return Completable.fromObservable(PromiseAdapter.fromPromise(this.api.promoteMember(group.toString(), member.toString())));
   }

   @Override
   public final Completable demoteMember(Jid group, Jid member) {
      return Completable.fromObservable(PromiseAdapter.fromPromise(this.api.demoteMember(group.toString(), member.toString())));
   }

   @Override
   public final Completable setPicture(Jid jid, byte[] picture) {
      Completable result;
      Group group = this.api.findGroup(jid.toString(), false);
      // A missing group gives a failed Completable instead of a thrown exception.
      if(group == null) {
         RuntimeException error = new RuntimeException("Can't find group");
         result = Completable.error(error);
      } else {
         LocalStorage storage = this.preferences;
         // The bytes are saved locally against the group, and the Completable is already complete
         // when returned.
         storage.saveGroupBytes(picture, group);
         result = Completable.complete();
      }

      return result;
   }

   @Override
   public final Completable removeMember(UserInfo user, GroupMembership group, boolean ban) {
      GroupStore store = this.api;
      // The store takes the group jid first, then the user jid; the third store argument is always true.
      String userJid = user.getJid().toString();
      String groupJid = group.getJid().toString();
      // Passing false for ban removes the user. Passing true bans them through the same store
      // call.
      return Completable.fromObservable(PromiseAdapter.fromPromise(store.banMember(groupJid, userJid, true, ban)));
   }

   @Override
   public final Completable setMemberRole(int role, Jid jid) {
      GroupStore store = this.api;
      String jidString = jid.toString();
      return store.setMaxMembers(jidString, role);
   }
}
