/*
 * Shows a preview of a group found by hashtag or invite code, listing its members before the user
 * joins. attach injects dependencies, attaches the member list and starts loadGroup. On success,
 * loadGroup publishes the fetched GroupInfo into resultSubject and fills the list with owners,
 * then admins, then the remaining members. The name, username, avatar, member-count text and
 * bot-flag observables are all derived from resultSubject. A failure shows a dialog chosen by the
 * stanza error code and sends a "Group Link Failed" analytics event.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupLookup;
import com.fenterex.core.domain.groups.model.GroupEntry;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.util.SchedulerUtils;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.PagedSource;
import kik.core.interfaces.StringStreamMapper;
import kik.core.net.StanzaException;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.ItemListViewModel;
import lynx.stock.chat.vm.ReportDialogViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.gridvm.ChatInfoViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.JoinPublicGroupVm;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ErrorLogger;
import lynx.stock.util.StringUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class GroupPreviewViewModel extends AbstractProfileViewModel implements
        ProfileScreenState {

    /**
     * Set by injectGroupPreviewViewModel at the start of attach, so this and the other injected
     * fields are still null before attach runs.
     */
    @Inject
    GroupLookup linkService;
    
    @Inject
    Mixpanel analytics;
    
    @Inject
    LocalStorage localStorage;
    
    @Inject
    StringStreamMapper<Bitmap> imageLoader;
    
    /**
     * The row list returned by getListModel. It is attached and detached together with this view
     * model, and loadGroup appends rows to it.
     */
    ItemListViewModel<ProfileScreenViewModel> items = new ItemListViewModel<>();
    
    /**
     * Holds the latest fetched group. It starts empty, so the derived observables emit nothing
     * from it until a fetch succeeds; later subscribers get the latest group at once. Each member
     * row also receives this subject.
     */
    final rx.subjects.BehaviorSubject<GroupInfo> resultSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Lookup key that loadGroup uses whenever inviteCode is null or empty.
     */
    @Nullable
    final String hashtag;
    
    /**
     * Preferred lookup key. When it is non-null, the join action is also added after a successful
     * fetch, even if it is empty.
     */
    @Nullable
    final String inviteCode;

    /**
     * Only checked for null here: a non-null value, like a non-null invite code, makes loadGroup
     * add the join action.
     */
    @Nullable
    final String groupName;
    
    /**
     * Only passed on to JoinPublicGroupVm.
     */
    final boolean fromInviteLink;

    /**
     * fromInviteLink is always true for previews built from an existing GroupInfo.
     */
    public GroupPreviewViewModel(final GroupInfo info) {
        this(info.getJid(), info.getHashtag(), info.getDescription(), info.getJoinToken(), true);
    }
    
    public GroupPreviewViewModel(final Jid groupJid, @Nullable final String hashtag, @Nullable final String inviteCode,
            @Nullable final String groupName, final boolean fromInviteLink) {
        // The base class holds the group jid until a successful fetch replaces it through
        // setGroupJid.
        super(groupJid);
        this.hashtag = hashtag;
        this.inviteCode = inviteCode;
        this.groupName = groupName;
        this.fromInviteLink = fromInviteLink;
        
        // A lookup needs a hashtag or an invite code. With neither, the user is told the group was
        // not found, the OK action restores the previous navigator state, and the failure is
        // tracked with reason "Invalid Group", from attach.
        if (hashtag == null && inviteCode == null) {
            // The invalid state goes to ErrorLogger.reportOrThrow. When that call returns, the
            // object is still built, and attach handles the missing key.
            ErrorLogger.reportOrThrow(new IllegalArgumentException("One of hashtag or invite code cannot be null"));
        }
    }
    
    @Override
    public void attach(final CoreComponent coreComponent, final ViewModelHost host) {
        // Injection must come first: super.attach and the rest of this method use the injected
        // fields, for example analytics in the branch below.
        coreComponent.injectGroupPreviewViewModel(this);
        super.attach(coreComponent, host);
        // Execution continues after this dialog is shown, so the list is still attached and
        // loadGroup still runs below.
        if (hashtag == null && inviteCode == null) {
            final DialogViewModel model = new DialogViewModel.Builder<>()
                    .setTitle(getString(R.string.title_oops))
                    .setMessage(getString(R.string.group_link_handling_group_not_found_error))
                    .setCancelable(false)
                    .setPositiveAction(getString(R.string.ok), new Runnable() {
                        @Override
                        public void run() {
                            getNavigator().returnToPreviousScreen();
                        }
                    
                    }).build();
            getNavigator().showDialog(model);
            analytics.track("Group Link Failed")
                    .put("Reason", "Invalid Group")
                    .prepare().send();
        }
        // Attached after super.attach, with the same component and host.
        items.attach(coreComponent, host);

        loadGroup();
    }
    
    @Override
    public void detach() {
        super.detach();
        items.detach();
    }
    
    /**
     * Picks the lookup by key. For example, inviteCode "" with hashtag "#x" calls
     * fetchGroup("#x"); inviteCode "abc" calls fetchGroupByCode("abc"). The retry action in the
     * network error dialog calls this method again, and each call adds a new subscription.
     */
    final void loadGroup() {
        final rx.Single<GroupInfo> h;
        if (DisplayFormatUtil.isNullOrEmpty(inviteCode)) {
            h = linkService.fetchGroup(hashtag);
        } else {
            h = linkService.fetchGroupByCode(inviteCode);
        }

        // The subscription is added to getSubscriptions. The result and error callbacks run on
        // whatever scheduler SchedulerUtils.applySchedulers sets up.
        getSubscriptions().add(h.toObservable()
                .compose(SchedulerUtils.<GroupInfo>applySchedulers())
                .subscribe(new Action1<GroupInfo>() {
                    @Override
                    public void call(final GroupInfo result) {
                        // With only a hashtag and no group name, no join action is offered.
                        if (inviteCode != null || groupName != null) {
                            addPrimary(new JoinPublicGroupVm(getGroupJid(), hashtag, inviteCode, groupName, fromInviteLink));
                        }

                        // Published before any rows are built, so each ChatInfoViewModel created
                        // below gets a subject that already holds this result.
                        resultSubject.onNext(result);
                        items.refresh();
                        
                        // The lists are copied so that removeAll and sort below never change the
                        // GroupInfo's own lists. removeAll matches entries by equals. For example,
                        // members [A, B, C], owners [A] and admins [B] leave regular as [C].
                        final List<GroupEntry> owners = new ArrayList<>(result.getOwners());
                        final List<GroupEntry> admins = new ArrayList<>(result.getAdmins());
                        final List<GroupEntry> regular = new ArrayList<>(result.getMembers());
                        
                        // owners and admins are listed first, so they are left out of the plain members
                        regular.removeAll(owners);
                        regular.removeAll(admins);

                        // Each role is sorted on its own, so the list shows every owner, then
                        // every admin, then the rest, each block ordered by MEMBER_COMPARATOR.
                        Collections.sort(owners, ProfileUtils.MEMBER_COMPARATOR);
                        Collections.sort(admins, ProfileUtils.MEMBER_COMPARATOR);
                        Collections.sort(regular, ProfileUtils.MEMBER_COMPARATOR);
                        
                        for (final GroupEntry owner : owners) {
                            items.addItem(new ChatInfoViewModel(owner, resultSubject));
                        }
                        
                        for (final GroupEntry admin : admins) {
                            items.addItem(new ChatInfoViewModel(admin, resultSubject));
                        }
                        
                        for (final GroupEntry member : regular) {
                            items.addItem(new ChatInfoViewModel(member, resultSubject));
                        }
                        
                        // Replaces the jid given to the constructor with the one the server
                        // returned. This matters when the lookup was by code or hashtag.
                        setGroupJid(result.getJid());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // None of the failure dialogs can be cancelled. Their dismiss button runs
                        // this, which leaves the preview through returnToPreviousScreen.
                        final Runnable finished = new Runnable() {
                            @Override
                            public void run() {
                                getNavigator().returnToPreviousScreen();
                            }
                        };

                        final DialogViewModel dialog;
                        final String reason;
                        // 201: group not found, 202: link expired, anything else is treated as a connection problem
                        if (throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 201) {
                            // The reason strings are analytics values only. The dialog wording
                            // comes from the string resources.
                            reason = "Invalid Group";
                            dialog = new DialogViewModel.Builder<>()
                                .setTitle(getString(R.string.title_oops))
                                .setMessage(getString(R.string.group_link_handling_group_not_found_error))
                                .setCancelable(false)
                                .setNegativeAction(getString(R.string.ok), finished)
                                .build();
                        } else if (throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 202) {
                            reason = "Expired";
                            dialog = new DialogViewModel.Builder<>()
                                    .setTitle(getString(R.string.title_oops))
                                    .setMessage(getString(R.string.group_link_handling_link_expired))
                                    .setCancelable(false)
                                    .setNegativeAction(getString(R.string.ok), finished)
                                    .build();
                        } else {
                            // The only dialog with two actions: cancel leaves the screen, and
                            // retry runs loadGroup again without leaving.
                            reason = "Network";
                            dialog = new DialogViewModel.Builder<>()
                                    .setTitle(getString(R.string.title_oops))
                                    .setMessage(getString(R.string.group_link_handling_connection_error))
                                    .setCancelable(false)
                                    .setNegativeAction(getString(R.string.title_cancel), finished)
                                    .setPositiveAction(getString(R.string.title_retry), 
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            loadGroup();
                                        }
                                }).build();
                        }
                        
                        // The same event name is used for the invalid-key case in attach, so the
                        // "Reason" property is what separates the failure kinds.
                        getNavigator().showDialog(dialog);
                        analytics.track("Group Link Failed")
                                .put("Reason", reason)
                                .prepare().send();
                    }
                }));      
    }
    
    @Override
    public Observable<String> getTextObservable() {
        // Emits the loading text first, then one line per published group. The first format
        // argument is the size of the members list and the second is getMemberCount; 12 entries
        // with a count of 50 pass (12, 50).
        return resultSubject.map(new Func1<GroupInfo, String>() {
            @Override
            public String call(final GroupInfo group) {
                return getString(R.string.group_members_of_max,
                        group.getMembers().size(),
                        group.getMemberCount());
            }
        }).startWith(getString(R.string.loading_members));
    }

    @Override
    public IListViewModel getListModel() {
        return items;
    }

    @Override
    public Observable<PagedSource<Bitmap>> observeAvatarImage() {
        // Each published group maps to an image source. With no picture URL, the source returns
        // the built-in hashtag drawable's bitmap for every page, whatever skip and limit are;
        // otherwise imageLoader maps the URL.
        return resultSubject.flatMap(new Func1<GroupInfo, Observable<? extends PagedSource<Bitmap>>>() {
            @Override
            public Observable<? extends PagedSource<Bitmap>> call(final GroupInfo group) {
                if (group.getPicUrl() == null) {
                    return Observable.just(new PagedSource<Bitmap>() {
                        @Override
                        public Observable<Bitmap> getPage(final int skip, final int limit) {
                            return Observable.just(((BitmapDrawable) resources.getDrawable(R.drawable.img_hashtag_large)).getBitmap());
                        }
                    });
                } else {
                    return imageLoader.mapStrings(Observable.just(group.getPicUrl()));
                }
            }
        });
    }
    
    @Override
    public Observable<String> observeName() {
        return resultSubject.map(new Func1<GroupInfo, String>() {
            @Override
            public String call(final GroupInfo group) {
                // Falls back to the hashtag when the name is null or empty.
                return (DisplayFormatUtil.isNullOrEmpty(group.getName())) ? group.getHashtag() : group.getName();
            }
        });
    }

    @Override
    public Observable<String> observeUsername() {
        return resultSubject.map(new Func1<GroupInfo, String>() {
            @Override
            public String call(final GroupInfo group) {
                // The hashtag serves as the username of a group.
                return group.getHashtag();
            }
        });
    }

    @Override
    public Observable<EmojiStatus> observeEmojiStatus() {
        // Group previews have no emoji status, so a single null is emitted.
        return Observable.just((EmojiStatus) null);
    }
    
    @Override
    public Observable<Boolean> observeHasEmoji() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> observeIsBot() {
        // Emits true first. Each group published afterwards maps to false, or to true only if a
        // null is published.
        return resultSubject
                .map(new Func1<GroupInfo, Boolean>() {
            @Override
            public Boolean call(final GroupInfo result) {
                return result == null;
            }
        }).startWith(true);
    }

    @Override
    public Observable<Boolean> getFirstFlagObservable() {
        // Always a single true.
        return Observable.just(true);
    }

    @Override
    public void clearQuery() {
        // distinctUntilChanged shows this dialog for the current group right away if one is
        // loaded, and again only when a different group is published. The subscription stays in
        // getSubscriptions, so it lives as long as the others.
        getSubscriptions().add(resultSubject.distinctUntilChanged()
                .subscribe(new Action1<GroupInfo>() {
                    @Override
                    public void call(final GroupInfo group) {
                        // The raw name, without the hashtag fallback that observeName uses; it is
                        // the dialog title and goes through StringUtils.toDisplayString for the
                        // action label.
                        final String title = group.getName();
                        final Runnable report = new Runnable() {
                            @Override
                            public void run() {
                                // Builds a group report for this chat. The jid is turned into the
                                // other Jid type by parsing its string form, and the hashtag is
                                // passed as the other-user value. Cancelling only sends the
                                // "Report Cancelled" event.
                                final ReportDialogViewModel report = new ReportDialogViewModel.ReportDialogBuilder()
                                        .setScreenName("Group Preview")
                                        .setContext(ReportDialogViewModel.ReportContext.GROUP)
                                        .setNegativeAction(getString(R.string.title_cancel), new Runnable() {
                                            @Override
                                            public void run() {
                                                analytics.track("Report Cancelled")
                                                    .put("Screen", "Group Preview")
                                                    .put("Target", ReportDialogViewModel.ReportContext.GROUP.toTitleString())
                                                    .put("Chat", group.getJid().getLocalPart())
                                                    .prepare().send();
                                            }
                                        })
                                        .setTitle(getString(ReportDialogViewModel.titleResourceFor(ReportDialogViewModel.ReportContext.GROUP)))
                                        .setHistoryEnabled(true)
                                        .setChatId(kik.core.datatypes.Jid.parse(group.getJid().toString()))
                                        .setOtherUserJid(group.getHashtag())
                                        .buildReportDialog();
                                getNavigator().navigateTo(report);
                            }
                        };
                        

                        // Unlike the failure dialogs, this one can be cancelled, and it has just
                        // one action, which opens the report screen.
                        final DialogViewModel dialog = new DialogViewModel.Builder<>()
                                .setTitle(title)
                                .addAction(getString(R.string.title_report_group, StringUtils.toDisplayString(title)), report)
                                .setCancelable(true)
                                .build();
                        getNavigator().showDialog(dialog);
                    }
        }));
    }

    @Override
    public boolean isThemeEnabled() {
        // Always true for group previews.
        return true;
    }

    @Override
    protected void loadConversation() {
        // A preview has no conversation to load, so this does nothing.
        return;
    }
}
