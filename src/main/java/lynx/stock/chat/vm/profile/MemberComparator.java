/*
 * Orders group entries by id while tolerating null entries. One shared instance holds no state.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupEntry;

import java.util.Comparator;

final class MemberComparator implements Comparator<GroupEntry> {

    private static final MemberComparator INSTANCE = new MemberComparator();

    private MemberComparator() {
    }

    public static Comparator<GroupEntry> getInstance() {
        return INSTANCE;
    }

    // null entries sort last
    @Override
    public int compare(GroupEntry first, GroupEntry second) {
        // The same reference, including two nulls, gives 0 before any id is read. Otherwise, two
        // non-null entries need non-null ids.
        return first == second ? 0 : (first == null ? 1 : (second == null ? -1 : first.getId().compareTo(second.getId())));
    }
}
