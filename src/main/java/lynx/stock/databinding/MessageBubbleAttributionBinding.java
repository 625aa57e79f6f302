/*
 * Binds the root of message_bubble_attribution to the shared bubble frame binding, adding no views
 * of its own.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binds message_bubble_attribution: the frame that holds an attribution message's content.
 */
public final class MessageBubbleAttributionBinding extends MessageBubbleFrameBinding {

    private MessageBubbleAttributionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static MessageBubbleAttributionBinding bind(View view, DataBindingComponent bindingComponent) {
        // checkRoot throws before construction when the view's tag doesn't name this layout's
        // root.
        return new MessageBubbleAttributionBinding(bindingComponent, checkRoot(view, "message_bubble_attribution"));
    }
}
