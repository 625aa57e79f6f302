package com.fenterex.cache;

import kik.core.chat.profile.EmojiStatus;

import lynx.stock.R;

/**
 * The picture of an emoji status.
 */
public final class EmojiStatusImages
{
    private EmojiStatusImages()
    {
    }

    /** The drawable of a set status; 0 (no picture) for none, unset or unknown. */
    public static int getResourceId(EmojiStatus status)
    {
        if (status == null || !status.isSet() || status.name == EmojiStatus.Name.UNKNOWN) {
            return 0;
        }
        return R.drawable.emoji_status;
    }
}
