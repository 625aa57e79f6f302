/*
 * GroupEntry that holds the values given to its constructor. It has no setters, so an entry does
 * not change after creation, and its display name may be null.
 */
package com.fenterex.core.domain.groups.model;

import javax.annotation.Nullable;

public final class GroupEntryImpl implements GroupEntry {
    private String avatarUrl;
    private String displayName;
    private String id;

    public GroupEntryImpl(String id, String displayName, String avatarUrl) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getDisplayName() {
        return this.displayName;
    }
}
