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

    /** The drawable of a status (emoji_status_ and its key; unset has one too); 0 (no picture) for none or unknown. */
    public static int getResourceId(EmojiStatus status)
    {
        if (status == null || status.name == EmojiStatus.Name.UNKNOWN) {
            return 0;
        }
        try {
            return R.drawable.class.getField("emoji_status_" + status.name.key).getInt(null);
        }
        catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
