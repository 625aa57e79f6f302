package kik.core.xiphias;

import rx.Observable;

/**
 * Group entities: the observable emits the RpcResponse of EntityService.GetGroupsResponse.
 */
public interface XiphiasClient {
    Observable<RpcResponse> getGroupInfo(Object groupJid);
}
