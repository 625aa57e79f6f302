package lynx.stock.video;

import android.content.Intent;

import com.fenterex.di.CoreGraph;

import java.util.ArrayList;
import java.util.List;

import kik.core.AccountInfo;
import kik.core.AppComponent;
import kik.core.datatypes.Contact;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageList;
import kik.core.datatypes.UserJid;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.chat.activity.KActivityLauncher;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.videochat.VideoChatSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the media job tests share: the started app's graph, a signed-in account, and a chat screen
 * opened on one conversation as the chat list opens it; then the media that reached that conversation.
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
     * Signs "bob" in (unless an account is stored) as the login screen does, and opens the chat with
     * the given contact, a friend in the roster.
     */
    public static ChatScreen open(String jid) {
        Graph graph = CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class);
        if (!AccountInfo.isRegistered(graph.storage())) {
            new AccountInfo("bob@talk.example", "bob").save(graph.storage());
        }
        graph.session().setAccount(AccountInfo.from(graph.storage()));
        graph.roster().addContact(UserJid.parse(jid));
        Intent intent = KActivityLauncher.launch(new KikChatFragment.KikChatFragmentBundle().setJid(jid),
                RuntimeEnvironment.getApplication()).build();
        return new ChatScreen(graph, Robolectric.buildActivity(ChatActivity.class, intent).setup().get(), jid);
    }

    public KikChatFragment fragment() {
        return (KikChatFragment) activity.getFragment();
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
