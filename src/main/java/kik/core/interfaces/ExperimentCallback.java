/*
 * Receives the outcome of an experiments request: its request id, the account, a success flag and
 * the AbService response. It also answers whether a given OutgoingRequest should be retried.
 */
package kik.core.interfaces;

import com.fenterex.abtesting.rpc.AbService;

import kik.core.datatypes.Account;
import kik.core.net.outgoing.OutgoingRequest;

public interface ExperimentCallback {
    void onExperimentsLoaded(String requestId, Account account, boolean success, AbService.GetExperimentsResponse response);

    boolean shouldRetry(OutgoingRequest request);
}
