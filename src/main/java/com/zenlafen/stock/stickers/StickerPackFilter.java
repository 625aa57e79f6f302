/*
 * A shared, stateless predicate that keeps packs which are non-null and visible; refreshPackLists
 * uses it to build the visible list.
 */
package com.zenlafen.stock.stickers;

import com.google.common.base.Predicate;

import kik.core.datatypes.StickerPack;

final class StickerPackFilter
        implements Predicate
{
    private static final StickerPackFilter instance = new StickerPackFilter();

    private StickerPackFilter() {}

    public static Predicate get()
    {
        return instance;
    }

    @Override
    public final boolean apply(Object object)
    {
        StickerPack pack = (StickerPack)object;
        return (pack != null) && (pack.isVisible());
    }
}
