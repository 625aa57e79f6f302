/*
 * Maps a member jid to an Observable of that user's info from the directory. take(1) limits it to
 * one value, so each inner stream completes and the per-role toSortedList in onGroupChanged can
 * emit.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.Jid;

import rx.functions.Func1;

final class UserStatusFunc implements Func1 {
	private final GroupInfoViewModel owner;

	private UserStatusFunc(GroupInfoViewModel owner) {
		this.owner = owner;
	}

	public static Func1 create(GroupInfoViewModel owner) {
		return new UserStatusFunc(owner);
	}

	@Override
	public final Object call(Object o) {
		GroupInfoViewModel owner = this.owner;
		Jid jid = (Jid) o;
		return owner.userService.getUserInfo(jid).take(1);
	}
}
