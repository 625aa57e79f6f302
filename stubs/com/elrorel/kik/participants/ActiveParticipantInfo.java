// Stand-in for the video SDK's live participant entry: the participant's node.
package com.elrorel.kik.participants;

public class ActiveParticipantInfo {
    public final String clientId;

    public ActiveParticipantInfo(String clientId) {
        this.clientId = clientId;
    }
}
