package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binds message_bubble_audio: the frame that holds an audio message's content.
 */
public final class MessageBubbleAudioBinding extends MessageBubbleFrameBinding {

    private MessageBubbleAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static MessageBubbleAudioBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MessageBubbleAudioBinding(bindingComponent, checkRoot(view, "message_bubble_audio"));
    }
}
