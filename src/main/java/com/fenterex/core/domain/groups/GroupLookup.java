/*
 * Asynchronously fetches a group's details either by name or by invite code.
 */
package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.Single;

public interface GroupLookup {
    Single<GroupInfo> fetchGroup(String name);

    Single<GroupInfo> fetchGroupByCode(String inviteCode);
}
