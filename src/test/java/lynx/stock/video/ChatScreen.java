package lynx.stock.video;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.di.CoreGraph;

import java.util.ArrayList;
import java.util.List;

import kik.core.AppComponent;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.videochat.VideoChatSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the media job tests share: the started app's graph, an account signed in through the log-in
 * screen, and a chat screen opened on one conversation as the chat list opens it; its taps and media tray pages; then the media
 * that reached that conversation.
 */
public final class ChatScreen {

    /** What the media tests take from the app's graph. */
    public interface Graph {
        IConversation conversations();

        LocalStorage storage();

        RosterStore roster();

        VideoChatSession videoChat();

        AppComponent session();
    }

    public final Graph graph;
    public final ChatActivity activity;
    public final String jid;

    private ChatScreen(Graph graph, ChatActivity activity, String jid) {
        this.graph = graph;
        this.activity = activity;
        this.jid = jid;
    }

    /**
     * Makes the accounts "bob" and username on the server as other devices would (password "pw"),
     * signs the app in as bob through its log-in screen, finds username there and opens the chat.
     */
    public static ChatScreen open(MessagingServer server, String username) throws Exception {
        for (String name : new String[] {"bob", username}) {
            if (!Screens.canLogIn(server, name, "pw")) {
                Screens.account(server, name, "pw");
            }
        }
        return of(Screens.openChat(Screens.logIn("bob", "pw"), username));
    }

    /** The chat screen that the app opened. */
    public static ChatScreen of(KikChatFragment chat) {
        Graph graph = CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class);
        return new ChatScreen(graph, (ChatActivity) chat.getActivity(), ((KikChatFragment.KikChatFragmentBundle) new KikChatFragment.KikChatFragmentBundle().setBundle(chat.getArguments())).getJid());
    }

    public KikChatFragment fragment() {
        return (KikChatFragment) activity.getFragment();
    }

    /** Taps the chat screen's view with this id (a tray button), then runs what it posted. */
    public void tap(int id) {
        fragment().getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The binding of the media tray page open in the chat (R.id.tray), or null. */
    public <T extends ViewDataBinding> T trayPage() {
        ViewGroup tray = fragment().getView().findViewById(R.id.tray);
        return tray.getChildCount() == 0 ? null : DataBindingUtil.<T>getBinding(tray.getChildAt(0));
    }

    /** The binding of the row a list shows at this position (scrolled to, as the user would). */
    public static <T extends ViewDataBinding> T row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] shown = {null};
        if (!Screens.waitFor(() -> (shown[0] = list.findViewHolderForAdapterPosition(position)) != null && shown[0].itemView.isShown())) {
            throw new AssertionError("the list shows no row " + position);
        }
        return DataBindingUtil.getBinding(shown[0].itemView);
    }

    /** The first view of this type in view's tree (for the tray views the layouts give no id), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The person the chat is with, as the roster holds them. */
    public Contact contact() {
        return graph.roster().getContactOrNull(jid, false);
    }

    /** The content of the messages the user put in this conversation, oldest first. */
    public List<ContentMessage> sentContent() {
        List<ContentMessage> sent = new ArrayList<>();
        MessageList conversation = graph.conversations().findConversation(jid);
        if (conversation != null) {
            for (Message message : new ArrayList<>(conversation.getMessages())) {
                ContentMessage content = MessageAttachment.getAttachment(message, ContentMessage.class);
                if (!message.isIncoming() && content != null) {
                    sent.add(content);
                }
            }
        }
        return sent;
    }
}
