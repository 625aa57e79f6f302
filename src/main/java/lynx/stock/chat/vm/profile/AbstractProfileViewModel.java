/*
 * Screen state for a group profile. It holds two lists of profile item view models, a can-edit
 * flag driven by the second list, and a conversation-state stream. Other screen properties get
 * fixed defaults (empty text, false flags, null sub-states) that subclasses can override. attach
 * attaches both lists, resolves the conversation for the group jid and listens for preview events
 * naming that jid; detach detaches the lists again. sendAttributedMessage builds a
 * friend-attribution attachment, either at once or after group membership data arrives, sends it
 * through the user controller and either closes the profile or shows a network dialog.
 */
package lynx.stock.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.rx.PromiseAdapter;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.PagedSource;
import kik.core.net.SessionIdProvider;
import kik.core.util.TimeUtils;

import lynx.stock.R;
import lynx.stock.chat.analytics.ChatAttribution;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.ItemListViewModel;
import lynx.stock.chat.vm.ResourceViewModel;
import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.chats.profile.EditProfileViewModel;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ErrorMessages;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public abstract class AbstractProfileViewModel extends ResourceViewModel implements ProfileScreenState {
	
	/**
	 * Injected fields are read inside attach, so injection must happen before this class's attach
	 * runs; GroupInviteViewModel injects itself and only then calls super.attach.
	 */
	@Inject
	Mixpanel mixpanel;
	@Inject
	IConversation conversations;
	@Inject
	EventStreamSource<Bitmap> imageProvider;
	@Inject
	UserDirectory userDirectory;
	@Inject
	UserController userController;

	/**
	 * Set by loadConversation during attach and stays null when no conversation is found or
	 * loadConversation is overridden to do nothing; updateState then emits nothing.
	 */
	protected MessageList conversation;
    /**
     * Last value pushed by updateState: -1 not snoozed, 2 snoozed with no pending time, 1 snoozed
     * and pending expired, 0 snoozed and pending not yet expired.
     */
    private int conversationState;
	
	
	/**
	 * Both lists are final and created here, so the null checks in attach and detach always pass;
	 * primaryItems is exposed as the members list and secondaryItems as the admin list.
	 */
	private final ItemListViewModel<ProfileViewModel> primaryItems = new ItemListViewModel<>();
    private final ItemListViewModel<ProfileViewModel> secondaryItems = new ItemListViewModel<>();
	/**
	 * Starts false, turns true on each addSecondary and false on clearSecondary; as a
	 * BehaviorSubject it replays the latest value to each new subscriber of observeCanEdit.
	 */
	private BehaviorSubject<Boolean> secondaryAddedSubject = BehaviorSubject.create(Boolean.valueOf(false));
	
	/**
	 * Created without an initial value, so subscribers receive nothing until updateState first
	 * emits.
	 */
	protected BehaviorSubject<Integer> stateSubject = BehaviorSubject.create();
	
	/**
	 * Mutable through setGroupJid, but attach reads it once for loadConversation and for the
	 * preview filter, so a later change does not alter an existing subscription.
	 */
	private Jid groupJid;
	
	protected AbstractProfileViewModel(Jid groupJid) {
		this.groupJid = groupJid;
	}

    @Override
	public void attach(CoreComponent component, ViewModelHost host) {
    	super.attach(component, host);
    	if(primaryItems != null) {
    		primaryItems.attach(component, host);
    	}
    	if(secondaryItems != null) {
    		secondaryItems.attach(component, host);
    	}
        // Overridable; GroupInviteViewModel replaces it with a no-op.
        loadConversation();

        final rx.subscriptions.CompositeSubscription subs = getSubscriptions();
        // The preview-event callback is adapted to an Observable of strings; the resulting
        // subscription is kept in the composite from getSubscriptions.
        final Observable<String> stateObs = PromiseAdapter.fromCallback(conversations.getPreviewEvents());

        // Only preview events equal to this group's jid string, as given to StringEqualsFilter,
        // trigger ProfileStateUpdateAction.
        subs.add(stateObs.filter(StringEqualsFilter.create(groupJid.toString())).subscribe(ProfileStateUpdateAction.create(this)));
	}

	@Override
	public void detach() {
		super.detach();
		if(primaryItems != null) {
			primaryItems.detach();
		}
		if(secondaryItems != null) {
			secondaryItems.detach();
		}
	}

    /**
     * Looks the conversation up by jid string; when absent, getConversation is called and the
     * lookup repeated, and conversation is whatever that second lookup returns.
     */
    protected void loadConversation() {
        conversation  = conversations.findConversation(groupJid.toString());
        if(conversation == null) {
            conversations.getConversation(groupJid.toString());
            conversation  = conversations.findConversation(groupJid.toString());
        }
    }
	
	@Override
	public final String getQuery() {
		// The query is always the fixed info title, not user input.
		return resources.getString(R.string.title_info);
	}

	@Override
	public Observable<String> getTextObservable() {
		// Empty by default; GroupInviteViewModel replaces it with text derived from the fetched
		// group.
		return Observable.just("");
	}

	/**
	 * No-op here; GroupInviteViewModel overrides it to open the report menu for the group.
	 */
	@Override
	public void clearQuery() {
		
	}

	@Override
	public void onSearchOpen() {
		
	}

	@Override
	public Observable<Boolean> getFirstFlagObservable() {
		return Observable.just(false);
	}

	@Override
	public Observable<Boolean> getSecondFlagObservable() {
		return Observable.just(false);
	}
	
	@Override
	public final void onSearchClose() {
		// Closing search leaves the screen rather than resetting any search text.
		getNavigator().returnToPreviousScreen();
	}

	@Override
	public final IListViewModel<ProfileViewModel> getMembersList() {
		return primaryItems;
}

	@Override
	public final IListViewModel<ProfileViewModel> getAdminList() {
		return secondaryItems;
	}

	@Override
	public final Observable<Boolean> observeCanEdit() {
		// Emits the current flag first (false until a secondary item is added), then every later
		// addSecondary or clearSecondary change.
		return secondaryAddedSubject.asObservable();
					
	}

	@Override
	public IListViewModel getListModel() {
		// No list model by default; GroupInviteViewModel returns its member list.
		return null;
	}
	
	public final Jid getGroupJid() {
		return groupJid;
	}
	
	/**
	 * Adds to the primary list only; the can-edit flag is unaffected.
	 */
	public final void addPrimary(@Nonnull final ProfileViewModel vm) {
		primaryItems.addItem(vm);
	}
	
	public final void addSecondary(@Nonnull final ProfileViewModel vm) {
		secondaryItems.addItem(vm);
		// Pushes true on every add, even when the flag is already true.
		secondaryAddedSubject.onNext(true);
	}

	@Override
	public Observable<Boolean> observeCanShare() {
		return Observable.just(false);
	}

	public final void setGroupJid(Jid groupJid) {
		this.groupJid = groupJid;
	}

    @Override
    public Observable<PagedSource<Bitmap>> observeAvatarImage() {
        // Default avatar comes from the image provider with a single null user;
        // GroupInviteViewModel overrides this with the group's image source.
        return imageProvider.mapUsers(Observable.just((UserInfo) null));
    }

	@Override
	public Observable<Boolean> observeMuted() {
		return Observable.just(true);
	}

	@Override
	public Observable<String> observeName() {
		return Observable.just("");
	}

	@Override
	public Observable<String> observeUsername() {
		return Observable.just("");
	}

	@Override
	public void refresh() {
		
		
	}

	@Override
	public Observable<Boolean> observeBlocked() {
		return Observable.just(false);
	}

	@Override
	public boolean isThemeEnabled() {
		return false;
	}

	@Override
	public EditProfileViewModel getBioState() {
		return null;
	}

	@Override
	public ProfileThemeState getThemeState() {
		return null;
	}

	@Override
	public TimestampedViewModel getDaysOnKikState() {
		return null;
	}

	@Override
	public BotProfileState getBotState() {
		return null;
	}

	/**
	 * Snooze is checked first, so a conversation that is not snoozed is -1 whatever its pending
	 * values. Example: snoozed with getPendingSince of -1 gives 2; snoozed with a pending time
	 * that has expired gives 1.
	 */
	protected final void updateState() {
        if(conversation != null) {
            if(!conversation.isSnoozed()) {
                conversationState = -1;
            } else if(conversation.getPendingSince() == -1) {
                conversationState = 2;
            } else if(conversation.isPendingExpired()) {
                conversationState = 1;
            } else {
                conversationState = 0;
            }
            stateSubject.onNext(conversationState);
    	}
    }
	
	protected final void clearPrimary() {
		// Touches only the primary list; unlike clearSecondary it leaves the can-edit flag as it
		// is.
		primaryItems.refresh();
	}
	
	protected final void clearSecondary() {
		secondaryItems.refresh();
		// Resets the can-edit flag after the secondary list refresh.
		secondaryAddedSubject.onNext(false);
	}

	/**
	 * The attribution type from params chooses the path: group types wait for membership data and
	 * hand off to GroupUpdateAction, other types build and send a friend-attribute attachment at
	 * once. Both paths finish through the same logging subscriber.
	 */
	protected final void sendAttributedMessage(ChatAttribution.ChatNavigationParams params, Jid receiverJid, String name, Observable<GroupMembership> memberObservable){
        // Success closes the profile; any error, whatever its kind, shows the same fixed
        // network-unavailable dialog. onSubscribe does nothing.
        rx.CompletableSubscriber logging = new rx.CompletableSubscriber() {
            @Override
            public final void onCompleted() {
                getNavigator().closeProfile();
            }

            @Override
            public final void onError(Throwable e) {
                DialogViewModel model = new DialogViewModel.Builder<>()
                        .setTitle(getString(R.string.title_network_unavailable))
                        .setMessage(getString(R.string.no_network_alert))
                        .setCancelable(true)
                        .setNegativeAction(getString(R.string.ok), null)
                        .build();
                getNavigator().showDialog(model);
            }

            @Override
            public final void onSubscribe(rx.Subscription n) {
            }
        };

        // The type string doubles as the attachment id and is matched against fixed ids in
        // sendGroupAttribution.
        final String id = params.getType();
        // Local message built from the receiver jid string twice, a fresh SessionIdProvider id and
        // the current time; it carries the attachment into deleteMessage before the send.
        final kik.core.datatypes.Message etchedDummy = Message.createIncoming(receiverJid.toString(),
                receiverJid.toString(),
                String.valueOf(SessionIdProvider.nextId()),
                TimeUtils.now());

        if (ChatAttribution.isGroupAttribution(id)) {
            Func1 spyMapper = MemberPreviewMapper.create(this);
            Action1 spyAction = GroupUpdateAction.create(this, id, receiverJid, name, params, etchedDummy, logging);
            final rx.subscriptions.CompositeSubscription subs = getSubscriptions();
            final rx.functions.Func2 memberScan = MemberPairCombiner.getInstance();
            // flatMap with a result selector pairs each membership with each value
            // MemberPreviewMapper yields for it, combined by MemberPairCombiner; the subscription
            // lives in the shared composite.
            subs.add(memberObservable.flatMap(spyMapper, memberScan).subscribe(spyAction));
        } else {
            // Null member data makes buildAttributionText return the plain you-added text with the
            // first name of name.
            FriendAttributeMessageAttachment tempAttachment = FriendAttributeMessageAttachment.getLocalFAMA(id, kik.core.datatypes.Jid.parse(receiverJid.toString()),
                    buildAttributionText(null, name));
            // params may return a different attachment, so the returned one is what gets attached
            // and sent.
            tempAttachment = params.buildAttachment(id, receiverJid.toString(), tempAttachment);
            etchedDummy.addAttachment(tempAttachment);
            conversations.deleteMessage(etchedDummy);
            userController.sendFriendAttribute(receiverJid, tempAttachment).subscribe(logging);
        }
    }

    /**
     * Group-path send using the added-member data. "group-info-add" sets only the group jid,
     * "group-info-menu-add" also overrides the type, and any other id sets neither before the
     * attachment is sent.
     */
    final void sendGroupAttribution(String id, Jid receiverJid, String name, ChatAttribution.ChatNavigationParams params,
            Message message, rx.CompletableSubscriber logging, ChatAttribution.AddedMembers memberData) {
        FriendAttributeMessageAttachment localFAMA = FriendAttributeMessageAttachment.getLocalFAMA(id,
                kik.core.datatypes.Jid.parse(receiverJid.toString()), buildAttributionText(memberData, name));
        if (id.equals("group-info-add")) {
            localFAMA.setGroupJid(params.getGroupJid());
        } else if (id.equals("group-info-menu-add")) {
            localFAMA.setGroupJid(params.getGroupJid());
            localFAMA.setType("group-info-menu-add");
        }
        message.addAttachment(localFAMA);
        conversations.deleteMessage(message);
        userController.sendFriendAttribute(receiverJid, localFAMA).subscribe(logging);
    }

    /**
     * A non-null group display name wins over the added-user list. With 1, 2 or 3 added users
     * their first names are listed. With four or more, the first two names and the remaining
     * member count are listed. Any other count returns the group-name form directly.
     */
    private String buildAttributionText(ChatAttribution.AddedMembers memberData, String name) {
        // Null member data is the single-recipient path and skips all group wording.
        if(memberData == null) {
            return getString(R.string.you_added_attribution_message, DisplayFormatUtil.getFirstName(name));
        }
        final GroupMembership membership = memberData.getMembership();
        final List<UserInfo> added = memberData.getAddedUsers();
        if(membership.getDisplayName() != null) {
            return getString(R.string.attribution_group_info_add_group_name, DisplayFormatUtil.getFirstName(name), membership.getDisplayName());
        }
        String membersString;
        // Example: no display name, added users A, B, C, group of 5 members gives the max form
        // with A, B and 5 - 2 = 3; in a group of exactly 3 members the three-name form is used.
        switch (added.size()) {
            case 1:
                membersString = DisplayFormatUtil.getFirstName(added.get(0).getUsername());
                break;
            case 2:
                membersString =  getString(R.string.attribution_group_info_add_others_two, DisplayFormatUtil.getFirstName(added.get(0).getUsername()), DisplayFormatUtil.getFirstName(added.get(1).getUsername()));
                break;
            case 3:
                // The count compared and passed here is the whole group's member total, not the
                // size of the added list.
                if(membership.getMembers().size() > 3) {
                    membersString = getString(R.string.attribution_group_info_add_others_max, DisplayFormatUtil.getFirstName(added.get(0).getUsername()), DisplayFormatUtil.getFirstName(added.get(1).getUsername()), membership.getMembers().size() - 2);
                } else {
                    membersString = getString(R.string.attribution_group_info_add_others_three,  DisplayFormatUtil.getFirstName(added.get(0).getUsername()), DisplayFormatUtil.getFirstName(added.get(1).getUsername()), DisplayFormatUtil.getFirstName(added.get(2).getUsername()));
                }
                break;
            default:
                if(added.size() > 3) {
                    membersString = getString(R.string.attribution_group_info_add_others_max, DisplayFormatUtil.getFirstName(added.get(0).getUsername()), DisplayFormatUtil.getFirstName(added.get(1).getUsername()), membership.getMembers().size() - 2);
                    break;
                }
                // Reached with an empty added list; returns directly without the outer added-by
                // wrapper.
                return getString(R.string.attribution_group_info_add_group_name, DisplayFormatUtil.getFirstName(name), membership.getDisplayName());
        }

        return getString(R.string.attribution_group_info_add,  DisplayFormatUtil.getFirstName(name), membersString);
    }

    /**
     * Unlike the logging subscriber's dialog, the message text here comes from the throwable
     * through ErrorMessages.
     */
    protected final void showError(final Throwable error) {
        DialogViewModel model = new DialogViewModel.Builder<>()
                .setTitle(getString(R.string.title_network_unavailable))
                .setMessage(ErrorMessages.fromThrowable(error))
                .setCancelable(true)
                .setNegativeAction(getString(R.string.ok), null)
                .build();
        getNavigator().showDialog(model);
    }
}
