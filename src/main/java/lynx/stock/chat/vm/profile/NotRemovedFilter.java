/*
 * Maps a group membership to the negation of isMuted, the same result as NotBlockedFilter.
 * GroupInfoViewModel uses it for the second flag stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class NotRemovedFilter implements Func1 {
	private static final NotRemovedFilter instance = new NotRemovedFilter();

	private NotRemovedFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return !((GroupMembership) o).isMuted();
	}
}
