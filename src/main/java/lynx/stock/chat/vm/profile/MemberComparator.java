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
    public int compare(GroupEntry e1, GroupEntry e2) {
        // Identical references, including two nulls, are equal. Otherwise the ids decide, so the
        // id of a non-null entry must be non-null.
        return e1 == e2 ? 0 : (e1 == null ? 1 : (e2 == null ? -1 : e1.getId().compareTo(e2.getId())));
    }
}
