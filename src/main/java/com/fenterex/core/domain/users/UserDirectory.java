package com.fenterex.core.domain.users;

import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.List;

import rx.d_2;

public interface UserDirectory
{
    d_2<UserInfo> getUserInfo(Jid jid);

    d_2<UserInfo> getUserInfoByName(String username);

    d_2<Boolean> isFriend(Jid jid);

    /**
     * Returns nothing, so callers get no result or error from this call.
     */
    void prefetchUsers(List<Jid> jids);
}
