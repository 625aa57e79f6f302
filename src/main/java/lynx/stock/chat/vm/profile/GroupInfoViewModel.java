/*
 * View model for a group's profile screen: it builds action rows, maps group state into header
 * streams and fills a member list grouped by role. attach must run before anything reads
 * groupState. It injects dependencies, subscribes once to add action rows, subscribes on the main
 * thread to rebuild the list on every change, and requests the group info whose reply sets the
 * member limit. The small Func1 and Action1 classes in this package forward each emission back to
 * static methods here, passing this view model as owner. The list rebuild keeps its own
 * subscription, which each group change and detach cancel.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.elrorel.kik.conference.LeaveReason;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.PagedSource;
import kik.core.net.outgoing.GetGroupKikCodeRequest;

import lynx.stock.R;
import lynx.stock.callback.ProgressHandler;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.ContactRequest;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.IDialogViewModel;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.ItemListViewModel;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.gridvm.AddGroupMembersViewModel;
import lynx.stock.chat.vm.profile.gridvm.GroupMemberViewModel;
import lynx.stock.chat.vm.profile.gridvm.GroupUserOptionsViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ChangeGroupNameActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ChangePhotoVm;
import lynx.stock.chat.vm.profile.profileactionvm.DiscoverBotsVm;
import lynx.stock.chat.vm.profile.profileactionvm.LeaveGroupVm;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.ShowCodeVm;
import lynx.stock.util.StringUtils;

import rx.Observable;

public final class GroupInfoViewModel extends AbstractProfileViewModel implements ProfileScreenState {
	/**
	 * Adds the fixed primary rows in this order: discover bots when inviting is allowed, then show
	 * code, whose click calls onSearchOpen. Rename and photo follow only when permissions is
	 * non-null and allows managing members.
	 */
	GroupInfoViewModel(@Nonnull Jid groupJid, MemberPermissions permissions, final boolean mayInviteMembers) {
		super(groupJid);

		if (mayInviteMembers) {
			addPrimary(new DiscoverBotsVm(getGroupJid()));
		}
		addPrimary(new ShowCodeVm(this::onSearchOpen));

		if (permissions != null && permissions.canManageMembers()) {
			addPrimary(new ChangeGroupNameActionItemViewModel(getGroupJid()));
			addPrimary(new ChangePhotoVm(getGroupJid()));
		}
	}

	@Override
	public final void attach(CoreComponent component, ViewModelHost host) {
		// Injection must run first, because the lines below read injected fields such as
		// memberLookup and xiphiasClient.
		component.injectGroupInfoViewModel(this);
		super.attach(component, host);
		itemList.attach(component, host);

		// groupState is assigned only here. Every observe method and every handler therefore needs
		// attach to have run; before that the field is null.
		groupState = memberLookup.getGroup(getGroupJid());

		// The reply goes to GetGroupsAction, which may raise the stored member limit for this
		// group.
		getSubscriptions().add(xiphiasClient.getGroupInfo(getGroupJid()).subscribe(GetGroupsAction.create(this)));

		// myJid is taken from the account in local storage and later passed to the first list item
		// in onGroupChanged.
		myJid = Jid.parse(AccountInfo.from(localStorage).getJidString());

		// take(1) hands only the first group value to onGroupUpdated. The second subscription
		// delivers every value, switched to the main thread.
		getSubscriptions().add(groupState.take(1).subscribe(OnGroupUpdatedAction.create(this)));
		getSubscriptions().add(
				groupState.observeOn(com.fenterex.util.SchedulerUtils.mainThread()).subscribe(OnGroupChangedAction.create(this)));
	}

	/**
	 * When muted, all primary rows are cleared, including the ones the constructor added.
	 * Otherwise it appends the notification row, then the add-members row if there is room, then
	 * the leave row.
	 */
	static void onGroupUpdated(GroupInfoViewModel owner, GroupMembership group) {
		if (group.isMuted()) {
			owner.clearPrimary();
		} else {
			// The group-mute row needs both a non-empty nickname and the experiment switched on.
			// In any other case the plain mute row is used.
			if (!StringUtils.isNullOrEmpty(group.getNickname())
					&& owner.experiments.isExperimentEnabled("pg-notification-control", "show")) {
				owner.addPrimary(new MuteToggleItemViewModels.GroupMuteNotificationsItemViewModel(owner.getGroupJid()));
			} else {
				owner.addPrimary(new MuteToggleItemViewModels.MuteNotificationsItemViewModel(owner.getGroupJid()));
			}
			// the local user is not part of the member set, hence the + 1
			if (group.getMembers().size() + 1 < group.getMaxMembers()) {
				// Example: with 48 members and a maximum of 50, 49 < 50, so the add row appears.
				// With 49 members, 50 < 50 is false and it is left out.
				owner.addPrimary(new AddGroupMembersViewModel(owner.groupState));
			}
			owner.addPrimary(new LeaveGroupVm(owner.getGroupJid()));
		}
	}

	/**
	 * Runs on the main thread for every group value and rebuilds the member list from scratch.
	 */
	static void onGroupChanged(GroupInfoViewModel owner, GroupMembership group) {
		if (group.isMuted()) {
			// Cancelling the previous build keeps items computed for an older group value from
			// being added after this refresh.
			if (owner.subscription != null) {
				owner.subscription.unsubscribe();
				owner.subscription = null;
			}
			// In the muted state the list is refreshed and no member items are added.
			owner.itemList.refresh();
		} else {
			// The action rows (code, rename, photo, notifications, add, leave) stay: only
			// onGroupUpdated and the constructor add them, once.
			owner.clearSecondary();
			if (owner.subscription != null) {
				owner.subscription.unsubscribe();
				owner.subscription = null;
			}
			owner.itemList.refresh();
			// The first item added is a GroupMemberViewModel built from groupState and myJid,
			// ahead of every user row.
			owner.itemList.addItem(new GroupMemberViewModel(owner.groupState, owner.myJid));
			// concat emits three sorted lists in order: subscribers, then admins, then plain
			// members. Each list arrives as one emission at MembersListConsumer, and an empty set
			// still yields an empty list.
			Set<Jid> superAdmins = group.getSubscribers();
			Set<Jid> admins = group.getAdmins();
			Set<Jid> members = group.getMembers();
			// plain members are listed after super admins and admins, each block sorted by name
			members.removeAll(superAdmins);
			members.removeAll(admins);
			// Kept in subscription so the next group change can cancel it; the lookups may answer on the
			// network thread, and the list is changed on the main thread only.
			owner.subscription = Observable.concat(
					Observable.from(superAdmins).flatMap(UserStatusFunc.create(owner)).toSortedList(owner.memberComparator),
					Observable.from(admins).flatMap(UserStatusFunc.create(owner)).toSortedList(owner.memberComparator),
					Observable.from(members).flatMap(UserStatusFunc.create(owner)).toSortedList(owner.memberComparator))
					.observeOn(com.fenterex.util.SchedulerUtils.mainThread()).subscribe(MembersListConsumer.create(owner));
		}
	}

	@Override
	public final Observable<Boolean> observeBlocked() {
		return groupState.map(BlockedFilter.getInstance());
	}

	@Override
	public final Observable<EmojiStatus> observeEmojiStatus() {
		// A group has no emoji status, so this emits a single null and completes.
		return Observable.just((EmojiStatus) null);
	}

	@Override
	public final Observable<Boolean> observeHasEmoji() {
		return Observable.just(false);
	}

	@Override
	public final Observable<String> observeUsername() {
		return groupState.map(DescriptionFunc.getInstance());
	}

	@Override
	public final Observable<String> observeName() {
		// The result of GroupTitleFunc is flattened, so displayNameFor must yield an Observable of
		// the name.
		return groupState.flatMap(GroupTitleFunc.create(this));
	}

	@Override
	public final Observable<PagedSource<Bitmap>> observeAvatarImage() {
		return imageSource.mapGroups(groupState);
	}

	@Override
	public final Observable<Boolean> observeMuted() {
		// The muted stream is true when the group has a non-empty status or nickname, through
		// HasDetailsFilter. It does not read isMuted.
		return groupState.map(HasDetailsFilter.getInstance());
	}

	@Override
	public final Observable<Boolean> observeIsBot() {
		// startWith(true) makes the first value true before any group arrives. After that the
		// value is true only for a null group.
		return groupState.map(NullGroupFilter.getInstance()).startWith(true);
	}

	@Override
	public final Observable<Boolean> getFirstFlagObservable() {
		return groupState.map(NotBlockedFilter.getInstance());
	}

	@Override
	public final Observable<Boolean> getSecondFlagObservable() {
		// Emits the same values as getFirstFlagObservable, because NotRemovedFilter also negates
		// isMuted.
		return groupState.map(NotRemovedFilter.getInstance());
	}

	@Override
	public final Observable<String> getTextObservable() {
		// Each group value becomes the member count text built in memberCountText.
		return groupState.map(MemberCountFunc.create(this));
	}

	@Override
	public final void refresh() {
		// first() takes one group value, and onSubscribeError may then open the detail view for
		// it.
		getSubscriptions().add(groupState.first().subscribe(SubscribeErrorAction.create(this)));
	}

	/**
	 * Nothing happens when the status is null. An empty but non-null status still navigates.
	 */
	static void onSubscribeError(GroupInfoViewModel owner, GroupMembership group) {
		if (group.getStatus() != null) {
			owner.getNavigator().showDetail(owner.getContactId(), group.getStatus());
		}
	}

	@Override
	public final void clearQuery() {
		// Takes one group value and opens the options dialog for it.
		getSubscriptions().add(groupState.first().subscribe(GroupOptionsAction.create(this)));
	}

	static void showGroupOptions(GroupInfoViewModel owner, GroupMembership group) {
		String name = group.getDisplayName();
		// The dialog offers viewing members and reporting the group, with the display name passed
		// through toDisplayString into the report label. The dialog can be cancelled.
		DialogViewModel model = new DialogViewModel.Builder<>().title(name)
				.addAction(owner.getString(R.string.view_members), ViewMembersAction.create(owner))
				.addAction(owner.getString(R.string.title_report_group, StringUtils.toDisplayString(name)),
						ReportGroupRunnable.create(owner))
				.cancelable(true).build();
		owner.getNavigator().showDialog(model);
	}

	static void viewMembers(GroupInfoViewModel owner) {
		owner.getNavigator().showGroupMembers(owner.getGroupJid().toString());
	}

	static void reportGroup(GroupInfoViewModel owner) {
		// context is fixed to GROUP here, so screen is always "Group Info Options".
		ReportDialogViewModel.ReportContext context = ReportDialogViewModel.ReportContext.GROUP;
		String screen;
		if (context == ReportDialogViewModel.ReportContext.USERINGROUP) {
			screen = "Group Info User";
		} else {
			screen = "Group Info Options";
		}
		// The cancel action records the screen and context for analytics. The title resource is
		// chosen from the context.
		ReportDialogViewModel model = new ReportDialogViewModel.ReportDialogBuilder().setScreenName(screen).setContext(context)
				.setNegativeAction(owner.getString(R.string.title_cancel), ReportCancelledAction.create(owner, screen, context))
				.setTitle(owner.getString(ReportDialogViewModel.titleResourceFor(context))).setChatId(owner.getContactId()).buildReportDialog();
		owner.getNavigator().showReportDialog((IDialogViewModel) model);
		// Right after the dialog is shown, the video chat session is left with USER_BLOCKED,
		// without waiting for the user's choice in the dialog.
		owner.videoChatManager.leave(LeaveReason.USER_BLOCKED);
	}

	@Override
	public final void onSearchOpen() {
		// Takes one group value and loads the group code for it. The show-code row added in the
		// constructor triggers this.
		getSubscriptions().add(groupState.first().subscribe(GroupKikCodeAction.create(this)));
	}

	static void loadKikCode(GroupInfoViewModel owner, GroupMembership group) {
		// Built with the short-timeout factory, a null first argument and the group jid string.
		// The sent packet is wrapped as a Promise and handed to the navigator along with the
		// account, analytics, experiments and display name.
		GetGroupKikCodeRequest request = GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null,
				owner.getGroupJid().toString());
		Promise promise = Promises.wrap(owner.communication.sendPacket(request));
		owner.getNavigator().loadGroupKikCode(owner.userStore.getCurrentAccount(), owner.mixpanel, owner.experiments, promise,
				group.getDisplayName(), new ProgressHandler() {
					@Override
					public final void showProgress() {
						owner.getNavigator().showProgress();
					}

					@Override
					public final void showError() {
						DialogViewModel model = new DialogViewModel.Builder<>().title(owner.getString(R.string.title_oops))
								.message(owner.getString(R.string.network_error_dialog_message))
								.confirmAction(owner.getString(R.string.ok), null).cancelable(true).build();
						owner.getNavigator().showDialog(model);
					}

					@Override
					public final void hideProgress() {
						owner.getNavigator().hideProgress();
					}
				});
	}

	static String memberCountText(GroupInfoViewModel owner, GroupMembership group) {
		// The count adds one to the member set size, and the shown maximum is never below that
		// count. For example, 5 members with a maximum of 50 gives 6 of 50, while 60 members with
		// a maximum of 50 gives 61 of 61.
		int memberCount = group.getMembers().size() + 1;
		return owner.getString(R.string.group_members_of_max, Integer.valueOf(memberCount),
				Integer.valueOf(Math.max(group.getMaxMembers(), memberCount)));
	}

	final kik.core.datatypes.Jid getContactId() {
		// Converts the group jid to the other Jid type by a round trip through its string form.
		// Reports and navigation use this form.
		return kik.core.datatypes.Jid.parse(getGroupJid().toString());
	}

	/**
	 * Adds one option row per user, keeping the list's order, so each role block stays sorted. The
	 * elements must be UserInfo or the loop's cast fails; an empty list adds nothing.
	 */
	static void addMemberItems(GroupInfoViewModel owner, List list) {
		for (UserInfo user : (List<UserInfo>) list) {
			owner.itemList.addItem(new GroupUserOptionsViewModel(user.getJid(), owner.groupState, MemberPairConsumer.create(owner)));
		}
	}

	static void onMemberSelected(GroupInfoViewModel owner, UserInfo user, GroupMembership group) {
		// Calls sendAttributedMessage with the group-info-menu-add attribution and the group jid,
		// then opens the chosen user's contact screen.
		owner.sendAttributedMessage(new ChatAttribution.ChatNavigationParams("group-info-menu-add", null, null, group.getJid().toString()),
				user.getJid(), user.getUsername(), owner.groupState);
		owner.getNavigator().showContact(new ContactRequest(user.getJid().toString()));
	}

	@Override
	public final IListViewModel getListModel() {
		return itemList;
	}

	@Override
	public final void detach() {
		// The list build is cancelled before super.detach and itemList.detach, so no late member
		// results reach itemList after it detaches.
		if (subscription != null) {
			subscription.unsubscribe();
			subscription = null;
		}
		super.detach();
		itemList.detach();
	}

	@Inject
	kik.core.interfaces.LocalStorage localStorage;
	@Inject
	kik.core.interfaces.RosterStore rosterStore;
	@Inject
	kik.core.interfaces.UserStore userStore;
	@Inject
	kik.core.interfaces.EventStreamSource<Bitmap> imageSource;
	@Inject
	com.fenterex.core.domain.users.UserController unusedUserController;
	@Inject
	ICommunication communication;
	@Inject
	lynx.stock.videochat.VideoChatSession videoChatManager;
	@Inject
	kik.core.interfaces.KeyValueStore chatPreferences;
	@Inject
	kik.core.xiphias.XiphiasClient xiphiasClient;
	@Inject
	com.fenterex.core.domain.groups.GroupOperations membershipSync;
	@Inject
	com.fenterex.core.domain.users.UserDirectory userService;
	@Inject
	com.fenterex.core.domain.groups.MemberLookup memberLookup;
	@Inject
	kik.core.interfaces.ExperimentManager experiments;
	@Inject
	CutesyTextProvider textProvider;

	/**
	 * Set in attach from memberLookup, and null until then.
	 */
	Observable<GroupMembership> groupState;
	Jid myJid;
	ItemListViewModel<ProfileScreenViewModel> itemList = new ItemListViewModel<>();
	/**
	 * The member list build currently in flight. It is replaced on each group change and cancelled
	 * on detach.
	 */
	rx.Subscription subscription;
	/**
	 * Shared comparator that orders each role block by username.
	 */
	final rx.functions.Func2<UserInfo, UserInfo, Integer> memberComparator = UserNameComparator.getInstance();
}
