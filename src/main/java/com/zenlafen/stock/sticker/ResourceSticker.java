package com.zenlafen.stock.sticker;

/**
 * A sticker bundled with the app: its picture is a drawable resource rather than a download.
 */
public class ResourceSticker extends Sticker
{
    private final int resourceId;

    public ResourceSticker(String id, String text, String title, String category, int resourceId, int state)
    {
        super(id, text, title, category, null, state);
        this.resourceId = resourceId;
    }

    public final int getResourceId()
    {
        return resourceId;
    }

    @Override
    public ResourceSticker withState(int newState)
    {
        return new ResourceSticker(getId(), getText(), getTitle(), getCategory(), resourceId, newState);
    }
}
