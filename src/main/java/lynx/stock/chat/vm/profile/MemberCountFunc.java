/*
 * Maps each group value to the text from GroupInfoViewModel.memberCountText, such as 6 of 50.
 * getTextObservable uses it.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupMembership;

import rx.functions.Func1;

final class MemberCountFunc implements Func1 {
	private final GroupInfoViewModel owner;

	private MemberCountFunc(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Func1 create(GroupInfoViewModel owner) {
		return new MemberCountFunc(owner);
	}

	@Override
	public final Object call(Object o) {
		return GroupInfoViewModel.memberCountText(owner, (GroupMembership) o);
	}
}
