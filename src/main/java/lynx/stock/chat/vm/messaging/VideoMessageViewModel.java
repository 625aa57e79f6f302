/*
 * Builds, on attach, a stream of the message's video file: the cached file when there is one,
 * otherwise the result of a download, exposed through getVideoFile. Subclasses decide through
 * shouldDownload whether the download stream is used, through isInline which download call is
 * made, and through onError how failures are handled. It registers with the shared headphone
 * receiver on attach and removes itself on detach. getVideoFile returns null until attach has run.
 */
package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;

import java.io.File;

import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.HeadphoneUnpluggedReceiver;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.sdkutils.VideoSessionListener;

import rx.Observable;

public abstract class VideoMessageViewModel extends ContentMessageViewModel implements VideoSessionListener {
	private Observable<File> videoFile;
	protected rx.subjects.BehaviorSubject<Boolean> visibilitySubject;
	private rx.Scheduler subscriptionGroup;
	protected HeadphoneUnpluggedReceiver headphoneReceiver;

	public VideoMessageViewModel(Message message, String selectedId, Observable<MessageList> messageList,
								Observable<Message> previousMessage, Observable<Message> nextMessage,
								Observable<IMessageViewModel> replyTo, Observable<Boolean> selectableObs,
								Observable<Boolean> dismissableObs) {
		super(message, selectedId, messageList, previousMessage, nextMessage, replyTo, selectableObs, dismissableObs);

		// Starts with false, so each new subscriber gets a value at once.
		this.visibilitySubject = rx.subjects.BehaviorSubject.create(false);
		// The file stream is subscribed on the io scheduler, so the cache lookup and the download
		// setup run off the caller's thread.
		this.subscriptionGroup = rx.schedulers.Schedulers.io();
		this.headphoneReceiver = HeadphoneUnpluggedReceiver.getInstance();
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		super.attach(component, host);

		final ContentMessage message = getContentMessage();
		final ContentMessage contentMessage = getContentMessage();
		String previewFileId = contentMessage.getContentUrl();
		// Only local messages, or messages with a content URL, take the download path; any other
		// message gets a stream of a single null.
		boolean shouldDownload = contentMessage.isLocal() || previewFileId != null;

		if (!shouldDownload) {
			videoFile = Observable.just((File)null);
		} else {
			// replay(1).autoConnect() runs the load once, on the first subscription, and replays
			// the file to later subscribers; doOnNext comes after autoConnect, so it runs for
			// every subscriber.
			final Observable videoFileObservable = Observable.create(InsertMessageAction.create(this, message)).replay(1)
					.autoConnect().doOnNext(VideoFileLoadedAction.create(this)).subscribeOn(subscriptionGroup);

			// Each shouldDownload emission is flatMapped to an inner stream, so repeated emissions
			// resubscribe to the shared replayed stream without loading again.
			videoFile = shouldDownload()
					.flatMap(VideoFileSwitchMapper.create(videoFileObservable))
					.filter(NonNullFileFilter.get());
		}

		headphoneReceiver.addListener(this);
	}

	@Override
	public void detach() {
		super.detach();

		headphoneReceiver.removeListener(this);

		// Cleared after removal, so this view model must not be detached again, or attached again,
		// after detach.
		headphoneReceiver = null;
	}

	abstract void onError(Throwable error);

	/**
	 * Feeds attach's flatMap; each emission chooses between the shared file stream and a null.
	 */
	abstract Observable<Boolean> shouldDownload();

	public final Observable<File> getVideoFile() {
		return videoFile;
	}

	abstract void prepare();

	abstract boolean isInline();

	// Emits the cached video file, or downloads it and emits the result (null on failure)
	static void loadVideoFile(final VideoMessageViewModel viewModel, ContentMessage message, final rx.Subscriber subscriber) {
		// A cached file is used first; without one, a message with no content URL yields null at
		// once.
		File file = viewModel.contentManager.getCachedFile(message.getId());
		if (file != null) {
			subscriber.onNext(file);
		} else {
			if (message.getContentUrl() == null) {
				subscriber.onNext((Object) null);
				return;
			}
			Promise<File> promise;
			if (viewModel.isInline()) {
				promise = viewModel.contentManager.downloadVideo(message, viewModel.mixpanel);
			} else {
				promise = viewModel.contentManager.downloadVideo(message, null, viewModel.mixpanel);
			}
			// A null promise also yields null, so each path emits exactly one item and never calls
			// onError or onCompleted.
			if (promise != null) {
				promise.addListener(new PromiseCallback<File>() {
					@Override
					public void failed(Throwable error) {
						// A failure is passed to the subclass and tracked, then turned into a null
						// item instead of an error, so the file stream does not fail.
						viewModel.onError(error);
						if (viewModel.mixpanel != null) {
							String id = viewModel.getContentMessage().getId();
							String reportedId = id == null ? "" : id;
							viewModel.mixpanel.track("Video Download Failed Alert").put("Is Inline", true).put("ID", reportedId).includeDefaults().send();
						}
						subscriber.onNext((Object) null);
					}

					@Override
					public void succeeded(File result) {
						subscriber.onNext(result);
					}
				});
			} else {
				subscriber.onNext((Object) null);
			}
		}
	}

	/**
	 * Returns the shared stream when download is true and a single null otherwise; the Boolean is
	 * unboxed, so a null argument throws.
	 */
	static Observable videoFileIfDownload(Observable videoFileObservable, Boolean download) {
		return !download.booleanValue() ? Observable.just((Object) null) : videoFileObservable;
	}

	static Boolean isFilePresent(File file) {
		return file != null;
	}
}
