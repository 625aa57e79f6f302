// Stand-in for the video SDK's group conversation: a multi conversation keyed by the group key.
package com.elrorel.kik;

public class GroupConversation extends Conversation {
    public final String groupKey;

    public GroupConversation(String id, String groupKey) {
        super(id, 0);
        this.groupKey = groupKey;
    }

    @Override
    public boolean isMulti() {
        return true;
    }
}
