/*
 * Read-only view of a user's identity, profile and relationship flags; the status text, emoji
 * status and profile picture may be null.
 */
package com.fenterex.core.domain.users.info;

import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.chat.profile.EmojiStatus;

public interface UserInfo {
    Jid getJid();

    String getUsername();

    String getDisplayName();

    @Nullable
    String getStatusText();

    @Nullable
    EmojiStatus getEmojiStatus();

    boolean isVerified();

    long getLastSeen();

    boolean isFriend();

    boolean isBlocked();

    @Nullable
    String getProfilePic();

    boolean isBot();
}
