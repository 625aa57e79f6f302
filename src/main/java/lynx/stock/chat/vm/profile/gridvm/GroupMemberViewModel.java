/*
 * Combines two streams: the GroupMembership observable given to the constructor, and the UserInfo
 * observable fetched for the stored JID during attach. observeOnline maps each membership to
 * whether its role is REGULAR_ADMIN, and observeEditable maps it through ChatMapper. The avatar
 * and menu streams read the user info stream, and the menu comes from combining both. attach
 * injects dependencies first and only then looks up the user info.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.PagedSource;
import lynx.stock.R;
import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.ProfileScreenViewModel;

import rx.Observable;

/**
 * View model for the current user's own entry among the members of a group.
 */
public class GroupMemberViewModel extends AbstractGroupMemberViewModel implements ProfileScreenViewModel {

	/**
	 * Not final, because it can only be built once attach has injected userRepository.
	 */
	private Observable<UserInfo> memberObservable;
	private final Observable<GroupMembership> memberGroupObservable;
	private final Jid userJid;

	@Inject
	EventStreamSource<Bitmap> avatarSource;
	@Inject
	UserDirectory userRepository;


	/**
	 * @param observable Source of GroupMembership objects.
	 * @param jid the JID whose user info is shown.
	 */
	public GroupMemberViewModel(Observable<GroupMembership> observable, Jid jid) {
		this.memberGroupObservable = observable;
		this.userJid = jid;
	}

	@Override
	public final void attach(final CoreComponent comp, final ViewModelHost host) {
		comp.injectGroupMemberViewModel(this);
		super.attach(comp, host);
		// userRepository is an injected field, so this lookup has to come after the injection call
		// above.
		this.memberObservable = userRepository.getUserInfo(userJid);
	}

	@Override
	public final Observable<String> getTitle() {
		// The title is a constant string resolved through getString, emitted once.
		return Observable.just(getString(R.string.title_you));
	}

	/**
	 * Returns true only for REGULAR_ADMIN, so a SUPER_ADMIN membership yields false here. It is
	 * package-private static so RegularAdminPredicate can call it.
	 */
	static Boolean isRegularAdmin(GroupMembership membership) {
		return membership.getPermissions().getRole() == MemberPermissions.Type.REGULAR_ADMIN;
	}

	@Override
	public final Observable<Boolean> observeOnline() {
		// For each membership emitted, this emits whether its role is REGULAR_ADMIN, using the
		// shared RegularAdminPredicate instance.
		return memberGroupObservable.map(RegularAdminPredicate.getInstance());
	}

	/**
	 * True only for the SUPER_ADMIN role.
	 */
	static Boolean isSuperAdmin(GroupMembership membership) {
		return membership.getPermissions().getRole() == MemberPermissions.Type.SUPER_ADMIN;
	}

	@Override
	public final Observable<Boolean> observeEditable() {
		return memberGroupObservable.map(ChatMapper.instance());
	}

	/**
	 * observeAvatar and getMenuObservable use memberObservable, so call them only after attach.
	 * Before it the field is null.
	 */
	@Override
	public final Observable<PagedSource<Bitmap>> observeAvatar() {
		return avatarSource.mapUsers(memberObservable);
	}

	@Override
	public final Observable<MenuActionHandler> getMenuObservable() {
		// combineLatest emits nothing until both the user info and membership streams have emitted
		// at least once. After that it emits again whenever either one changes.
		return Observable.combineLatest(memberObservable, memberGroupObservable, MemberChatCombiner.create(this));
	}

	static MenuActionHandler createMenu(GroupMemberViewModel viewModel, UserInfo userInfo, GroupMembership membership) {
		MenuActionHandler menu = new MenuActionHandler();
		// The menu has exactly one item, labelled from R.string.title_view_profile. Its task
		// carries the view model, user and membership.
		menu.addItem(viewModel.getString(R.string.title_view_profile), ViewMemberProfileTask.create(viewModel, userInfo, membership));
		return menu;
	}

}
