package lynx.stock.widget;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.di.CoreGraph;

import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.messaging.MessageListViewModel2;
import lynx.stock.databinding.IncomingMessageBubbleBinding;
import lynx.stock.databinding.OutgoingMessageBubbleBinding;
import lynx.stock.databinding.TextMessageBubbleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 11, the message list: a chat's stored messages, through the chat's list model over the app's
 * conversation store, show in the message list as bubbles on their own side with their text.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /** The app graph's conversation store. */
    interface Chats {
        IConversation conversations();
    }

    /** The text view of a bubble's text content: the root of its TextMessageBubbleBinding. */
    private static MessageTextView textOf(View view) {
        if (DataBindingUtil.getBinding(view) instanceof TextMessageBubbleBinding) {
            return (MessageTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MessageTextView found = textOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aChatsMessagesShowAsBubblesOnTheirSideWithTheirText() {
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        IConversation chats = CoreGraph.over(app.getCoreComponent(), Chats.class).conversations();
        String bob = "bob_x@talk.example";
        chats.addMessage(Message.createIncoming("m1", bob, "hi *there*", 1000L));
        chats.addMessage(new Message("m2", bob, false, "hello", 2000L, 400, false, 0));

        MessageListViewModel2 list = new MessageListViewModel2(bob);
        list.attach(app.getCoreComponent(), new ListDataSource(app));
        MessageRecyclerView view = new MessageRecyclerView(app);
        MessageRecyclerView.setModel(view, list);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        ShadowLooper.idleMainLooper();

        assertEquals(2, view.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = view.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = view.findViewHolderForAdapterPosition(1);
        assertEquals(IncomingMessageBubbleBinding.class, DataBindingUtil.getBinding(first.itemView).getClass());
        assertEquals(OutgoingMessageBubbleBinding.class, DataBindingUtil.getBinding(second.itemView).getClass());
        MessageTextView text = textOf(first.itemView);
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("hi there", text.getText().toString());
        list.detach();
    }
}
