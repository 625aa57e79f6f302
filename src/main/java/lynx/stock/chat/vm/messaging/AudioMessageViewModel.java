/*
 * Audio-message view model built on ContentMessageViewModel that gives an audio host the message
 * file, a download trigger, progress values and the duration. visibilitySubject serves as the
 * download flag: attach sets it true once the upload state reaches Complete, and detach and
 * resetLoading set it false. Swipe, placeholder and inline display are all turned off, and the
 * layout type is Audio.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import java.io.File;

import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.R;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class AudioMessageViewModel extends ContentMessageViewModel implements AudioMessageHost {
	public AudioMessageViewModel(Message message, String sender, Observable<MessageList> messages, Observable<Message> preceding,
						  Observable<Message> following, Observable<IMessageViewModel> next, Observable<Boolean> selected, Observable<Boolean> toggled) {
		super(message, sender, messages, preceding, following, next, selected, toggled);
	}

	public static boolean isAudioMessage(ContentMessage message) {
		return message.isAudio();
	}

	@Override
	public final void attach(CoreComponent component, ViewModelHost host) {
		// The base attach runs first, then injection, then loadFile, so the file load starts only
		// after this instance's fields are injected.
		super.attach(component, host);

		component.injectAudioMessageViewModel(this);
		loadFile();

		// Only the Complete state emits. Other upload states leave the download flag unchanged.
		// The subscription is kept in the base class's subscription set.
		getSubscriptions().add(uploadStateObservable().subscribe(state -> {
			if (state == IContentMessageViewModel.ItemUploadState.Complete) {
				visibilitySubject.onNext(true);
			}
		}));
	}

	@Override
	public final void detach() {
		super.detach();

		visibilitySubject.onNext(false);
	}

	@Override
	final void prepare() {
		// no-op
	}

	@Override
	final void onError(Throwable error) {
		if (isAttached()) {
			// Errors that arrive after detach are dropped and nothing is shown.
			getNavigator().showError(resources.getString(R.string.failed_to_load_message));
		}
	}

	@Override
	final boolean isInline() {
		return false;
	}

	@Override
	protected final boolean isSwipeEnabled() {
		return false;
	}

	@Override
	protected final boolean isPlaceholderEnabled() {
		return false;
	}

	@Override
	public final IMessageViewModel.LayoutType getLayoutType() {
		return IMessageViewModel.LayoutType.Audio;
	}

	@Override
	public final Observable<File> getFile() {
		return fileSubject();
	}

	@Override
	public final Observable<Boolean> shouldDownload() {
		return visibilitySubject;
	}

	@Override
	public final Observable<Integer> getProgressUpdates() {
		// Without progress, the observable emits one fixed value: the blue chat bubble colour
		// resource id, not a percentage.
		return hasProgress() ? progressObservable() : Observable.just(ChatBubbleManager.ChatBubbleColours.BLUE.getColourResource());
	}

	@Override
	public final void resetLoading() {
		visibilitySubject.onNext(false);
	}

	@Override
	public final void onDetach() {
		// no-op
	}

	@Override
	public final Observable<Boolean> getEmptyFlag() {
		return Observable.just(false);
	}

	@Override
	public final int getDurationSeconds() {
		// Returns 0 when the content message or its duration string is missing. For example, "12"
		// gives 12, and a non-numeric string makes parseInt throw NumberFormatException.
		if (getContentMessage() != null && getContentMessage().getString("duration") != null) {
			return Integer.parseInt(getContentMessage().getString("duration"));
		}

		return 0;
	}

}
