package com.zenlafen.stock.sticker;

import com.zenlafen.stock.smileys.Smiley;

/**
 * One item of the smiley tray. Its picture is loaded from its resource URL; see ResourceSticker
 * for the bundled ones. The state tells whether the user has installed it (picked it once).
 */
public class Sticker implements Smiley
{
    public static final int STATE_AVAILABLE = 0;
    public static final int STATE_INSTALLED = 1;

    private final String id;
    private final String text;
    private final String title;
    private final String category;
    private final String resourceUrl;
    private final int state;

    public Sticker(String id, String text, String title, String category, String resourceUrl, int state)
    {
        this.id = id;
        this.text = text;
        this.title = title;
        this.category = category;
        this.resourceUrl = resourceUrl;
        this.state = state;
    }

    @Override
    public final String getId()
    {
        return id;
    }

    @Override
    public final String getText()
    {
        return text;
    }

    public final String getTitle()
    {
        return title;
    }

    @Override
    public final String getCategory()
    {
        return category;
    }

    public final String getResourceUrl()
    {
        return resourceUrl;
    }

    public final int getState()
    {
        return state;
    }

    /** The same sticker in another state. */
    public Sticker withState(int newState)
    {
        return new Sticker(id, text, title, category, resourceUrl, newState);
    }
}
