/*
 * Minimal view of a group entry: an id and a display name that may be null.
 */
package com.fenterex.core.domain.groups.model;

import javax.annotation.Nullable;

public interface GroupEntry {
    @Nullable
    String getDisplayName();

    String getId();
}
