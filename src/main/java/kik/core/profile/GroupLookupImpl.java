/*
 * Looks up groups in a group store, either by hashtag or by invite code, and turns each GroupData
 * result into a GroupInfo. Input is checked before any store call is made, and bad input throws at
 * call time rather than failing the returned Single. The store's promise becomes an Observable, is
 * mapped by an Rx helper that calls toGroupInfo, and is then narrowed to a Single.
 */
package kik.core.profile;

import java.util.HashSet;
import java.util.Set;

import com.fenterex.core.domain.groups.GroupLookup;
import com.fenterex.core.domain.groups.model.GroupEntry;
import com.fenterex.core.domain.groups.model.GroupEntryImpl;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.domain.groups.model.GroupInfoImpl;

import kik.core.datatypes.ContactUpdate;
import kik.core.datatypes.GroupData;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.GroupStore;
import kik.core.rx.PromiseAdapter;
import kik.core.util.JidValidator;
import kik.core.util.StringUtils;
import rx.Single;

public final class GroupLookupImpl implements GroupLookup {
   private final GroupStore api;

   public GroupLookupImpl(GroupStore api) {
      this.api = api;
   }

   @Override
   public final Single<GroupInfo> fetchGroup(String name) {
      String hashtag;
      // 35 is the code of '#', so a name that is already a hashtag is kept as is. An empty name
      // throws StringIndexOutOfBoundsException here.
      if(name.charAt(0) == 35) {
         hashtag = name;
      } else {
         hashtag = JidValidator.toHashtag(name);
      }

      // The whole string must be '#' followed by 2 to 32 letters, digits, underscores or dots, so
      // "#ab" passes and "#a" or "#a-b" fails.
      if(!hashtag.matches("#[A-Za-z0-9_.]{2,32}")) {
         throw new IllegalArgumentException("The hashtag " + hashtag + " is invalid");
      } else {
         // toSingle makes the result fail if the store's observable emits no item or more than
         // one.
         return PromiseAdapter.fromPromise(this.api.fetchGroupByHashtag(hashtag)).map(GroupInfoMapper.create(this)).toSingle();
      }
   }

   @Override
   public final Single<GroupInfo> fetchGroupByCode(String inviteCode) {
      // Blank codes are rejected before any store call is made.
      if(StringUtils.isBlank(inviteCode)) {
         throw new IllegalArgumentException("You have not provided a valid invite code");
      } else {
         return PromiseAdapter.fromPromise(this.api.previewGroup(inviteCode)).map(InviteGroupInfoMapper.create(this)).toSingle();
      }
   }

   /**
    * Sorts the group's members into three sets by role and builds the GroupInfo from the record
    * together with those sets.
    */
   static GroupInfo toGroupInfo(GroupData group) {
      Set<GroupEntry> members = new HashSet<>();
      Set<GroupEntry> admins = new HashSet<>();
      Set<GroupEntry> superAdmins = new HashSet<>();

      for(ContactUpdate member : group.getMembers()) {
         MemberPermissions.Type role = member.getRole();
         GroupEntryImpl entry = new GroupEntryImpl(member.getId(), member.getDisplayName(), member.getAvatarUrl());
         // A regular admin goes into admins, a super admin into superAdmins, and any other role
         // goes into neither.
         if(MemberPermissions.Type.REGULAR_ADMIN.equals(role)) {
            admins.add(entry);
         } else if(MemberPermissions.Type.SUPER_ADMIN.equals(role)) {
            superAdmins.add(entry);
         }

         // Every entry is added to members, whatever its role, so admins appear in two sets.
         members.add(entry);
      }

      return GroupInfoImpl.GroupInfoBuilder.fromRecord(group, members, admins, superAdmins).build();
   }
}
