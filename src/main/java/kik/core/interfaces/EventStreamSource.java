package kik.core.interfaces;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;

import rx.Observable;

public interface EventStreamSource<I> {
    Observable<PagedSource<I>> mapUserEvents(Observable<UserInfo> observable);

    Observable<PagedSource<I>> mapDomainEvents(Observable<GroupMembership> observable);
}
