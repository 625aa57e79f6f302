/*
 * Turns streams of users or group memberships into streams of paged sources. Each stream first
 * drops repeats by a computed key and is then handed to a transformer supplied by the caller.
 * Group keys come from summaryKey, which may look up member names in the roster store. A null
 * stream yields one empty source.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.Contact;
import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;
import kik.core.util.StringUtils;
import rx.Observable;

public final class ProfileFetcherImpl<I> implements EventStreamSource<I> {
   /**
    * The two transformers are supplied by the caller and turn the filtered items into paged
    * sources, one for groups and one for users.
    */
   private final Observable.Transformer<GroupMembership, PagedSource<I>> summaryLookup;
   final RosterStore service;
   private final Observable.Transformer<UserInfo, PagedSource<I>> userLookup;

   public ProfileFetcherImpl(Observable.Transformer<UserInfo, PagedSource<I>> userLookup,
         Observable.Transformer<GroupMembership, PagedSource<I>> summaryLookup, RosterStore service) {
      this.userLookup = userLookup;
      this.summaryLookup = summaryLookup;
      this.service = service;
   }

   @Override
   public final Observable<PagedSource<I>> mapUsers(Observable<UserInfo> users) {
      Observable result;
      // A null stream gives a single empty paged source, so subscribers always receive at least
      // one item.
      if(users == null) {
         result = Observable.just(new EmptyDataSource());
      } else {
         // Every friend, and every user with no status text, keys to null, so distinct lets only
         // the first of them through. For example, two friends become one.
         Observable distinctUsers = users.distinct(ContactKeyMapper.getInstance());
         // The filter then drops that one remaining keyless user, so only users with a non-null
         // key reach userLookup.
         Observable validUsers = distinctUsers.filter(ValidContactSummaryFilter.getInstance());
         result = validUsers.compose(this.userLookup);
      }

      return result;
   }

   @Override
   public final Observable<PagedSource<I>> mapGroups(Observable<GroupMembership> groups) {
      Observable result;
      if(groups == null) {
         EmptyDataSource emptySource = new EmptyDataSource();
         result = Observable.just(emptySource);
      } else {
         // Groups that share a key, such as two whose members resolve to the same names, collapse
         // to the first one seen.
         Observable distinctGroups = groups.distinct(GroupSummaryMapper.create(this));
         result = distinctGroups.compose(this.summaryLookup);
      }

      return result;
   }

   /**
    * Key order: status plus join time first. A group with no status but a nickname is keyed by its nickname.
    */
   static String summaryKey(ProfileFetcherImpl<?> fetcher, GroupMembership group) {
      String key;
      if(group.getStatus() == null) {
         if(!StringUtils.isBlank(group.getNickname())) {
            key = String.valueOf(group.getNickname());
         } else {
            // Without a status or nickname the group is keyed by its members' names
            StringBuilder builder = new StringBuilder();
            for(Jid memberId : group.getMembers()) {
               // Members missing from the roster are skipped, and the false flag is passed to the
               // store as given.
               Contact contact = fetcher.service.getContactOrNull(memberId.toString(), false);
               if(contact != null) {
                  builder.append(contact.getFirstName());
                  builder.append(contact.getLastName());
               }
            }
            // If no member resolves to a contact, the key is "", and every such group shares it.
            key = builder.toString();
         }
      } else {
         // For example, status "open" joined at 42 gives "open42".
         key = group.getStatus() + group.getJoinedAt();
      }

      return key;
   }
}
