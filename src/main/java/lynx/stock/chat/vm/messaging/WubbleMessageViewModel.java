/*
 * Serves as an abstract base for a bot-attributed content bubble that always reports the web
 * layout. The constructor hands its arguments unchanged to BotAttributionMessageViewModel. The
 * class adds no behaviour beyond that and a set of injected services held as protected fields for
 * subclasses.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.storage.StorageManager;

import javax.inject.Inject;

import kik.core.content.ContentManager;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.storage.OneTimeUseFlagStore;

import rx.Observable;

/**
 * A bot's content bubble drawn as a wubble, with the services WubbleMessageViewModel_MembersInjector
 * fills in under its own names.
 */
public abstract class WubbleMessageViewModel extends BotAttributionMessageViewModel {
    /**
     * None of these fields is set by the constructor, so they are null until member injection
     * fills them. Subclasses should not read them before that.
     */
    @Inject protected MetricsReporter metricsReporter;
    @Inject protected RosterStore rosterStore;
    @Inject protected GroupStore groupStore;
    @Inject protected LocalStorage localStorage;
    @Inject protected ContentManager contentManager;
    @Inject protected TimestampSource timestampSource;
    @Inject protected ExperimentManager experimentManager;
    @Inject protected OneTimeUseFlagStore oneTimeUseFlagStore;
    @Inject protected StreamSource<Bitmap> bitmapLoader;
    @Inject protected KikVolleyImageLoader imageCache;
    @Inject protected UserDirectory userDirectory;
    @Inject protected ExperimentManager featureFlags;
    @Inject protected StorageManager storage;

    /**
     * The message list observable is passed through as the base's chat stream.
     */
    protected WubbleMessageViewModel(Message message, String chatId, Observable<MessageList> messageList, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected) {
        super(message, chatId, messageList, previousMessage, nextMessage, replyTo, selected);
    }

    /**
     * All subclasses share this layout unless they override it.
     */
    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Web;
    }
}
