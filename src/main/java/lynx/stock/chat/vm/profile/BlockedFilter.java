/*
 * Maps a group membership to its muted flag, as one shared stateless instance that Observable.map
 * can reuse on the group stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class BlockedFilter implements Func1 {
	private static final BlockedFilter instance = new BlockedFilter();

	private BlockedFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return ((GroupMembership) o).isMuted();
	}
}
