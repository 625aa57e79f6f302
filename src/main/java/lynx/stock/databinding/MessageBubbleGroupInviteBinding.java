package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binds message_bubble_group_invite: the frame that holds a group invite message's content.
 */
public final class MessageBubbleGroupInviteBinding extends MessageBubbleFrameBinding {

    private MessageBubbleGroupInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static MessageBubbleGroupInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MessageBubbleGroupInviteBinding(bindingComponent, checkRoot(view, "message_bubble_group_invite"));
    }
}
