/*
 * Shows a single group member as a read-only profile item. After attach looks the member up by
 * memberJid, the title and avatar are derived from that user stream. The two boolean streams test
 * memberJid against the chat's admins and subscribers on each chat emission. When the menu opens,
 * the first chat and first member values are combined into a "User Option Menu Shown" analytics
 * event, which SendEventAction sends. memberJid must be set before attach.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.PagedSource;

import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.ProfileScreenViewModel;
import lynx.stock.util.StringUtils;

import rx.Observable;

public class DisplayOnlyMemberItemViewModel extends AbstractGroupMemberViewModel implements ProfileScreenViewModel {
    @Inject
    EventStreamSource<Bitmap> bitmapLoader;
    Jid memberJid;
    @Inject
    Mixpanel menuAnalytics;
    private Observable<GroupMembership> chatStream;
    private Observable<UserInfo> memberStream;
    @Inject
    UserDirectory userRepo;

    @Override
    public final void onMenuShown() {
        // first() on both streams gives one event per menu showing, built once the chat and the
        // member have each emitted; the member value itself is not used in the event.
        getSubscriptions().add(Observable.combineLatest(this.chatStream.first(), this.memberStream.first(), MenuShownEventFactory.create(this)).subscribe(SendEventAction.instance()));
    }

    @Override
    public final void attach(CoreComponent core, ViewModelHost host) {
        core.injectDisplayOnlyMemberItemViewModel(this);
        super.attach(core, host);
        // Assigned after super.attach. getTitle, observeAvatar and onMenuShown read this field,
        // so they must not run before attach.
        this.memberStream = this.userRepo.getUserInfo(this.memberJid);
    }

    static String formatTitle(UserInfo user) {
        // Runs for every member emission, so the title updates when the user's display name
        // changes.
        return StringUtils.formatName(user.getDisplayName());
    }

    @Override
    public final Observable<String> getTitle() {
        return this.memberStream.map(TitleFormatter.instance());
    }

    static Boolean isAdmin(DisplayOnlyMemberItemViewModel viewModel, GroupMembership chat) {
        // Re-run on each chat emission through MemberAdminCheck, so the value tracks changes to
        // the admin list.
        return chat.getAdmins().contains(viewModel.memberJid);
    }

    @Override
    public final Observable<Boolean> observeOnline() {
        return this.chatStream.map(MemberAdminCheck.create(this));
    }

    static Boolean isOwner(DisplayOnlyMemberItemViewModel viewModel, GroupMembership chat) {
        // Reports whether memberJid is among the chat's subscribers; MemberOwnerCheck maps each
        // chat emission through it for observeEditable.
        return chat.getSubscribers().contains(viewModel.memberJid);
    }

    @Override
    public final Observable<Boolean> observeEditable() {
        return this.chatStream.map(MemberOwnerCheck.create(this));
    }

    @Override
    public final Observable<PagedSource<Bitmap>> observeAvatar() {
        return this.bitmapLoader.mapUsers(this.memberStream);
    }

    static Mixpanel.Event createMenuShownEvent(DisplayOnlyMemberItemViewModel viewModel, GroupMembership chat) {
        // Permissions may be null, and then Clicked By Admin is sent as false; Target Is Member is
        // always true here. The event is only prepared, and SendEventAction sends it.
        MemberPermissions permissions = chat.getPermissions();
        return viewModel.menuAnalytics.track("User Option Menu Shown").put("Screen", "Group Info User")
                .put("Clicked By Admin", permissions != null && permissions.canManageMembers()).put("Target Is Member", true).prepare();
    }
}
