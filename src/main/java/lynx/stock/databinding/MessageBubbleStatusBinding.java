/*
 * Binds the root of message_bubble_status to the shared bubble frame, adding nothing beyond its
 * view model slot and the root tag check.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binds message_bubble_status: the frame that holds a status message's content.
 */
public final class MessageBubbleStatusBinding extends MessageBubbleFrameBinding {

    private MessageBubbleStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static MessageBubbleStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view isn't tagged as the message_bubble_status root.
        return new MessageBubbleStatusBinding(bindingComponent, checkRoot(view, "message_bubble_status"));
    }
}
