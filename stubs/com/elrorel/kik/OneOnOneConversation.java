// Stand-in for the video SDK's one-on-one conversation: two members, not multi.
package com.elrorel.kik;

public class OneOnOneConversation extends Conversation {
    public OneOnOneConversation(String id) {
        super(id, 2);
    }

    @Override
    public boolean isMulti() {
        return false;
    }
}
