/*
 * Presents a friend-attribution chat message whose body comes from its
 * FriendAttributeMessageAttachment, and exposes the contact's profile data behind feature flags.
 * attach must run before the profile getters: it injects dependencies and, when the bio, interests
 * or registration-date flag is on, sets profileObservable, which getBio, getTimestamps and
 * getFlagStates read. With interests on, it also subscribes ProfileLoadedAction to each distinct
 * profile, which may compare interests and send a tracking event. Tap handlers look the sender up
 * in the roster and send tracking events.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.List;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;

import lynx.stock.chat.vm.DialogBuilder;
import lynx.stock.chat.vm.TitleSubtitleItem;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.util.FeatureExperiments;

import rx.Observable;

public final class FriendAttributeViewModel extends AbstractMessageViewModel implements TextMessageViewModel {
	/**
	 * Read once in the constructor; getDescription calls getBody on it without a null check, so
	 * this view model relies on hasFriendAttribute holding for its message.
	 */
	private final FriendAttributeMessageAttachment friendAttribute;

	@Inject
	protected IContactProfileRepository profileRepository;

	/**
	 * Stays null unless attach found at least one of the three profile features enabled.
	 */
	Observable<ContactProfile> profileObservable;

	public FriendAttributeViewModel(Message message, String selectedId, Observable<MessageList> messageList, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selectableObs) {
		super(message, selectedId, messageList, previousMessage, nextMessage, replyTo, selectableObs);
		friendAttribute = MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class);
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		super.attach(component, host);
		// Fills the injected fields, including profileRepository, which the profile fetch below
		// needs.
		component.injectAbstractMessageViewModel(this);

		// The profile is only needed when one of the bio, interests or registration date features is on
		if (abManager.isExperimentEnabled("profile-bios", "show-profile-bios") || FeatureExperiments.isInterestsEnabled(abManager) || FeatureExperiments.isRegDateEnabled(abManager)) {
			// Looks up the contact by getContactJid and passes false, while the tap handlers use
			// the sender's jid and pass true; the result may be null.
			Contact contact = roster.getContactOrNull(getContactJid(), false);
			// onErrorReturn turns a failed fetch into an empty profile for the contact's jid, so
			// the getters downstream receive a value instead of an error.
			profileObservable = profileRepository.fetchContactProfile(contact).onErrorReturn(ProfileLookupMapper.create(contact));
		}

		// Interests being on means the branch above already set profileObservable;
		// distinctUntilChanged keeps equal repeated profiles from triggering ProfileLoadedAction
		// again.
		if (FeatureExperiments.isInterestsEnabled(abManager)) {
			getSubscriptions().add(profileObservable.distinctUntilChanged().subscribe(ProfileLoadedAction.create(this)));
		}
	}

	/**
	 * Uses the same attachment lookup as the constructor, returning true only when the message
	 * carries a FriendAttributeMessageAttachment.
	 */
	public static boolean hasFriendAttribute(Message message) {
		return MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null;
	}

	public void onProfilePhotoTapped() {
		final Contact contact = roster.getContactOrNull(getSenderJid(), true);
		// Navigation happens only when the sender has a photo URL that is not hidden; the tracking
		// event below is sent in every case.
		if (contact != null && contact.getPhotoUrl() != null && !contact.isPhotoHidden()) {
			getNavigator().navigateTo(new TitleSubtitleItem() {
				@Override
				public String getTitle() {
					return contact.getDisplayName();
				}

				@Override
				public String getSubtitle() {
					return contact.getPhotoUrl();
				}
			});
		}
		mixpanel.track("Profile Header Photo Tapped").includeDefaults().send();
	}

	@Override
	public Observable<Boolean> isEnabled() {
		return Observable.just(true);
	}

	@Override
	public LayoutType getLayoutType() {
		return LayoutType.Attribution;
	}

	@Override
	public Observable<String> getDescription() {
		return Observable.just(friendAttribute.getBody());
	}

	public Observable<String> getContactId() {
		return observeContact().map(ContactIdMapper.get());
	}

	@Override
	public Observable<String> getSubtitle() {
		return observeContact().map(ContactNameMapper.get());
	}

	@Override
	public Observable<String> getFooter() {
		return Observable.just((String) null);
	}

	public Observable<Boolean> hasAttribution() {
		return Observable.just(true);
	}

	@Override
	public Observable<Boolean> isHighlighted() {
		return Observable.just(false);
	}

	@Override
	protected List<DialogBuilder.DialogOption> getDialogOptions() {
		return null;
	}

	@Override
	protected boolean isGroupedWith(Message message) {
		return false;
	}

	public Observable<Boolean> isExpandable() {
		return Observable.just(false);
	}

	@Override
	public Observable<String> getBio() {
		// This condition is part of attach's condition, so profileObservable is set whenever this
		// branch runs; a null bio or any failure in the chain yields an empty string.
		if (abManager.isExperimentEnabled("profile-bios", "show-profile-bios") || FeatureExperiments.isInterestsEnabled(abManager)) {
			return profileObservable.map(ProfileBioMapper.get()).map(BioTextMapper.get()).onErrorReturn(EmptyStringSupplier.get());
		}
		return Observable.just("");
	}

	@Override
	public void onSeeMoreTapped() {
		Contact contact = roster.getContactOrNull(getSenderJid(), true);
		// A sender missing from the roster is reported as not in the roster.
		boolean isInRoster = contact != null && contact.isInRoster();
		mixpanel.track("chat_bioseemore_tapped").put("in_roster", isInRoster).includeDefaults().send();
	}

	public void onBodyTapped() {
	}

	public Observable<Boolean> showsInterests() {
		return Observable.just(FeatureExperiments.isInterestsEnabled(abManager));
	}

	@Override
	public Observable<Boolean> shouldShowSeeMore() {
		return Observable.just(abManager.isExperimentEnabled("profile-bios", "show-profile-bios"));
	}

	/** A blocked contact counts as flagged. */
	public Observable<Boolean> isContactFlagged() {
		return isBlocked();
	}

	@Override
	public Observable<Long> getTimestamps() {
		if (FeatureExperiments.isRegDateEnabled(abManager)) {
			// Emits the registration date in milliseconds, or -1 if the chain fails; with the flag
			// off the value is also -1.
			return profileObservable.map(ProfileFieldMapper.get()).onErrorReturn(MinusOneSupplier.get());
		}
		return Observable.just((long) (-1));
	}

	@Override
	public Observable<Boolean> getFlagStates() {
		// Emits true only for a non-negative date, a contact that is not blocked, and a roster
		// contact that exists and is not hidden; the -1 date keeps it false, for example when the
		// flag is off.
		return Observable.combineLatest(getTimestamps(), isContactFlagged(), InterestsVisibilityCombiner.create(this));
	}

	@Override
	public Observable<Boolean> isInRoster() {
		return observeContact().map(Contact::isInRoster);
	}

	/** A friend's bio is shown here, never edited. */
	@Override
	public Observable<Boolean> canEditBio() {
		return Observable.just(false);
	}

	@Override
	public void onPause() {
	}
}
