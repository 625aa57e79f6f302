package kik.core.abtesting;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Promise;

import java.util.Set;

/**
 * Asks the server which variant of each named experiment this account is in.
 */
public interface AbTestProvider {
    Promise<AbService.GetExperimentsResponse> fetchExperiments(Set<String> experimentNames);
}
