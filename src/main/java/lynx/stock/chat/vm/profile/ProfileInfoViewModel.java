/*
 * Drives a user profile screen. On attach it injects its dependencies, resolves the user's info
 * stream and subscribes, so every emission rebuilds the primary action list. Bio, contact and
 * theme sub-view-models are created beside it and detached with it. Name, username, avatar,
 * sharing and friend-state observables all derive from that one stream. One-shot reads of its
 * first emission drive the options dialog and the profile picture, and the package runnables reach
 * back into its fields to block, report or stop chatting.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.util.SchedulerUtils;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.AccountInfo;
import kik.core.datatypes.UserJid;
import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.RosterStore;

import lynx.stock.R;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.AddFriendVm;
import lynx.stock.chat.vm.profile.profileactionvm.DeleteConvoVm;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;
import lynx.stock.scan.ScanManager;
import lynx.stock.scan.model.ScanSource;
import lynx.stock.util.FeatureExperiments;
import lynx.stock.util.SponsoredUsersManager;
import lynx.stock.util.StringUtils;
import lynx.stock.videochat.VideoChatSession;

import rx.Observable;
import rx.Subscription;

public class ProfileInfoViewModel extends AbstractProfileViewModel {
    /**
     * Created on the first blocked emission and reused after that, so the same toggle instance
     * survives each rebuild of the primary list.
     */
    MuteToggleItemViewModels.MuteToggle blockedViewModel;
    /**
     * Set in attach by comparing the signed-in account's jid string with the profile's jid.
     */
    boolean isSelf;
    /**
     * Never null after construction, because the constructor falls back to the profile's jid.
     */
    Jid targetJid;
    @Inject
    UserDirectory userManager;
    @Inject
    IConversation draftStore;
    @Inject
    Mixpanel analytics;
    @Inject
    VideoChatSession videoChatManager;
    @Inject
    EventStreamSource<Bitmap> avatarProvider;
    @Inject
    ExperimentManager experiments;
    @Inject
    RosterStore roster;
    @Inject
    SponsoredUsersManager sponsoredUsersManager;
    @Inject
    ScanManager scanManager;
    @Inject
    LocalStorage localStorage;
    @Inject
    MemberLookup memberLookup;
    @Inject
    CutesyTextProvider textProvider;
    /**
     * Only set when showBios() is true, so getBioState() can return null.
     */
    private EditProfileViewModel chatProfileViewModel;
    /**
     * Assigned in attach, and every observe method and one-shot read depends on it, so they must
     * run after attach.
     */
    private Observable<UserInfo> userObservable;
    /**
     * Always created in attach and detached without a null check, so detach relies on attach
     * having run.
     */
    private ProfileThemeState infoViewModel;
    private TimestampedViewModel secondaryViewModel;
    /**
     * May be null. Read by ReportUserRunnable to pick the report context, and by start chatting to
     * choose an attributed message over adding a contact.
     */
    final ChatAttribution.ChatNavigationParams sourceConversation;
    final ScanSource scanSource;
    final boolean fromGroup;

    ProfileInfoViewModel(@Nonnull Jid jid, @Nullable Jid targetJid, ChatAttribution.ChatNavigationParams chatNavigationParams, ScanSource scanSource, boolean fromGroup) {
        super(jid);
        this.sourceConversation = chatNavigationParams;
        this.scanSource = scanSource;
        this.fromGroup = fromGroup;
        this.targetJid = targetJid;
        // With no second jid, targetJid falls back to the profile's jid. The
        // targetJid.equals(getGroupJid()) checks then pass, which enables mute and delete.
        if (targetJid == null) {
            this.targetJid = getGroupJid();
        }
    }

    @Override
    public void attach(CoreComponent core, ViewModelHost viewModelHost) {
        // Fields must be injected before super.attach and before userManager and localStorage are
        // used below.
        core.injectProfileInfoViewModel(this);
        super.attach(core, viewModelHost);
        // This one stream feeds every observe method below as well as the first-emission reads in
        // clearQuery and refresh.
        userObservable = userManager.getUserInfo(getGroupJid());
        // Compares string forms, because the account's jid is read as a string while the profile's
        // is a Jid object.
        isSelf = AccountInfo.from(localStorage).getJidString().equals(getGroupJid().toString());
        // Rebuilds the primary actions each time the user's info changes
        Subscription userSubscription = userObservable.observeOn(SchedulerUtils.mainThread()).subscribe(ProfileUpdateAction.create(this));
        getSubscriptions().add(userSubscription);
        // Subclasses can force this on and swap the bio implementation through createChatProfile.
        if (showBios()) {
            this.chatProfileViewModel = createChatProfile(getGroupJid());
            this.chatProfileViewModel.attach(core, viewModelHost);
        }
        // Created only behind this flag, so secondaryViewModel and getDaysOnKikState() can be
        // null.
        if (FeatureExperiments.isContactSectionEnabled(this.experiments)) {
            this.secondaryViewModel = new ContactProfileViewModel(getGroupJid());
            this.secondaryViewModel.attach(core, viewModelHost);
        }
        // Unlike the bio and contact view models, the theme view model is created unconditionally.
        this.infoViewModel = new ThemeViewModel(getGroupJid());
        this.infoViewModel.attach(core, viewModelHost);
    }

    protected boolean showBios() {
        // True when either the named experiment variant or the bios feature flag is on.
        return this.experiments.isExperimentEnabled("profile-bios", "show-profile-bios") || FeatureExperiments.isBiosFeatureEnabled(this.experiments);
    }

    /**
     * Override point; UserProfileViewModel returns a different implementation.
     */
    protected EditProfileViewModel createChatProfile(Jid jid) {
        return new lynx.stock.chat.vm.chats.profile.ChatInfoBioViewModel(jid);
    }

    /**
     * The bio and contact view models are null-checked because attach creates them only behind
     * flags.
     */
    @Override
    public void detach() {
        if (this.chatProfileViewModel != null) {
            this.chatProfileViewModel.detach();
        }
        if (this.secondaryViewModel != null) {
            this.secondaryViewModel.detach();
        }
        this.infoViewModel.detach();
    }

    @Override
    public final Observable<PagedSource<Bitmap>> observeAvatarImage() {
        // Delegates to the avatar provider, which derives images from the same user stream.
        return avatarProvider.mapUsers(userObservable);
    }

    @Override
    public final Observable<Boolean> observeCanShare() {
        // Sharing follows the verified flag. distinctUntilChanged drops repeats when only other
        // fields of the info changed.
        return userObservable.map(view -> view.isVerified()).distinctUntilChanged();
    }

    @Override
    public final Observable<String> observeName() {
        // Each info emission can carry unrelated changes, so distinctUntilChanged keeps this from
        // re-emitting an unchanged name. The same holds for the username below.
        return userObservable.map(view -> view.getDisplayName()).distinctUntilChanged();
    }

    @Override
    public final Observable<String> observeUsername() {
        return userObservable.map(view -> view.getUsername()).distinctUntilChanged();
    }

    @Override
    public final EditProfileViewModel getBioState() {
        return this.chatProfileViewModel;
    }

    @Override
    public final ProfileThemeState getThemeState() {
        return this.infoViewModel;
    }

    @Override
    public final TimestampedViewModel getDaysOnKikState() {
        return this.secondaryViewModel;
    }

    @Override
    public final Observable<Boolean> getFirstFlagObservable() {
        // Emits true for non-friends and is not deduplicated, so every user emission produces a
        // value.
        return userObservable.map(view -> !view.isFriend());
    }

    /**
     * first() takes a single emission, so the dialog opens once per call rather than on every
     * later update.
     */
    @Override
    public final void clearQuery() {
        // Shows the block / stop chatting / report options for the user
        getSubscriptions().add(this.userObservable.first().subscribe(ProfileRefreshAction.create(this)));
    }

    @Override
    public final void refresh() {
        // Reads one emission only and hands it to ProfileEventAction to show the picture.
        getSubscriptions().add(this.userObservable.first().subscribe(ProfileEventAction.create(this)));
    }

    @Override
    public final Observable<Boolean> observeIsBot() {
        // startWith(true) reports a bot until info arrives. After that, a null info emits true and
        // any real info emits false.
        return userObservable.map((info) -> {
            return info == null;
        }).startWith(true);
    }

    @Override
    public final Observable<EmojiStatus> observeEmojiStatus() {
        // Requests a new stream from the directory instead of reusing userObservable.
        return this.userManager.getUserInfo(getGroupJid()).map((info) -> {
            return info.getEmojiStatus();
        });
    }

    @Override
    public final Observable<Boolean> observeHasEmoji() {
        Observable<EmojiStatus> emojiStatuses = observeEmojiStatus();
        Observable<UserInfo> userInfos = this.userManager.getUserInfo(getGroupJid());
        // combineLatest waits until both streams have emitted, then re-evaluates on either.
        // Example: a set status for a blocked non-friend gives true, while a friend gives false
        // whatever the status.
        return Observable.combineLatest(emojiStatuses, userInfos, (status, info) -> {
            return status != null && status.isSet() && !info.isFriend() && info.isBlocked();
        });
    }

    /**
     * Rebuilds the primary actions for each user info emission (ProfileUpdateAction).
     */
    final void onUserInfo(UserInfo view) {
            loadConversation();
            // The list is rebuilt from scratch on each emission so actions never pile up, and
            // updateState() runs once after it.
            clearPrimary();
            // There are three exclusive cases. A friend gets only UnblockViewModel, a blocked user
            // gets the chat, mute, add and delete set, and any other user gets start chatting.
            if (view.isFriend()) {
                addPrimary(new UnblockViewModel(getGroupJid()));
            } else if (view.isBlocked()) {
                // The addPrimary calls below run in a fixed order: open chat, mute toggle, add
                // friend, delete.
                boolean isVerified = view.isVerified();
                // The verified flag is captured only at first creation, since the toggle is reused
                // on later emissions.
                if (blockedViewModel == null) {
                    blockedViewModel = new MuteToggleItemViewModels.MuteToggle(getGroupJid(), stateSubject, isVerified);
                }
                // Chat is offered when opened from a group or when targetJid differs from the
                // profile. Mute and delete are offered only when they match.
                if (fromGroup || !targetJid.equals(getGroupJid())) {
                    addPrimary(new OpenChatActionItemViewModel(getGroupJid()));
                }
                if (targetJid.equals(getGroupJid())) {
                    addPrimary(blockedViewModel);
                }
                // Example: an unverified other user gets AddFriendVm, while the signed-in user or
                // a verified user does not.
                if (!isVerified && !isSelf) {
                    addPrimary(new AddFriendVm(getGroupJid()));
                }
                if (targetJid.equals(getGroupJid())) {
                    addPrimary(new DeleteConvoVm(getGroupJid()));
                }
            } else {
                // On tap, shows the spinner and then either sends an attributed message, when the
                // profile came from a conversation with a group jid, or adds the user as a contact
                // with ConnectErrorSubscriber as the listener.
                addPrimary(new StartChattingActionItemViewModel(getGroupJid(), scanSource, info -> {
                    getNavigator().showProgressSpinner();
                    ConnectErrorSubscriber callback = new ConnectErrorSubscriber(this);
                    if (sourceConversation != null && sourceConversation.getGroupJid() != null) {
                        sendAttributedMessage(sourceConversation, getGroupJid(), info.getUsername(), memberLookup.getGroup(targetJid));
                    } else {
                        // The profile jid goes through its string form to get the UserJid the
                        // roster expects.
                        roster.addContact(UserJid.parse(getGroupJid().toString())).addListener(callback);
                    }
                }));
            }
            // Runs once, after whichever branch built the list.
            updateState();
    }

    /**
     * Shows the block / stop chatting / report options for the user (ProfileRefreshAction).
     */
    final void showOptions(UserInfo view) {
            // Friends get no dialog, and the method returns without showing anything.
            if (!view.isFriend()) {
                String name;
                // A null or empty username falls back to the literal "User" for both the title and
                // the block label.
                if (StringUtils.isNullOrEmpty(view.getUsername())) {
                    name = "User";
                } else {
                    name = view.getUsername();
                }
                DialogViewModel.Builder builder = new DialogViewModel.Builder().setTitle(name).setCancelable(true);
                // Block and report are hidden on one's own profile, and stop chatting is added
                // only when isBlocked() is true. Example: a blocked other user sees block, stop
                // chatting and report.
                if (!isSelf) {
                    builder.addOption(getString(R.string.block_name, StringUtils.formatName(name)), BlockConfirmRunnable.create(this, name));
                }
                if (view.isBlocked()) {
                    builder.addOption(getString(R.string.find_people_stop_chatting), StopChatRunnable.create(this));
                }
                if (!isSelf) {
                    builder.addOption(getString(R.string.title_report_user), ReportUserRunnable.create(this));
                }
                getNavigator().showDialog(builder.build());
            }
    }

    /**
     * Shows the profile picture once (ProfileEventAction).
     */
    final void showProfilePic(UserInfo view) {
            // Skips friends and users without a picture.
            if (view.getProfilePic() != null && !view.isFriend()) {
                getNavigator().showProfilePic(getConversationId(), view.getProfilePic());
            }
    }

    /**
     * Converts between the two Jid types through the string form. Used by block, report and the
     * profile picture.
     */
    final kik.core.datatypes.Jid getConversationId() {
        return kik.core.datatypes.Jid.parse(getGroupJid().toString());
    }
}
