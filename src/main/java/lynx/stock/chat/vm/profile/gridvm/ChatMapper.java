package lynx.stock.chat.vm.profile.gridvm;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

/**
 * Stateless singleton adapter that casts each emitted item to GroupMembership and passes it on to
 * GroupMemberViewModel.isSuperAdmin.
 */
final class ChatMapper implements Func1 {
    private static final ChatMapper INSTANCE = new ChatMapper();

    private ChatMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        return GroupMemberViewModel.isSuperAdmin((GroupMembership) obj);
    }
}
