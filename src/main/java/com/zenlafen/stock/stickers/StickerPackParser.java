package com.zenlafen.stock.stickers;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.PackSticker;
import kik.core.datatypes.StickerPack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a sticker pack as the sticker backend sends it:
 * {"id", "name", "title", "thumbnail", "url", "stickers": [{"id", "url", "preview_url"}]}.
 * Missing fields read as null; a sticker without an id is skipped.
 */
final class StickerPackParser
{
    private StickerPackParser()
    {
    }

    private static String text(JSONObject json, String key)
    {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    static StickerPack parse(JSONObject json)
    {
        String packId = text(json, "id");
        List<PackSticker> items = new ArrayList<>();
        JSONArray stickers = json.optJSONArray("stickers");
        for (int i = 0; stickers != null && i < stickers.length(); i++) {
            JSONObject sticker = stickers.optJSONObject(i);
            if (sticker != null && text(sticker, "id") != null) {
                items.add(new PackSticker(text(sticker, "id"), packId, text(sticker, "url"), text(sticker, "preview_url")));
            }
        }
        return new StickerPack(0, text(json, "name"), text(json, "title"), text(json, "thumbnail"), text(json, "url"), packId, true, items);
    }
}
