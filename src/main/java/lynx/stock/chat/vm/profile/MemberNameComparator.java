package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupEntry;

import java.util.Comparator;

final class MemberNameComparator implements Comparator<GroupEntry> {

    private static final MemberNameComparator INSTANCE = new MemberNameComparator();

    private MemberNameComparator() {
    }

    public static Comparator<GroupEntry> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(GroupEntry e1, GroupEntry e2) {
        // Orders by id alone, so entries and their ids must be non-null here.
        return e1.getId().compareTo(e2.getId());
    }
}
