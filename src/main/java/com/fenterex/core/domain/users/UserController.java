/*
 * Declares operations on users addressed by Jid, each returning an RxJava Completable;
 * setEmojiStatus alone is annotated to never return null and to accept a null status.
 */
package com.fenterex.core.domain.users;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;

import rx.Completable;

public interface UserController
{

    /**
     * Checked exception that always carries one fixed message about emoji status.
     */
    class EmojiStatusForbiddenException extends Exception
    {
        public EmojiStatusForbiddenException()
        {
            super("User is forbidden from setting an emoji status");
        }
    }

    Completable fetchUser(Jid jid);

    @Nonnull
    Completable setEmojiStatus(@Nonnull Jid jid, @Nullable EmojiStatus status);

    Completable sendFriendAttribute(Jid jid, FriendAttributeMessageAttachment attachment);

    Completable unblock(Jid jid);
}
