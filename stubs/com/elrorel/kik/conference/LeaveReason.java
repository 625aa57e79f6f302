// Stand-in for the video SDK's reasons for leaving a conference (the constants callers name).
package com.elrorel.kik.conference;

public enum LeaveReason {
    NAVIGATE_AWAY,
    USER_BLOCKED,
    CHAT_STOPPED,
    CHAT_DELETED,
    LEFT_GROUP,
    SWITCH_LIVE_OFF,
    LEFT_ALONE_IN_BG,
    CONFERENCE_INITIATION_FAILED,
    CONFERENCE_INITIATION_FAILED_ROOM_FULL
}
