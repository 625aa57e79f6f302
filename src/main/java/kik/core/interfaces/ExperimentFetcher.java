/*
 * Starts an experiments fetch from credentials, ids and a string attribute table, and reports back
 * through the ExperimentCallback.
 */
package kik.core.interfaces;

import java.util.Hashtable;

public interface ExperimentFetcher {
    void fetchExperiments(String username, String passkey, String deviceId, String installId, Hashtable<String, String> attributes, ExperimentCallback experimentCallback);
}
