/*
 * Presents a GIF content message as a stream of Drawables: first a decoded preview image when
 * stored preview bytes exist, then the animated GIF fetched through GifLoader. It also exposes the
 * sponsored title and action strings from the message. Tapping the sponsored action opens the
 * sponsored URL, either as a bundle or as a message view, and sends a tracking event. attach must
 * run first so that gifService and mixpanel are injected before loadGif or the tap handler use
 * them.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.ContentItem;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.rx.PromiseAdapter;
import kik.core.util.ContentItemStore;

import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.vm.BundleViewModel;
import lynx.stock.chat.vm.MessageViewModel;
import lynx.stock.chat.vm.TextViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gifs.GifLoader;
import lynx.stock.gifs.GifMediaSupport;
import lynx.stock.gifs.api.GifResponseData;
import lynx.stock.gifs.view.AnimatedGifDrawable;
import lynx.stock.util.BitmapUtils;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;

public class GifMessageViewModel extends ContentMessageViewModel implements IGifMessageViewModel {
	@Inject
	protected GifLoader gifService;

	@Inject
	protected Mixpanel mixpanel;

	public static boolean isGifMessage(ContentMessage contentMessage) {
		// Requires both the GIF app id and a GIF that GifMediaSupport finds playable; the constant
		// is the receiver of equals, so a null app id gives false.
		return "com.fenterex.ext.gif".equals(contentMessage.getAppId()) && GifMediaSupport.isPlayableGif(contentMessage);
	}

	@Override
	public final void attach(CoreComponent component, ViewModelHost host) {
		super.attach(component, host);
		component.injectAbstractMessageViewModel(this);
	}

	public GifMessageViewModel(Message message, String selectedId, Observable<MessageList> messageList, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> dismissableObs) {
		// Passes a fixed Observable.just(false) in the argument position where
		// VideoMessageViewModel passes its selectableObs.
		super(message, selectedId, messageList, previousMessage, nextMessage, replyTo, Observable.just(false), dismissableObs);
	}

	@Override
	public final IMessageViewModel.LayoutType getLayoutType() {
		return IMessageViewModel.LayoutType.Gif;
	}

	/**
	 * Package-private so that GifDrawableSupplier can retry with other types; it takes the file
	 * URL for the given link type and passes the message id to the loader.
	 */
	Observable<AnimatedGifDrawable> loadGif(ContentMessage.ContentLinkFileType type, GifResponseData.MediaType mediaType) {
		String url = getContentMessage().getFileUrl(type);
		return PromiseAdapter.fromPromise(gifService.fetch(url, mediaType, getContentMessage().getId()));
	}

	@Override
	public final Observable<Drawable> getDrawable() {
		Observable previewDrawable;
		ContentItem previewItem = getContentMessage().getContentItem("preview");
		// Starts empty, so the concat below skips the preview when there is no preview item or no
		// stored bytes for it.
		previewDrawable = Observable.empty();

		if (previewItem != null) {
			byte[] previewData = ContentItemStore.getInstance().getBytes(previewItem);
			if (previewData != null) {
				// The bitmap is decoded right away, when getDrawable is called, not when the
				// stream is subscribed.
				previewDrawable = Observable.just(BitmapUtils.decode(previewData)).map(BitmapDrawableMapper.create(this));
			}
		}
		
		// Falls back to the smaller rendition if the preferred one fails, and to nothing if that fails too
		Observable residentObservable = loadGif(GifMediaSupport.preferredWebmType, GifMediaSupport.tinyWebmMediaType)
										.onErrorResumeNext(GifDrawableSupplier.create(this))
										.doOnNext(AnimationStarter.get())
										.cast(Drawable.class)
										.onErrorResumeNext(EmptyObservableSupplier.get());
		
		// concat subscribes to the GIF chain only after the preview completes, so the preview
		// comes first; AnimationStarter starts each drawable before it is emitted, and the last
		// onErrorResumeNext swallows any remaining error.
		return Observable.concat(previewDrawable,residentObservable);
	}

	@Override
	public final Observable<String> getSponsoredTitle() {
		return Observable.just(getContentMessage().getString("sponsored-title"));
	}

	@Override
	public Observable<Boolean> isHighlighted() {
		return Observable.just(Boolean.valueOf(false));
	}

	@Override
	public final Observable<String> getSponsoredAction() {
		return Observable.just(getContentMessage().getString("sponsored-action"));
	}

	@Override
	public final void onSponsoredActionTapped() {
		TextViewModel target;
		String urlText = getContentMessage().getString("sponsored-url");
		// With no sponsored URL nothing happens, and no tracking event is sent.
		if (!DisplayFormatUtil.isNullOrEmpty(urlText)) {
			// Bundle URIs open a BundleViewModel; any other URL opens a message view that carries
			// this content message, its extras and a dismissible setting chosen for that URL.
			if (com.fenterex.util.LinkUtils.isBundleUri(Uri.parse(urlText))) {
				target = new BundleViewModel(urlText);
			} else {
				target = MessageViewModel.MessageViewModelBuilder.of(urlText).setContentMessage(getContentMessage()).setExtras(getExtras()).setDismissible(isDismissible(urlText)).build();
			}
			getNavigator().navigateTo(target);
			// Sent after navigation, with the URL's domain and the current activity stack depth.
			mixpanel.track("Browser Screen Opened").put("Reason", "Sponsored GIF").put("URL", urlText).put("Domain", com.fenterex.cards.web.UrlUtils.getDomain(urlText)).put("Depth", KActivityLauncher.getStackDepth()).send();
		}
	}
}
