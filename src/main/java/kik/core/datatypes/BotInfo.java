package kik.core.datatypes;

/**
 * The bot a content message is attributed to: the bot's jid, username and display name as the
 * content names them (each may be null), and the message.
 */
public class BotInfo {
    private final String jid;
    private final String username;
    private final String displayName;
    private final Message message;

    public BotInfo(String jid, String username, String displayName, Message message) {
        this.jid = jid;
        this.username = username;
        this.displayName = displayName;
        this.message = message;
    }

    public String getJid() {
        return jid;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Message getMessage() {
        return message;
    }

    /** The content names a bot. */
    public boolean isAttributed() {
        return jid != null && jid.length() > 0;
    }

    /** The bot sent the message itself, rather than someone sharing what the bot made. */
    public boolean isBot() {
        if (!isAttributed() || message == null || message.getSender() == null) {
            return false;
        }
        String sender = message.getSender();
        int slash = sender.indexOf('/');
        return jid.equals(slash < 0 ? sender : sender.substring(0, slash));
    }
}
