/*
 * Backs the options menu for one group member, named by memberJid, on a group profile screen.
 * attach injects the dependencies and only then opens the user stream, so the stream-based methods
 * need attach to have run. getMenuObservable rebuilds the menu through buildMenu each time the
 * user or group stream emits, and each item is a Runnable built from this view model, the user and
 * the group. The demote, promote, remove and ban handlers show confirmation dialogs whose positive
 * actions, such as BanOrRemoveRunnable, perform the change and send the analytics.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;
import com.elrorel.kik.conference.LeaveReason;

import javax.inject.Inject;

import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.PagedSource;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.CutesyTextProvider;
import lynx.stock.chat.vm.profile.ProfileScreenViewModel;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.videochat.VideoChatSession;

import rx.Observable;

public class GroupUserOptionsViewModel extends AbstractGroupMemberViewModel implements ProfileScreenViewModel {
    /**
     * The caller supplies this stream of the group's membership; getMenuObservable,
     * observeEditable, observeOnline and onMenuShown all read from it.
     */
    private final Observable<GroupMembership> groupObservable;
    private Observable<UserInfo> userObservable;
    final Jid memberJid;
    /**
     * Receives the user and group when the chat item is chosen for a user who is not blocked;
     * UnblockOrChatRunnable is the caller.
     */
    final rx.functions.Action2<UserInfo, GroupMembership> memberActionCallback;
    @Inject UserDirectory userRepository;
    @Inject MemberLookup groupDataController;
    @Inject GroupOperations groupController;
    @Inject UserController userController;
    @Inject EventStreamSource<Bitmap> avatarLoader;
    @Inject Mixpanel analytics;
    /**
     * Supplies the title and message for group error codes that BanOrRemoveRunnable does not map
     * itself.
     */
    @Inject CutesyTextProvider errorTextProvider;
    @Inject VideoChatSession videoChatController;

    public GroupUserOptionsViewModel(Jid jid, Observable<GroupMembership> observable, rx.functions.Action2<UserInfo, GroupMembership> callback) {
        this.groupObservable = observable;
        this.memberJid = jid;
        this.memberActionCallback = callback;
    }

    @Override
    public final void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        // Injection has to come before the userRepository call below, because that field is filled
        // by injection.
        coreComponent.injectGroupUserOptionsViewModel(this);
        super.attach(coreComponent, viewModelHost);
        // userObservable stays null until attach runs, so getTitle, observeAvatar, onMenuShown
        // and getMenuObservable all require attach first.
        this.userObservable = this.userRepository.getUserInfo(this.memberJid);
    }

    @Override
    public final Observable<String> getTitle() {
        return this.userObservable.map(DisplayNameFunction.getInstance());
    }

    /**
     * Admin status here is membership in getAdmins(), matching targetIsAdmin in buildMenu.
     */
    final Boolean isMemberAdmin(GroupMembership group) {
        return group.getAdmins().contains(this.memberJid);
    }

    @Override
    public final Observable<Boolean> observeEditable() {
        return this.groupObservable.map(SuperAdminCheckFunction.create(this));
    }

    /**
     * Super admin status here is membership in getSubscribers(), matching targetIsSuperAdmin in
     * buildMenu.
     */
    final Boolean isMemberSuperAdmin(GroupMembership group) {
        return group.getSubscribers().contains(this.memberJid);
    }

    @Override
    public final Observable<Boolean> observeOnline() {
        return this.groupObservable.map(AdminCheckFunction.create(this));
    }

    @Override
    public final Observable<PagedSource<Bitmap>> observeAvatar() {
        return this.avatarLoader.mapUsers(this.userObservable);
    }

    @Override
    public final void onMenuShown() {
        // first() on both streams limits the combined result to one emission per call; the
        // subscription is kept in getSubscriptions().
        getSubscriptions().add(Observable.combineLatest(this.groupObservable.first(), this.userObservable.first(), ViewerFunction.create(this)).subscribe(MixpanelFlushAction.getInstance()));
    }

    /**
     * Clicked By Admin is false when the group has no permissions object, rather than failing.
     */
    final Mixpanel.Event createMenuShownEvent(GroupMembership group) {
        MemberPermissions permissions = group.getPermissions();
        return this.analytics.track("User Option Menu Shown").put("Screen", "Group Info User")
                .put("Clicked By Admin", permissions != null && permissions.canManageMembers()).put("Target Is Member", true).addCommonProperties();
    }

    @Override
    public final Observable<MenuActionHandler> getMenuObservable() {
        // distinctUntilChanged drops a rebuilt menu that compares equal to the previous one, so
        // repeated identical emissions do not push the same menu again.
        return Observable.combineLatest(this.userObservable, this.groupObservable, MemberMenuFunction.create(this)).distinctUntilChanged();
    }

    final MenuActionHandler buildMenu(UserInfo user, GroupMembership group) {
        String firstName = DisplayFormatUtil.getFirstName(user.getUsername());
        // UserInfo.isFriend() is the blocked flag; isBlocked() is "in roster", as the profile view models read it.
        boolean blocked = user.isFriend();
        MemberPermissions permissions = group.getPermissions();
        // Viewer flags come from the viewer's own permissions in this group, while the target
        // flags below come from which lists hold user.getJid().
        boolean viewerIsRegularAdmin = MemberPermissions.Type.REGULAR_ADMIN.equals(permissions.getRole());
        boolean viewerIsSuperAdmin = MemberPermissions.Type.SUPER_ADMIN.equals(permissions.getRole());
        boolean viewerIsAdmin = permissions.canManageMembers();
        boolean targetIsAdmin = group.getAdmins().contains(user.getJid());
        boolean targetIsSuperAdmin = group.getSubscribers().contains(user.getJid());
        // A target counts as a member if any of the three lists holds it; for example a jid found
        // only in getSubscribers() still counts.
        boolean targetIsMember = group.getMembers().contains(user.getJid()) || targetIsAdmin || targetIsSuperAdmin;
        MenuActionHandler menu = new MenuActionHandler();
        // The first item depends on the blocked flag: an unblock item for blocked users, otherwise
        // a chat item, both served by UnblockOrChatRunnable.
        menu.addItem(getString(blocked ? R.string.title_unblock : R.string.chat_with, firstName), UnblockOrChatRunnable.create(this, blocked, user, viewerIsAdmin, targetIsMember, group));
        menu.addItem(getString(R.string.title_view_profile), ViewProfileRunnable.create(this, user, group));
        // Regular admins may not manage admins or super admins; super admins may not manage super admins
        if (viewerIsAdmin && !(viewerIsRegularAdmin && (targetIsAdmin || targetIsSuperAdmin)) && !(viewerIsSuperAdmin && targetIsSuperAdmin)) {
            // Example: a super admin looking at a regular admin passes the check above and gets
            // remove-as-admin plus remove, while a regular admin looking at any admin drops to the
            // report-only branch.
            if (targetIsMember) {
                if (targetIsAdmin) {
                    menu.addItem(getString(R.string.remove_as_admin), DemoteClickRunnable.create(this, user, group));
                } else {
                    menu.addItem(getString(R.string.promote_to_admin), PromoteClickRunnable.create(this, user, group));
                }
                menu.addItem(getString(R.string.remove_from_group), RemoveClickRunnable.create(this, user, group));
            }
            // The ban item is hidden once the user is already in getBlocked().
            if (!group.getBlocked().contains(user.getJid())) {
                menu.addItem(getString(R.string.ban_from_group), BanClickRunnable.create(this, user, group));
            }
            if (!user.isFriend()) {
                menu.addItem(getString(R.string.title_report_user), AdminReportClickRunnable.create(this, user, group));
            }
        } else if (!user.isFriend()) {
            menu.addItem(getString(R.string.title_report_user), ReportClickRunnable.create(this, user, group));
        }
        return menu;
    }

    final void onDemoteClicked(UserInfo user, GroupMembership group) {
        trackEvent("User Option Demote Clicked", user, group);
        String firstName = DisplayFormatUtil.getFirstName(user.getUsername());
        // The negative action sends the cancel event and the positive one passes the user and
        // group to DemoteAdminRunnable; the shown event follows the dialog.
        getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(getString(R.string.title_remove_admin, firstName)).setMessage(getString(R.string.are_sure_remove_admin, firstName)).setPositiveAction(getString(R.string.title_remove), DemoteAdminRunnable.create(this, user, group)).setNegativeAction(getString(R.string.title_cancel), CancelDemoteRunnable.create(this)).setCancelable(true).build());
        this.analytics.track("Demote Admin Prompt Shown").addCommonProperties().send();
    }

    final void onPromoteClicked(UserInfo user, GroupMembership group) {
        trackEvent("User Option Promote Clicked", user, group);
        String firstName = DisplayFormatUtil.getFirstName(user.getUsername());
        // Unlike the demote dialog, cancelling here sends no event, and the builder never sets
        // this dialog cancelable.
        getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(getString(R.string.title_promote_admin, firstName)).setMessage(getString(R.string.are_sure_promote_admin, firstName)).setPositiveAction(getString(R.string.title_promote), PromoteAdminRunnable.create(this, user, group)).setNegativeAction(getString(R.string.title_cancel), null).build());
    }

    final void onRemoveClicked(UserInfo user, GroupMembership group) {
        trackEvent("User Option Remove Clicked", user, group);
        // Ban and removal share one dialog, and the boolean picks its strings and the request
        // type.
        showBanOrRemoveDialog(false, user, group);
    }

    final void onBanClicked(UserInfo user, GroupMembership group) {
        trackEvent("User Option Ban Clicked", user, group);
        showBanOrRemoveDialog(true, user, group);
    }

    final void unblockUser(UserInfo user) {
        this.userController.unblock(user.getJid());
    }

    final void onReportClicked(UserInfo userInfo, GroupMembership groupMembership) {
        trackEvent("User Option Report Clicked", userInfo, groupMembership);
        ReportDialogViewModel.ReportContext reportContext = ReportDialogViewModel.ReportContext.USERINGROUP;
        String screenName = reportContext == ReportDialogViewModel.ReportContext.USERINGROUP ? "Group Info User" : "Group Info Options";
        // Both jids go through toString and kik.core.datatypes.Jid.parse because the report
        // builder takes that Jid type.
        getNavigator().bindViewModel(new ReportDialogViewModel.ReportDialogBuilder().setScreenName(screenName).setContext(reportContext).setNegativeAction(getString(R.string.title_cancel), ReportSubmitRunnable.create(this, screenName, reportContext, groupMembership)).setTitle(getString(ReportDialogViewModel.titleResourceFor(reportContext))).setInitialChatId(kik.core.datatypes.Jid.parse(userInfo.getJid().toString())).setChatId(kik.core.datatypes.Jid.parse(groupMembership.getJid().toString())).setHistoryEnabled(false).build());
        if (reportContext == ReportDialogViewModel.ReportContext.USER) {
            this.videoChatController.leave(LeaveReason.USER_BLOCKED);
        }
    }

    /**
     * Target is the context's title string and Chat is the group jid as text.
     */
    final void trackReportCancelled(String screen, ReportDialogViewModel.ReportContext context, GroupMembership group) {
        this.analytics.track("Report Cancelled").put("Screen", screen).put("Target", context.toTitleString()).put("Chat", group.getJid().toString()).addCommonProperties()
                .send();
    }

    final void onDemoteConfirmed(UserInfo user, GroupMembership group) {
        // The demote request is sent directly, with no spinner, error dialog or analytics at this
        // point.
        this.groupController.demoteMember(group.getJid(), user.getJid());
    }

    private void showBanOrRemoveDialog(boolean ban, UserInfo userInfo, GroupMembership groupMembership) {
        String firstName = DisplayFormatUtil.getFirstName(userInfo.getUsername());
        int actionTitleId = ban ? R.string.title_ban : R.string.title_remove;
        int messageId = ban ? R.string.are_sure_ban_user : R.string.are_sure_remove_user;
        // Title and message both embed the target's first name, and the positive action is a
        // BanOrRemoveRunnable carrying the same ban flag.
        getNavigator().showDialog(new DialogViewModel.Builder<>().setTitle(getString(ban ? R.string.title_ban_user : R.string.title_remove_user, firstName)).setMessage(getString(messageId, firstName)).setCancelable(true).setPositiveAction(getString(actionTitleId), BanOrRemoveRunnable.create(this, userInfo, groupMembership, ban)).setNegativeAction(getString(R.string.title_cancel), null).build());
    }
}
