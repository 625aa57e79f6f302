/*
 * Maps a jid to the user's info stream from the owning group view model's user service. Only
 * values that differ from the one before are passed on.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;
import rx.functions.Func1;

final class ContactStatusMapper implements Func1<Jid, Observable<UserInfo>> {
    private final GroupInfoViewModel owner;

    @Override
    public final Observable<UserInfo> call(Jid jid) {
        return this.owner.userService.getUserInfo(jid).distinctUntilChanged();
    }

    private ContactStatusMapper(GroupInfoViewModel owner) {
        super();
        this.owner = owner;
    }

    public static Func1 create(GroupInfoViewModel owner) {
        return new ContactStatusMapper(owner);
    }
}
