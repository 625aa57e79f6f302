package com.fenterex.util;

import com.fenterex.messagepath.model.Keyboards;

/**
 * What kind of suggested response an item carries.
 */
public final class SuggestedResponseUtils
{
    private SuggestedResponseUtils()
    {
    }

    public static boolean isTextItem(Keyboards.SuggestedResponseItem item)
    {
        return item != null && item.hasTextResponse();
    }

    public static boolean hasFriendPickerResponse(Keyboards.SuggestedResponseItem item)
    {
        return item != null && item.hasFriendPickerResponse();
    }

    /** True when the item is a picture response with a URL to load. */
    public static boolean hasPictureUrl(Keyboards.SuggestedResponseItem item)
    {
        return item != null && item.hasPictureResponse() && !item.getPictureResponse().getUrl().isEmpty();
    }
}
