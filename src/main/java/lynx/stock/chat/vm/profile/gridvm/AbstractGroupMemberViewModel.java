/*
 * Base class for group-member profile view models. It injects Mixpanel and Resources on attach and
 * gives fixed default answers for the online, editable, avatar and menu streams. It also offers
 * subclasses two helpers that run in order: openMemberProfile first records a "User Option Profile
 * Clicked" event through trackEvent, then navigates to the member's profile. getString reads the
 * injected Resources field, so it needs attach to have run first.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.PagedSource;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.chat.vm.profile.ProfileBuilder;
import lynx.stock.chat.vm.profile.ProfileScreenViewModel;

import rx.Observable;

/**
 * A base class for view models of a member of a group.
 */
public abstract class AbstractGroupMemberViewModel extends BaseProfileViewModel implements ProfileScreenViewModel {

	@Inject
	Mixpanel mixpanel;
	
	@Inject
	Resources resources;
	
	@Override
	public void attach(CoreComponent comp, ViewModelHost host) {
		// Fields are injected before super.attach runs, so anything the base attach reaches
		// already sees mixpanel and resources set.
		comp.injectAbstractGroupMemberViewModel(this);
		super.attach(comp, host);
	}
	
	@Override
	public Observable<Boolean> observeOnline() {
		return Observable.just(false);
	}

	@Override
	public Observable<Boolean> observeEditable() {
		return Observable.just(false);
	}

	/**
	 * Returns null rather than an Observable. GroupMemberViewModel overrides this method and
	 * getMenuObservable with real streams.
	 */
	@Override
	public Observable<PagedSource<Bitmap>> observeAvatar() {
		return null;
	}

	@Override
	public Observable<MenuActionHandler> getMenuObservable() {
		return null;
	}

	/**
	 * This method and onTapped are final no-ops, so subclasses can't react to menu dismissal or
	 * taps. onMenuShown stays overridable.
	 */
	@Override
	public final void onMenuDismissed() {}

	@Override
	public final void onTapped() {}
	
	@Override
	public void onMenuShown() {}

	protected final void openMemberProfile(final UserInfo userInfo, final GroupMembership membership) {
		trackEvent("User Option Profile Clicked", userInfo, membership);
		String userJid = userInfo.getJid().toString();
		// The navigation params carry the fixed source tag "group-info-menu-add" and the target
		// user's JID as a string. The two middle arguments are null.
		final ChatAttribution.ChatNavigationParams chatNavigationParams = new ChatAttribution.ChatNavigationParams("group-info-menu-add", null, null, userJid);
		// The profile opens for the user's JID, targets the group JID taken from the membership,
		// and is disabled when the user is verified.
		getNavigator().navigateTo(ProfileBuilder.create(userInfo.getJid())
				.withTargetJid(membership.getJid())
				.withNavigationParams(chatNavigationParams)
				.withDisabled(userInfo.isVerified())
				.build());
	}

	protected final void trackEvent(final String eventName, final UserInfo userInfo, final GroupMembership membership) {
		// Both flags come from the membership: whether its permissions allow managing members, and
		// whether the user's JID is in its member list.
		final boolean isChatAdmin = membership.getPermissions().canManageMembers();
		final boolean isMember = membership.getMembers().contains(userInfo.getJid());

		// The event is built and sent at once. Screen is always "Group Info User", whichever event
		// name is passed.
		mixpanel.track(eventName).put("Screen", "Group Info User")
				.put("Clicked By Admin", isChatAdmin)
				.put("Target Is Member", isMember)
				.build()
				.send();

	}

	@Override
	public final String getString(int id, Object... args) {
		return resources.getString(id, args);
	}

}
