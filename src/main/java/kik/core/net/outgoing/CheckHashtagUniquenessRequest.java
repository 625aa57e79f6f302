/*
 * Sends one hashtag under group.hashtag.check with a short timeout. It turns the reply's state
 * string into a HashtagAvailabilityState, which stays FETCHING until a reply is parsed.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.profile.GroupManager.HashtagAvailabilityState;

/**
 * Asks whether a hashtag is free for a new public group. The answer is the final context.
 */
public class CheckHashtagUniquenessRequest extends OutgoingRequest {
    private final String hashtag;
    private HashtagAvailabilityState finalContext = HashtagAvailabilityState.FETCHING;

    public CheckHashtagUniquenessRequest(String hashtag) {
        super(null);
        this.hashtag = hashtag;
        setTimeoutPeriod(SHORT_TIMEOUT);
    }

    @Override
    public String getOperation() {
        return "group.hashtag.check";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("hashtag", hashtag);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        String state = str(in, "state");
        // A null state becomes INVALID. Any other string must match a constant name exactly, or
        // valueOf throws IllegalArgumentException; "invalid" in lower case would fail.
        finalContext = state == null ? HashtagAvailabilityState.INVALID : HashtagAvailabilityState.valueOf(state);
    }

    public String getHashtag() {
        return hashtag;
    }

    /**
     * Typed as Object, so callers cast it back to HashtagAvailabilityState.
     */
    public Object getFinalContext() {
        return finalContext;
    }
}
