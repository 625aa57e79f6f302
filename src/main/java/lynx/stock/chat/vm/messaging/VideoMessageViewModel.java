package lynx.stock.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import java.io.File;

import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.stock.HeadphoneUnpluggedReceiver;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.sdkutils.VideoSessionListener;

import rx.Observable;
import rx.internal.operators.OperatorReplay;

/**
 * Base for video rows: resolves the video file on attach and listens for headphone unplug events
 * between attach and detach.
 */
public abstract class VideoMessageViewModel extends ContentMessageViewModel implements VideoSessionListener {
	private Observable<File> videoFile;
	protected rx.subjects.BehaviorSubject<Boolean> visibilitySubject;
	private rx.g subscriptionGroup;
	protected HeadphoneUnpluggedReceiver headphoneReceiver;

	public VideoMessageViewModel(Message message, String selectedId, Observable<MessageList> messageList,
								Observable<Message> previousMessage, Observable<Message> nextMessage,
								Observable<IMessageViewModel> replyTo, Observable<Boolean> selectableObs,
								Observable<Boolean> dismissableObs) {
		super(message, selectedId, messageList, previousMessage, nextMessage, replyTo, selectableObs, dismissableObs);

		// Starts as not visible, and new subscribers get false until another value is pushed.
		this.visibilitySubject = rx.subjects.BehaviorSubject.create(false);
		this.subscriptionGroup = rx.e.a_2.e();
		this.headphoneReceiver = HeadphoneUnpluggedReceiver.getInstance();
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		super.attach(component, host);

		final ContentMessage message = getContentMessage();
		final ContentMessage contentMessage = getContentMessage();
		String previewFileId = contentMessage.getContentUrl();
		// Downloads only for local messages or ones with a content URL; otherwise the file is a
		// single null.
		boolean shouldDownload = contentMessage.isLocal() || previewFileId != null;

		if (!shouldDownload) {
			videoFile = Observable.b((File)null);
		} else {
			// Replays the last loaded file to later subscribers, so one load is shared instead of
			// being repeated for each.
			final Observable videoFileObservable = OperatorReplay.a(Observable.a(InsertMessageAction.create(this, message)), 1)
					.b().a(VideoFileLoadedAction.create(this)).b(subscriptionGroup);

			// Follows shouldDownload and switches to the shared load whenever downloading is
			// allowed.
			videoFile = shouldDownload()
					.d(VideoFileSwitchMapper.create(videoFileObservable))
					.h(NonNullFileFilter.get());
		}

		headphoneReceiver.addListener(this);
	}

	@Override
	public void detach() {
		super.detach();

		headphoneReceiver.removeListener(this);

		// Nulled here, so this view model must not be attached again after detach.
		headphoneReceiver = null;
	}

	abstract void onError(Throwable error);

	abstract Observable<Boolean> shouldDownload();

	public final Observable<File> getVideoFile() {
		return videoFile;
	}

	abstract void prepare();

	abstract boolean isInline();

	// Emits the cached video file, or downloads it and emits the result (null on failure)
	static void access$5900(final VideoMessageViewModel viewModel, ContentMessage message, final rx.Subscriber subscriber) {
		File file = viewModel.contentManager.getCachedFile(message.getId());
		if (file != null) {
			subscriber.a(file);
		} else {
			if (message.getContentUrl() == null) {
				subscriber.a((Object) null);
			}
			Promise<File> promise;
			// Inline playback uses the two-argument download; otherwise a null second argument is
			// passed.
			if (viewModel.isInline()) {
				promise = viewModel.contentManager.downloadVideo(message, viewModel.analytics);
			} else {
				promise = viewModel.contentManager.downloadVideo(message, null, viewModel.analytics);
			}
			if (promise != null) {
				promise.add(new PromiseListener() {
					@Override
					public void failed(Throwable error) {
						viewModel.onError(error);
						if (viewModel.analytics != null) {
							String id = viewModel.getContentMessage().getId();
							// Analytics gets an empty ID in place of a null one.
							String reportedId = id == null ? "" : id;
							viewModel.analytics.track("Video Download Failed Alert").put("Is Inline", true).put("ID", reportedId).withDefaults().send();
						}
						// A failed download also reaches the subscriber, as null.
						subscriber.a((Object) null);
					}

					@Override
					public void succeeded(Object result) {
						File downloaded = (File) result;
						subscriber.a(downloaded);
					}
				});
			} else {
				// No promise means no download, so null is emitted just as for a failure.
				subscriber.a((Object) null);
			}
		}
	}

	static Observable access$7600(Observable videoFileObservable, Boolean download) {
		// False gives a single null in place of the shared load.
		return !download.booleanValue() ? Observable.b((Object) null) : videoFileObservable;
	}

	static Boolean access$8000(File file) {
		// Null marks a missing or failed download.
		return file != null;
	}
}
