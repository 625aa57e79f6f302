/*
 * Maps a group to true when either its status or its nickname is non-empty, and to false only when
 * both are null or empty. GroupInfoViewModel uses it as the muted stream.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import lynx.stock.util.StringUtils;

import rx.functions.Func1;

final class HasDetailsFilter implements Func1 {
	private static final HasDetailsFilter instance = new HasDetailsFilter();

	private HasDetailsFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return !StringUtils.isNullOrEmpty(((GroupMembership) o).getStatus())
				|| !StringUtils.isNullOrEmpty(((GroupMembership) o).getNickname());
	}
}
