// Stand-in for the video SDK's reasons a conference connection ended.
package com.elrorel.kik.conference;

public enum DisconnectReason {
    HANG_UP,
    REMOTE_PEER_ENDED,
    FAILED_TO_JOIN_CAMERA_NOT_AVAILABLE,
    CONNECTION_LOST
}
