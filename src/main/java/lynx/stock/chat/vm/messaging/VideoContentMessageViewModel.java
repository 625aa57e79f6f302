package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.storage.DiskStorage;

import javax.inject.Inject;

import kik.core.content.ContentStore;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.BooleanState;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.StreamSource;
import kik.core.messages.MessageStore;
import kik.core.storage.OneTimeUseFlagStore;
import kik.core.util.CoreUtil;

import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.videochat.VideoChatSession;

import rx.Observable;

/** The bubble of a video sent as content: a preview that plays the clip when tapped. */
public class VideoContentMessageViewModel extends ContentMessageViewModel {
    @Inject protected ContentStore contentStore;
    @Inject protected OneTimeUseFlagStore oneTimeUseFlagStore;
    @Inject protected StreamSource<Bitmap> streamSource;
    @Inject protected MessageStore messageStore;
    @Inject protected VideoChatSession videoSession;
    @Inject protected com.fenterex.core.domain.users.UserDirectory directory;
    @Inject protected DiskStorage diskStorage;
    @Inject protected CoreUtil util;
    @Inject protected ExperimentManager experimentConfig;
    @Inject protected BooleanState booleanState;

    /** True for a content message that carries a video. */
    public static boolean isVideo(ContentMessage message) {
        return message != null && message.isVideo();
    }

    public VideoContentMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected, Observable<Boolean> dismissable) {
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected, dismissable);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectVideoContentMessageViewModel(this);
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Video;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isMediaOnly() {
        return true;
    }

    @Override
    public boolean isAutoPlay() {
        return getContentMessage() != null && "true".equals(getContentMessage().getString("video-should-autoplay"));
    }
}
