/*
 * Two chat album events, item selected and item deselected, each with a builder that
 * BuilderGenerator makes from the event's name and the Builder interface.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.AssetId;
import com.elrorel.kik.analytics.properties.misc.IsVideo;

public enum ChatAlbumEvents {
    CHATALBUM_ITEM_SELECT("chatalbum_item_select"),
    CHATALBUM_ITEM_DESELECT("chatalbum_item_deselect"),
    ;

    private final String mEventName;

    private ChatAlbumEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Adds IsVideo and AssetId setters to the group builder; each is required by the
     * PropertySetter default.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(IsVideo.class)
        T isVideo(boolean isVideo);

        @PropertySetter(AssetId.class)
        T assetId(String assetId);
    }
}
