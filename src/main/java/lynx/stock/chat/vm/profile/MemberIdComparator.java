/*
 * Orders group entries by their ids with no null handling. Both entries and their ids must be
 * non-null.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupEntry;

import java.util.Comparator;

final class MemberIdComparator implements Comparator<GroupEntry> {

    private static final MemberIdComparator INSTANCE = new MemberIdComparator();

    private MemberIdComparator() {
    }

    public static Comparator<GroupEntry> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(GroupEntry first, GroupEntry second) {
        return first.getId().compareTo(second.getId());
    }
}
