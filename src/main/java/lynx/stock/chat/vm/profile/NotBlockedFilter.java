/*
 * Maps a group membership to the negation of isMuted. GroupInfoViewModel uses it for the first
 * flag stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class NotBlockedFilter implements Func1 {
	private static final NotBlockedFilter instance = new NotBlockedFilter();

	private NotBlockedFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return !((GroupMembership) o).isMuted();
	}
}
