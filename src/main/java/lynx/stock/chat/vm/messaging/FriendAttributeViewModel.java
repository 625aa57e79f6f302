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
import lynx.stock.util.ConnectionUtils;

import rx.Observable;

/**
 * Chat row for a friend attribution message; the profile-driven parts depend on experiment flags
 * that are checked again each time they are read.
 */
public final class FriendAttributeViewModel extends AbstractMessageViewModel implements TextMessageViewModel {
	private final FriendAttributeMessageAttachment friendAttribute;

	@Inject
	protected IContactProfileRepository profileRepository;

	Observable<ContactProfile> profileObservable;

	public FriendAttributeViewModel(Message message, String selectedId, Observable<MessageList> messageList, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selectableObs) {
		super(message, selectedId, messageList, previousMessage, nextMessage, replyTo, selectableObs);
		// Null when the message has no such attachment; getBodyText needs it, so
		// hasFriendAttribute should hold for any message passed in.
		friendAttribute = MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class);
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		super.attach(component, host);
		component.injectAbstractMessageViewModel(this);

		// The profile is only needed when one of the bio, interests or registration date features is on
		if (experiments.isInVariant("profile-bios", "show-profile-bios") || ConnectionUtils.isInterestsEnabled(experiments) || ConnectionUtils.isRegDateEnabled(experiments)) {
			Contact contact = contacts.getContact(getContactJid(), true);
			// profileObservable stays null unless bios, interests or registration date is on, and
			// the readers below only use it under matching checks.
			profileObservable = profileRepository.fetchContactProfile(contact).g(ProfileLookupMapper.create(contact));
		}

		if (ConnectionUtils.isInterestsEnabled(experiments)) {
			// Interests enabled always means the block above has set profileObservable.
			getSubscriptions().a(profileObservable.g().b(ProfileLoadedAction.create(this)));
		}
	}

	public static boolean hasFriendAttribute(Message message) {
		return MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null;
	}

	@Override
	public void onProfilePhotoTapped() {
		// Opens the photo only for a known contact with a visible photo URL, but the tap is
		// tracked either way.
		final Contact contact = contacts.getContact(getSenderJid(), false);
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
		analytics.track("Profile Header Photo Tapped").withDefaults().send();
	}

	@Override
	public Observable<Boolean> isEnabled() {
		return Observable.b(true);
	}

	@Override
	public LayoutType getLayoutType() {
		return LayoutType.Attribution;
	}

	@Override
	public Observable<String> getBodyText() {
		return Observable.b(friendAttribute.getBody());
	}

	@Override
	public Observable<String> getContactId() {
		return observeContact().e(ContactIdMapper.get());
	}

	@Override
	public Observable<String> getContactName() {
		return observeContact().e(ContactNameMapper.get());
	}

	@Override
	public Observable<String> getFooterText() {
		return Observable.b((String) null);
	}

	@Override
	public Observable<Boolean> hasAttribution() {
		return Observable.b(true);
	}

	@Override
	public Observable<Boolean> isHighlighted() {
		return Observable.b(false);
	}

	@Override
	protected List<DialogBuilder.DialogOption> getDialogOptions() {
		return null;
	}

	@Override
	protected boolean isGroupedWith(Message message) {
		return false;
	}

	@Override
	public Observable<Boolean> isExpandable() {
		return Observable.b(false);
	}

	@Override
	public Observable<String> getSummary() {
		if (experiments.isInVariant("profile-bios", "show-profile-bios") || ConnectionUtils.isInterestsEnabled(experiments)) {
			// BioTextMapper turns a missing bio into an empty string, and EmptyStringSupplier
			// gives an empty string for anything that reaches it.
			return profileObservable.e(ProfileBioMapper.get()).e(BioTextMapper.get()).g(EmptyStringSupplier.get());
		}
		return Observable.b("");
	}

	@Override
	public void onBioSeeMoreTapped() {
		Contact contact = contacts.getContact(getSenderJid(), false);
		// A contact missing from the store counts as not in the roster.
		boolean isInRoster = contact != null && contact.isInRoster();
		analytics.track("chat_bioseemore_tapped").put("in_roster", isInRoster).withDefaults().send();
	}

	@Override
	public void onBodyTapped() {
	}

	@Override
	public Observable<Boolean> showsInterests() {
		return Observable.b(ConnectionUtils.isInterestsEnabled(experiments));
	}

	@Override
	public Observable<Boolean> showsBio() {
		return Observable.b(experiments.isInVariant("profile-bios", "show-profile-bios"));
	}

	@Override
	public Observable<Boolean> isContactFlagged() {
		return flagRepository.isFlagged(Jid.parse(getContactJid()));
	}

	@Override
	public Observable<Long> getTimestamps() {
		if (ConnectionUtils.isRegDateEnabled(experiments)) {
			// -1 stands for no registration date, and InterestsVisibilityCombiner treats any
			// negative value as hidden.
			return profileObservable.e(ProfileFieldMapper.get()).g(MinusOneSupplier.get());
		}
		return Observable.b((long) (-1));
	}

	@Override
	public Observable<Boolean> getFlagStates() {
		// Combines the registration date with the flag state; InterestsVisibilityCombiner holds
		// the rule.
		return Observable.a(getTimestamps(), isContactFlagged(), InterestsVisibilityCombiner.create(this));
	}
}
