package com.fenterex.cards.usermedia;

/**
 * One item of the user's media, shown as a thumbnail in a UserMediaImageThumbNailList; the strip
 * keys its thumbnails by the item.
 */
public class UserMediaItem
{
}
