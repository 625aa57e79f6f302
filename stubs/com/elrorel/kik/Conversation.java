// Stand-in for the video SDK's conversation (com.elrorel.kik): the id, member count and multi flag
// that the project's analytics read.
package com.elrorel.kik;

public abstract class Conversation {
    public final String id;
    public int size;

    protected Conversation(String id, int size) {
        this.id = id;
        this.size = size;
    }

    public abstract boolean isMulti();
}
