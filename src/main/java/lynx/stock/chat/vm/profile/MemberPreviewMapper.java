/*
 * Turns a group membership into a live list of user infos for a few of its members, for a preview.
 * Each lookup goes through the owner's user directory, and the separate member streams are merged
 * into one list.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class MemberPreviewMapper implements Func1<GroupMembership, Observable<List<UserInfo>>> {

    private final AbstractProfileViewModel profileSource;

    private MemberPreviewMapper(AbstractProfileViewModel profileSource) {
        this.profileSource = profileSource;
    }

    public static Func1<GroupMembership, Observable<List<UserInfo>>> create(
            AbstractProfileViewModel profileSource) {
        return new MemberPreviewMapper(profileSource);
    }

    @Override
    public final Observable<List<UserInfo>> call(GroupMembership membership) {
        AbstractProfileViewModel source = profileSource;
        Iterator<Jid> ids = membership.getMembers().iterator();
        int index = 0;
        List<Observable> memberJids = new ArrayList<>();
        // only the first three members are looked up for the preview
        while(ids.hasNext() &&  index < 3) {
            // Example: a group of five members gives three lookups, for the first three jids the
            // iterator yields.
            Observable userInfoObservable = source.userDirectory.getUserInfo(ids.next()).distinctUntilChanged();
            memberJids.add(userInfoObservable);
            index++;
        }
        // Emits once every looked-up member has an info, then again on each change. The collector
        // keeps only the UserInfo values.
        return Observable.combineLatest((Iterable) memberJids, NonNullUsersCollector.getInstance());
    }
}
