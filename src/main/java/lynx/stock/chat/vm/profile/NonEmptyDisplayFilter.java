/*
 * Maps group info to true when its picture url is neither null nor empty. It is one shared
 * stateless instance for use in Observable filter or map calls.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import lynx.stock.util.StringUtils;

import rx.functions.Func1;

final class NonEmptyDisplayFilter implements Func1 {
	private static final NonEmptyDisplayFilter instance = new NonEmptyDisplayFilter();

	private NonEmptyDisplayFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object o) {
		return !StringUtils.isNullOrEmpty(((GroupInfo) o).getPicUrl());
	}
}
