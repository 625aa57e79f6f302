/*
 * Binds the group invite bubble frame. Each binding pass shows the invite's group title in the
 * title view and makes a tap on the whole frame call the view model's onClick.
 */
package lynx.stock.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.GroupInviteMessageViewModel;

/**
 * Binds message_bubble_group_invite: the frame that holds a group invite message's content, who
 * sent the invite; a tap on it opens the invite's link.
 */
public final class MessageBubbleGroupInviteBinding extends MessageBubbleFrameBinding {

    public final TextView title;

    private MessageBubbleGroupInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.title = (TextView) root.findViewById(R.id.group_invite_title);
    }

    public static MessageBubbleGroupInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MessageBubbleGroupInviteBinding(bindingComponent, checkRoot(view, "message_bubble_group_invite"));
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Any other view model, including null, leaves the title and click handler as the last
        // matching pass set them.
        if (getViewModel() instanceof GroupInviteMessageViewModel) {
            GroupInviteMessageViewModel invite = (GroupInviteMessageViewModel) getViewModel();
            BindingAdapters.bindText(title, invite.getGroupTitle());
            // The listener goes on the frame container, not the title, so a tap anywhere in the
            // bubble reaches onClick.
            BindingAdapters.bindOnClick(container, invite::onClick);
        }
    }
}
