package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.mobile.EntityService;

import rx.Observable;

/**
 * The entity service's calls over the connection.
 */
public interface XiphiasService {
    /** The roster entries of the users; one response for the whole batch. */
    Observable<EntityService.GetUserRosterEntriesResponse> getUserRosterEntries(Jid[] jids);
}
