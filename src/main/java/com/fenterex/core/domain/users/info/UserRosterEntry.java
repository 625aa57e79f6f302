/*
 * Exposes a roster entry's emoji status, which may be null.
 */
package com.fenterex.core.domain.users.info;

import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;

public interface UserRosterEntry
{
    @Nullable
    EmojiStatus getEmojiStatus();
}
