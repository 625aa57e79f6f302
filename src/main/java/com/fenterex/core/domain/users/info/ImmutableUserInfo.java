/*
 * Value holder implementing UserInfo: three chained constructors fill fields that the getters
 * return unchanged, with no validation or copying. The nine-argument form sets the nine final
 * fields, the ten-argument form adds the profile picture, and the eleven-argument form adds the
 * bot flag, each delegating to the shorter one first. statusText, emojiStatus and profilePic may
 * be null.
 */
package com.fenterex.core.domain.users.info;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.chat.profile.EmojiStatus;

public final class ImmutableUserInfo implements UserInfo
{
    private final Jid jid;
    private final String username;
    private final String displayName;
    private final String statusText;
    private final EmojiStatus emojiStatus;
    private final boolean verified;
    private final long lastSeen;
    private final boolean friend;
    private final boolean blocked;
    /**
     * Not final because only the longer constructors set it; it stays null when the nine-argument
     * constructor is used.
     */
    private String profilePic;
    /**
     * Set only by the eleven-argument constructor; it defaults to false otherwise.
     */
    private boolean bot;

    /**
     * Values are stored as given; a null jid, username or displayName is kept as is, since nothing
     * here checks them.
     */
    public ImmutableUserInfo(Jid jid, String username, String displayName, @Nullable String statusText, @Nullable EmojiStatus emojiStatus, boolean verified, long lastSeen, boolean friend, boolean blocked) {
        this.jid = jid;
        this.username = username;
        this.displayName = displayName;
        this.statusText = statusText;
        this.emojiStatus = emojiStatus;
        this.verified = verified;
        this.lastSeen = lastSeen;
        this.friend = friend;
        this.blocked = blocked;
    }

    /** The same, with the address of the user's profile picture. */
    public ImmutableUserInfo(Jid jid, String username, String displayName, @Nullable String statusText, @Nullable EmojiStatus emojiStatus, boolean verified, long lastSeen, boolean friend, boolean blocked, @Nullable String profilePic) {
        this(jid, username, displayName, statusText, emojiStatus, verified, lastSeen, friend, blocked);
        // Assigned after this(...) returns, so the nine shared fields are already set.
        this.profilePic = profilePic;
    }

    /** The same, saying whether the user is a bot. */
    public ImmutableUserInfo(Jid jid, String username, String displayName, @Nullable String statusText, @Nullable EmojiStatus emojiStatus, boolean verified, long lastSeen, boolean friend, boolean blocked, @Nullable String profilePic, boolean bot) {
        this(jid, username, displayName, statusText, emojiStatus, verified, lastSeen, friend, blocked, profilePic);
        // Runs after the ten-argument constructor has stored profilePic, so every field is set on
        // return.
        this.bot = bot;
    }

    /**
     * Returns false for any object built without the eleven-argument constructor.
     */
    @Override
    public final boolean isBot()
    {
        return bot;
    }

    @Override
    @Nullable
    public final String getProfilePic()
    {
        return profilePic;
    }

    @Override
    public final Jid getJid()
    {
        return jid;
    }

    @Override
    public final String getUsername()
    {
        return username;
    }

    @Override
    public final String getDisplayName()
    {
        return displayName;
    }

    @Nullable
    @Override
    public final String getStatusText()
    {
        return statusText;
    }

    @Nullable
    @Override
    public final EmojiStatus getEmojiStatus()
    {
        return emojiStatus;
    }

    @Override
    public final boolean isVerified()
    {
        return verified;
    }

    @Override
    public final long getLastSeen()
    {
        return lastSeen;
    }

    @Override
    public final boolean isFriend()
    {
        return friend;
    }

    @Override
    public final boolean isBlocked()
    {
        return blocked;
    }
}
