/*
 * Maps a group value to true only when that value is null. observeIsBot places a true ahead of
 * this stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class NullGroupFilter implements Func1 {
	private static final NullGroupFilter instance = new NullGroupFilter();

	private NullGroupFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return (GroupMembership) o == null;
	}
}
