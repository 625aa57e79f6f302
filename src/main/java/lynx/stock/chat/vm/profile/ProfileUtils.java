/*
 * Derives a group's shown name: displayNameFor gives a stream from a membership, and summaryOf
 * gives a plain string from group info. Both use the explicit name first, then a second name
 * field. Only after that do they join members' first names in sorted order.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupEntry;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public final class ProfileUtils {

    /**
     * Shared comparator that orders group entries by id, with null entries placed after the rest.
     */
    public static final Comparator<GroupEntry> MEMBER_COMPARATOR = MemberComparator.getInstance();

    // Falls back to the members' first names, sorted by jid, when no display name or nickname is set
    public static Observable<String> displayNameFor(GroupMembership groupMembership, UserDirectory userDirectory) {
        Observable<String> displayName;
        if (!DisplayFormatUtil.isNullOrEmpty(groupMembership.getDisplayName())) {
            displayName = Observable.just(groupMembership.getDisplayName());
        } else if (!DisplayFormatUtil.isNullOrEmpty(groupMembership.getNickname())) {
            displayName = Observable.just(groupMembership.getNickname());
        } else {
            // The members are copied, so sorting never reorders the collection that getMembers
            // returned.
            List<Jid> members = new ArrayList<>(groupMembership.getMembers());
            Collections.sort(members, JidComparator.getInstance());
            List userInfos = new ArrayList();

            for (Jid masterJid : members) {
                userInfos.add(userDirectory.getUserInfo(masterJid).distinctUntilChanged());
            }

            // Emits nothing until every member's info has emitted once. After that, each change to
            // any member joins all the names again.
            displayName = Observable.combineLatest((Iterable) userInfos, NamesJoiner.getInstance());
        }

        return displayName;
    }

    public static String summaryOf(GroupInfo info) {
        String string;

        if (!DisplayFormatUtil.isNullOrEmpty(info.getName())) {
            string = info.getName();
        } else if (!DisplayFormatUtil.isNullOrEmpty(info.getHashtag())){
            string = info.getHashtag();
        } else {
            // Copied before sorting, so the joined names follow id order without touching the
            // group info's own list.
            List<GroupEntry> entries =  new ArrayList<GroupEntry>(info.getMembers());
            Collections.sort(entries, MEMBER_COMPARATOR);
            StringBuilder builder = new StringBuilder();

            for(GroupEntry m : entries) {
                builder = builder.append(DisplayFormatUtil.getFirstName(m.getId())).append(", ");
            }

            // Strips the trailing ", ". Example: two entries whose first names are A and B give
            // "A, B, " before the cut and "A, B" after. With no members the builder is empty and
            // the result is "".
            string = builder.length() < 2 ? "" : builder.subSequence(0, builder.length() - 2).toString();
        }

        return string;
    }
}
