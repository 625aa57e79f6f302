/*
 * Maps group info to an Observable that yields its avatar source, so a caller must flatten the
 * result.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.core.domain.groups.model.GroupInfo;

import rx.Observable;
import rx.functions.Func1;

final class ResolveAvatarFunc implements Func1 {
	private final GroupInviteViewModel owner;

	private ResolveAvatarFunc(GroupInviteViewModel owner) {
		this.owner = owner;
	}

	public static Func1 create(GroupInviteViewModel owner) {
		return new ResolveAvatarFunc(owner);
	}

	@Override
	public final Object call(Object o) {
		GroupInviteViewModel owner = this.owner;
		// A non-null url, even an empty one, goes to the bitmap cache. Only a null url selects a
		// new GroupImageSource.
		GroupInfo info = (GroupInfo) o;
		// without a picture url the image is produced by the group image source
		return info.getPicUrl() == null ? Observable.just(new GroupImageSource(owner, info))
				: owner.bitmapCache.mapStrings(Observable.just(info.getPicUrl()));
	}
}
