/*
 * Builds a GetExperimentsRequest naming the wanted experiments, sends it as an RPC over the
 * connection, and hands back a promise of just the service's response, with the RPC wrapper
 * removed.
 */
package kik.core.abtesting;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.Set;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.RpcRequest;
import kik.core.xiphias.RpcResponse;

/**
 * Asks the messaging server's experiments service for the account's assignments.
 */
public class RpcAbTestProvider implements AbTestProvider {
    private final ICommunication communication;

    public RpcAbTestProvider(ICommunication communication) {
        this.communication = communication;
    }

    @Override
    public Promise<AbService.GetExperimentsResponse> fetchExperiments(Set<String> experimentNames) {
        AbService.GetExperimentsRequest request = AbService.GetExperimentsRequest.newBuilder()
                .addAllExperimentNames(experimentNames).build();
        // The answer arrives as an RpcResponse around the service's own response type.
        Promise<RpcResponse<AbService.GetExperimentsResponse>> call = RpcRequest.create(request).send(communication);
        return Promises.map(call, new EventMapper<RpcResponse<AbService.GetExperimentsResponse>, AbService.GetExperimentsResponse>() {
            @Override
            public AbService.GetExperimentsResponse map(RpcResponse<AbService.GetExperimentsResponse> value) {
                // Unwraps the service response; a failed call never reaches this mapper.
                return value.getResponse();
            }
        });
    }
}
