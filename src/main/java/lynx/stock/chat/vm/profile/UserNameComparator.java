/*
 * Func2 comparator that toSortedList uses in GroupInfoViewModel to order each role block of member
 * infos.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.users.info.UserInfo;

final class UserNameComparator implements rx.functions.Func2 {
	private static final UserNameComparator instance = new UserNameComparator();

	private UserNameComparator() {
	}

	public static rx.functions.Func2 getInstance() {
		return instance;
	}

	// orders users by username, null users last
	@Override
	public final Object call(Object o1, Object o2) {
		UserInfo first = (UserInfo) o1;
		UserInfo second = (UserInfo) o2;
		// Example: "amy" against "bob" gives a negative value. String.compareTo is case-sensitive,
		// so "Zed" sorts before "amy".
		return first == second ? Integer.valueOf(0)
				: first == null ? Integer.valueOf(1)
				: second == null ? Integer.valueOf(-1) : Integer.valueOf(first.getUsername().compareTo(second.getUsername()));
	}
}
