/*
 * Turns rx Observables of UserInfo or GroupMembership into Observables of PagedSource pages of I,
 * with one method for each input kind.
 */
package kik.core.interfaces;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

import rx.Observable;

public interface EventStreamSource<I> {
    Observable<PagedSource<I>> mapUsers(Observable<UserInfo> users);

    Observable<PagedSource<I>> mapGroups(Observable<GroupMembership> groups);
}
