package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binds message_bubble_gif: the frame that holds a GIF message's content.
 */
public final class MessageBubbleGifBinding extends MessageBubbleFrameBinding {

    private MessageBubbleGifBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static MessageBubbleGifBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MessageBubbleGifBinding(bindingComponent, checkRoot(view, "message_bubble_gif"));
    }
}
