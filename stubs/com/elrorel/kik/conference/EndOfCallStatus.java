// Stand-in for the video SDK's summary of an ended call: its length in ms and how many others took part.
package com.elrorel.kik.conference;

public class EndOfCallStatus {
    public final long duration;
    public final int participantCount;

    public EndOfCallStatus(long duration, int participantCount) {
        this.duration = duration;
        this.participantCount = participantCount;
    }
}
