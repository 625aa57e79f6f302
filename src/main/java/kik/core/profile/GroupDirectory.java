package kik.core.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import kik.core.datatypes.Group;
import kik.core.interfaces.GroupStore;

/**
 * The user's groups as memberships, read from the group store.
 */
public class GroupDirectory {
    final GroupStore store;

    public GroupDirectory(GroupStore store) {
        this.store = store;
    }

    /** The membership the stored group describes; null for no group. */
    static GroupMembership mapGroup(GroupDirectory directory, Group group) {
        return GroupQueryImpl.toGroupDetails(group);
    }
}
