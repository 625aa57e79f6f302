/*
 * Supplies a fixed list of three stickers as an item list. When the shuffle experiment is enabled,
 * the constructor shuffles the list with a seed kept in local storage, so a device keeps the same
 * order across launches.
 */
package com.zenlafen.stock.stickers;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import kik.core.datatypes.PackSticker;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ItemListProvider;
import kik.core.interfaces.LocalStorage;

public final class ShuffledStickerPacks
        implements ItemListProvider
{
    /**
     * Three fixed stickers, one from each of three packs. They keep this order unless the shuffle
     * experiment is on.
     */
    private List<PackSticker> stickers = Lists
            .newArrayList(new PackSticker[] { new PackSticker("4687714785427456", "breakfastclub", "https://media.example/stickersv2/packs/breakfastclub/17.png", "https://media.example/stickersv2/packs/breakfastclub/17.png"), new PackSticker("5946604915261440", "cosmocat", "https://media.example/stickersv2/packs/cosmocat/05.png", "https://media.example/stickersv2/packs/cosmocat/05.png"), new PackSticker("5549474941763584", "pauliepug", "https://media.example/stickersv2/packs/pauliepug/04.png", "https://media.example/stickersv2/packs/pauliepug/04.png") });

    public ShuffledStickerPacks(ExperimentManager experimentManager, LocalStorage localStorage)
    {
        if (experimentManager.isExperimentEnabled("respond_sticker_shuffle", "show"))
        {
            int seed;
            // The seed is created once and stored, so later constructions reuse it.
            if (!localStorage.isStored("Sticker Randomizer Seed")) {
                seed = new Random().nextInt();
                localStorage.putInteger("Sticker Randomizer Seed", Integer.valueOf(seed));
            } else {
                seed = localStorage.getIntegerValue("Sticker Randomizer Seed");
            }
            // A Random built from the same seed gives Collections.shuffle the same sequence, so
            // the permutation repeats each time.
            Random random = new Random(seed);
            Collections.shuffle(stickers, random);
        }
    }

    @Override
    public final List<PackSticker> getItems()
    {
        // The list itself is returned, so a caller's changes show up in later getItems calls.
        return stickers;
    }
}
