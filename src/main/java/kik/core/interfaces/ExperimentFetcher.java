package kik.core.interfaces;

import java.util.Hashtable;

public interface ExperimentFetcher {
    /**
     * attributes is a Hashtable, which rejects null keys and values, so every attribute needs a
     * non-null name and value.
     */
    void fetchExperiments(String userId, String deviceId, String version, String platform, Hashtable<String, String> attributes, ExperimentCallback experimentCallback);
}
