package kik.core.datatypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A group as the server describes it when it is looked up (by hashtag or invite code) before
 * the user is in it.
 */
public class GroupData {
    private final String jid;
    private final String name;
    private final String hashtag;
    private final String picUrl;
    private final String joinToken;
    private final String description;
    private final int maxSize;
    private final List<ContactUpdate> members;

    public GroupData(String jid, String name, String hashtag, String picUrl, String joinToken, String description,
            int maxSize, List<ContactUpdate> members) {
        this.jid = jid;
        this.name = name;
        this.hashtag = hashtag;
        this.picUrl = picUrl;
        this.joinToken = joinToken;
        this.description = description;
        this.maxSize = maxSize;
        this.members = members == null ? new ArrayList<ContactUpdate>() : members;
    }

    /** The group's bare JID string. */
    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getHashtag() {
        return hashtag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJoinToken() {
        return joinToken;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public List<ContactUpdate> getMembers() {
        return members;
    }
}
