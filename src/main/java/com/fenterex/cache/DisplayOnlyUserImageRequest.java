package com.fenterex.cache;

import com.fenterex.core.domain.groups.model.GroupEntry;

/**
 * The picture of a group member shown in a group preview.
 */
public final class DisplayOnlyUserImageRequest
{
    private DisplayOnlyUserImageRequest()
    {
    }

    /**
     * A preview's member entry carries a name and id but no picture URL, so there is nothing to
     * load: null, which the avatar code draws as its placeholder.
     */
    public static KikImageRequest getDisplayOnlyUserImageRequest(GroupEntry member)
    {
        return null;
    }
}
