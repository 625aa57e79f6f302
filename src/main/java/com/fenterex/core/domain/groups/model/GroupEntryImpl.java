package com.fenterex.core.domain.groups.model;

import javax.annotation.Nullable;

public final class GroupEntryImpl implements GroupEntry {
    private String avatarUrl;
    private String displayName;
    private String id;

    /**
     * Arguments are id, display name and avatar URL, in that order. The avatar URL has no getter.
     */
    public GroupEntryImpl(String str, String str2, String str3) {
        this.id = str;
        this.displayName = str2;
        this.avatarUrl = str3;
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
