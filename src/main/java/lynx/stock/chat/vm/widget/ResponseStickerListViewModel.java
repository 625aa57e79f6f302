/*
 * On attach it injects its stores, looks up the conversation's contact and the stored set of
 * chatted-with ids, logs a shown event when opened from a sticker response with the feature on,
 * and takes its stickers from the injected provider. A send first refreshes or updates each
 * recipient's contact, combines those promises, and sends once the combined promise reports done.
 * Content messages reach the media tray once one is set.
 */
package lynx.stock.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.PackSticker;
import kik.core.datatypes.Group;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.ItemListProvider;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.util.TimeUtils;
import lynx.stock.chat.presentation.MediaTrayPresenter;
import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.internal.platform.PlatformHelper;
import lynx.stock.widget.PlaybackPositionSource;

// Carousel of response stickers offered in a conversation.
public final class ResponseStickerListViewModel extends BaseStickerCarouselViewModel implements CarouselViewModel {
	/**
	 * The field is static, so every instance shares this one holder and the playback position
	 * carries over between carousels.
	 */
	private static final PlaybackPositionSource positionHolder = new PlaybackPositionSource() {
		private long playbackPosition = 0;
		@Override
		public long getPlaybackPosition() {
			return playbackPosition;
		}

		@Override
		public void setPlaybackPosition(long position) {
			playbackPosition = position; 
		} 
	};

	@Inject
	ExperimentManager abTest;
	@Inject
	IConversation conversation;
	@Inject
	RosterStore userStore;
	@Inject
	LocalStorage preferences;
	@Inject
	ItemListProvider stickerResponseSource;
	@Inject
	Mixpanel mixpanel;

	private final String conversationId;
	private final boolean fromStickerResponse;

	private List<PackSticker> responseStickers = new ArrayList<PackSticker>();
	private Set<String> chattedWithIds = new HashSet<String>();

	MediaTrayPresenter mediaTray;
	private Contact contact;

	@Override
	protected IdentifiedViewModel createItem(int index) { //called by base class
		return new ResponseStickerItemViewModel(responseStickers.get(index), this, 70);
	}

	public ResponseStickerListViewModel(String conversationId, boolean fromStickerResponse) {
		super(positionHolder);
		this.conversationId = conversationId;
		this.fromStickerResponse = fromStickerResponse;
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		// Injection must come before super.attach and before the lookups below, which read the
		// injected stores.
		component.injectResponseStickerListViewModel(this);
		super.attach(component, host);

		contact = this.userStore.getContactOrNull(this.conversationId, true);
		// This replaces the empty set built at construction with the stored one.
		chattedWithIds = this.preferences.getStringSet("kik.chat.fragment.contacts.chatted.with");

		// The experiment check also needs the non-null, non-group contact loaded just above.
		if ((fromStickerResponse) && (isStickerResponseEnabled())) {
			mixpanel.track("Sticker Response Shown")
			.put("Convo id", conversationId)
			.prepare().send();
		}

		// Until attach runs the list is empty, so getCount returns 0.
		this.responseStickers = stickerResponseSource.getItems();
	}


	@Override
	public final int getCount() {
		return responseStickers.size();
	}

	@Override
	protected String getItemKey(int position) {
		return this.responseStickers.get(position).getId();
	}

	@Override
	public void onStickerSent(PackSticker sticker) {
		// indexOf gives -1 when the sticker is not in the list, and that value is logged as the
		// position.
		int stickerIndex = this.responseStickers.indexOf(sticker);
		mixpanel.track("Response Sticker Sent")
				.put("Sticker id", sticker.getId())
				.put("Convo id", conversationId)
				.put("Position", stickerIndex)
				.prepare()
				.send();
	}

	@Override
	public PlatformHelper.StickerSource getStickerSource() {
		return PlatformHelper.StickerSource.Intro;
	}

	@Override
	public void setMediaTrayPresenter(MediaTrayPresenter mediaTray) {
		this.mediaTray = mediaTray;
		setContentMessageListener(ContentMessageForwarder.create(this));
	}

	/**
	 * Lets the done callback below reach the base class send rather than this override.
	 */
	private void superSend(PackSticker sticker) {
		super.sendSticker(sticker);
	}

	@Override
	public void sendSticker(final PackSticker sticker) {

		// With no contact found at attach, nothing is sent and nothing is recorded.
		if (contact != null) {
			ArrayList<String> recipients = new ArrayList<String>();
			MessageList messages = conversation.getConversation(this.conversationId);
			FriendAttributeMessageAttachment attachment = null;

			// A group sends to every member with a group add-all friend attribute; a one-to-one
			// chat reuses the conversation's latest friend attribute, if there is one.
			if(contact.isGroup()){
				recipients.addAll(((Group)contact).getMembers());
				attachment = new FriendAttributeMessageAttachment("group-add-all", null,null, null, contact.getIdentifier(), false, "", TimeUtils.currentTime(), false);
			}
			else{
				recipients.add(conversationId);
				Message gaFriend = messages.getLatestFriendAttribute(true);
				if(gaFriend != null){
					attachment = MessageAttachment.getAttachment(gaFriend, FriendAttributeMessageAttachment.class);
				}
			}

			Promise fetchPromise = Promise.create(EmptyPromiseCallback.getInstance());

			// Recipients missing from the store are skipped; otherwise each gets the attribute
			// added or its contact fetched, and that promise is combined with the running one.
			for(String recipient : recipients){
				Contact recipientContact = userStore.getContactOrNull(recipient, true);
				if(recipientContact != null){
					if(attachment != null){
						fetchPromise = Promises.combine(userStore.addFriendAttribute(attachment, UserJid.parse(recipientContact.getIdentifier())), fetchPromise);
					}
					else{
						fetchPromise = Promises.combine(userStore.fetchContact(UserJid.parse(recipientContact.getIdentifier())), fetchPromise);
					}
				}
			}

			// The send waits for the combined promise's done callback instead of running here.
			fetchPromise.addListener(new PromiseCallback() {

				@Override
				public void done() {
					superSend(sticker);
				}
			});

			// The contact joins the chatted-with set without waiting for the send callback, and
			// the whole set is written back.
			chattedWithIds.add(contact.getIdentifier());
			preferences.putStringSet("kik.chat.fragment.contacts.chatted.with", chattedWithIds);
		} 
	}

	@Override
	public boolean isStickerResponseEnabled() {
		// Needs a non-group contact and either of two experiments set to show.
		return contact != null && !contact.isGroup() && ((abTest.isExperimentEnabled("respond-sticker", "show")) || (abTest.isExperimentEnabled("respond_sticker_shuffle", "show")));
	}
}
