/*
 * Sends a hashtag under group.lookup. From the reply it takes the group object and reads it into
 * GroupData.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

import kik.core.datatypes.GroupData;

/**
 * Looks up a public group by its hashtag.
 */
public class GetGroupByHashtagRequest extends OutgoingRequest {
    private final String hashtag;
    /**
     * Null until parseResponse has run on a reply.
     */
    private GroupData group;

    public GetGroupByHashtagRequest(String hashtag) {
        super(null);
        this.hashtag = hashtag;
    }

    @Override
    public String getOperation() {
        return "group.lookup";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("hashtag", hashtag);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        // The group object is taken from the reply first, then converted.
        group = GroupDataReplies.readGroupData(GroupReplies.group(in));
    }

    public String getHashtag() {
        return hashtag;
    }

    public GroupData getGroup() {
        return group;
    }
}
