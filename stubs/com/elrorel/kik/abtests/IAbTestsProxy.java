// Stand-in for the video SDK's view of the app's experiments.
package com.elrorel.kik.abtests;

import java.util.Map;

public interface IAbTestsProxy {
    Map<String, String> getAllParticipatingExperiments();
}
