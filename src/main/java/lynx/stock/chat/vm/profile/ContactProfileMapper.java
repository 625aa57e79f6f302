/*
 * Maps a jid to a stream of that user's info, looked up through the owning group view model's user
 * service.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;
import rx.functions.Func1;

final class ContactProfileMapper implements Func1<Jid, Observable<UserInfo>> {

    private final GroupInfoViewModel owner;

    private ContactProfileMapper(GroupInfoViewModel owner) {
        this.owner = owner;
    }

    public static Func1<Jid, Observable<UserInfo>> create(GroupInfoViewModel owner) {
        return new ContactProfileMapper(owner);
    }

    @Override
    public final Observable<UserInfo> call(Jid jid) {
        // Consecutive equal infos are dropped, so subscribers see only changes.
        return owner.userService.getUserInfo(jid).distinctUntilChanged();
    }
}
