/*
 * Volley success callback for the default-pack list: it parses each JSON array entry into a pack
 * and adds the packs whose name the manager does not hold yet. It then rebuilds the lists and
 * completes loadComplete.
 */
package com.zenlafen.stock.stickers;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kik.core.datatypes.StickerPack;

import lynx.stock.util.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;

final class PacksSuccessListener
        implements Response.Listener
{
    private final StickerManager manager;

    private PacksSuccessListener(StickerManager stickerManager)
    {
        manager = stickerManager;
    }

    public static Response.Listener create(StickerManager stickerManager)
    {
        return new PacksSuccessListener(stickerManager);
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONArray packs = (JSONArray)response;
        try
        {
            // Names are checked against a snapshot taken before the loop, so two entries with the
            // same name in one response both reach addPack.
            List existingPacks = new ArrayList(manager.packsByName.values());
            int i = 0;
            while (i < packs.length())
            {
                // A malformed entry throws JSONException, which ends the loop: entries before it
                // stay added and later ones are skipped.
                StickerPack pack = StickerPackParser.parse(packs.getJSONObject(i));
                boolean known = false;
                Iterator iterator = existingPacks.iterator();
                while (iterator.hasNext()) {
                    if (((StickerPack)iterator.next()).getName().equals(pack.getName()))
                    {
                        known = true;
                        break;
                    }
                }
                // addPack also emits on packAdded and saves all packs, once for each new pack.
                if (!known) {
                    manager.addPack(pack);
                }
                i += 1;
            }
        }
        catch (JSONException e)
        {
            ErrorLogger.logIfDebug(e);
        }
        // The refresh and the completion signal run whether or not the whole array parses.
        manager.refreshPackLists();
        manager.loadCompleteSubject.onCompleted();
    }
}
