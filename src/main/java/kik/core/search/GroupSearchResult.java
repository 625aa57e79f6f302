package kik.core.search;

import com.fenterex.core.domain.groups.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a public group search: the group whose hashtag matched exactly (or null), the
 * related groups, and whether the search term is restricted (no results may be shown).
 */
public class GroupSearchResult {
    private final GroupInfo exactMatch;
    private final List<GroupInfo> relatedGroups;
    private final boolean restricted;

    public GroupSearchResult(GroupInfo exactMatch, List<GroupInfo> relatedGroups, boolean restricted) {
        this.exactMatch = exactMatch;
        this.relatedGroups = relatedGroups == null ? new ArrayList<GroupInfo>() : relatedGroups;
        this.restricted = restricted;
    }

    public GroupInfo getExactMatch() {
        return exactMatch;
    }

    public List<GroupInfo> getRelatedGroups() {
        return relatedGroups;
    }

    public boolean isRestricted() {
        return restricted;
    }
}
