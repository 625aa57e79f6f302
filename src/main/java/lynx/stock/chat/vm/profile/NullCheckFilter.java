/*
 * Maps a group to true when it is null and false otherwise; getInstance hands out one shared
 * stateless instance.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.functions.Func1;

final class NullCheckFilter implements Func1 {

	private static final NullCheckFilter INSTANCE = new NullCheckFilter();

	@Override
	public final Object call(Object input) {
		GroupInfo info = (GroupInfo) input;
		return Boolean.valueOf(info == null);
	}

	private NullCheckFilter() { }

	public static Func1 getInstance() { return INSTANCE; }
}
