/*
 * Extends the profile view model with always-on bios, a different bio view model, a bot profile
 * delegate and a secondary action list. attach runs the parent's setup first, then injects this
 * class's own field, creates and attaches the delegate, and subscribes to a second user-info
 * stream that rebuilds the secondary list. detach runs the parent's teardown before detaching the
 * delegate.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.util.SchedulerUtils;

import javax.inject.Inject;

import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.DiscoverBotsVm;
import lynx.stock.scan.model.ScanSource;
import rx.Observable;

public final class UserProfileViewModel extends ProfileInfoViewModel {
    @Inject
    UserDirectory discoverBotsDirectory;
    private BotProfileState profileDelegate;
    private Observable<UserInfo> userStream;

    public UserProfileViewModel(Jid jid, Jid targetJid, ChatAttribution.ChatNavigationParams sourceConversation, ScanSource scanSource, boolean fromGroup) {
        super(jid, targetJid, sourceConversation, scanSource, fromGroup);
    }

    @Override
    protected final boolean showBios() {
        // Overrides the experiment check, so the parent's attach always creates a bio view model.
        return true;
    }

    @Override
    protected final EditProfileViewModel createChatProfile(Jid jid) {
        // Called from the parent's attach, since showBios() here is always true.
        return new lynx.stock.chat.vm.chats.profile.BotProfileViewModel(jid);
    }

    @Override
    public final void attach(CoreComponent core, ViewModelHost viewModelHost) {
        super.attach(core, viewModelHost);
        // Injection runs after super.attach and must come before discoverBotsDirectory is read below.
        core.injectUserProfileViewModel(this);

        profileDelegate = new BotProfileViewModel(getGroupJid());
        profileDelegate.attach(core, viewModelHost);

        userStream = discoverBotsDirectory.getUserInfo(getGroupJid());
        // For each emission, on the main thread, clears the secondary list. Non-friends then get
        // DiscoverBotsVm, and friends are left with an empty list.
        getSubscriptions().add(userStream.observeOn(SchedulerUtils.mainThread()).subscribe(view -> {
            clearSecondary();
            if (!view.isFriend()) {
                addSecondary(new DiscoverBotsVm(getGroupJid()));
            }
        }));
    }

    @Override
    public final void detach() {
        super.detach();
        // Null if detach runs before attach has created the delegate.
        if (profileDelegate != null) {
            profileDelegate.detach();
        }
    }

    @Override
    public final BotProfileState getBotState() {
        // Null until attach has created the delegate.
        return profileDelegate;
    }
}
