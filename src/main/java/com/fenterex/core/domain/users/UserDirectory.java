/*
 * Read side of user data: lookups by Jid or by username and friendship checks come back as RxJava
 * Observables, while prefetchUsers returns nothing.
 */
package com.fenterex.core.domain.users;

import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.List;

import rx.Observable;

public interface UserDirectory
{
    Observable<UserInfo> getUserInfo(Jid jid);

    Observable<UserInfo> getUserInfoByName(String username);

    Observable<Boolean> isFriend(Jid jid);

    void prefetchUsers(List<Jid> jids);
}
