package com.fenterex.core.domain.users;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;

import rx.b_2;

public interface UserController
{

    /**
     * Checked exception, so callers must catch or declare it; the message is fixed.
     */
    class EmojiStatusForbiddenException extends Exception
    {
        public EmojiStatusForbiddenException()
        {
            super("User is forbidden from setting an emoji status");
        }
    }

    b_2 fetchUser(Jid jid);

    @Nonnull
    b_2 setEmojiStatus(@Nonnull Jid jid, @Nullable EmojiStatus status);

    b_2 sendFriendAttribute(Jid jid, FriendAttributeMessageAttachment attachment);
}
