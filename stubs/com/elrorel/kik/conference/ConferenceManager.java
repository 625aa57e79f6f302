// Stand-in for the video SDK's conference registry: the conference joined last, until it is left.
package com.elrorel.kik.conference;

public final class ConferenceManager {
    private static volatile Conference active;

    private ConferenceManager() {
    }

    public static void setActive(Conference conference) {
        active = conference;
    }

    public static boolean hasActiveConference() {
        return active != null;
    }

    public static Conference activeConference() {
        return active;
    }

    public static Conference.Info currentInfo() {
        Conference c = active;
        return c == null ? null : c.info();
    }

    public static String activeConferenceId() {
        Conference.Info info = currentInfo();
        return info == null ? null : info.id();
    }
}
