package com.zenlafen.stock.smileys;

/**
 * A smiley of the tray: the text code it stands for in a message, and the category whose variants
 * the alternate tray shows together.
 */
public interface Smiley
{
    String getId();

    String getText();

    String getCategory();
}
