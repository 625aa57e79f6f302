/*
 * Contract for a store of sticker packs and recently used stickers. Mutators such as addPack,
 * swapPacks, toggleVisibility and deletePack sit beside rx Observables that emit counts or flags
 * when packs or recents change.
 */
package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.PackSticker;
import kik.core.datatypes.StickerPack;

import rx.Completable;
import rx.Observable;

public interface StickerPackStore {

    void addPack(StickerPack pack);

    void applyPendingRecents();

    Observable<Integer> recentsRemovals();

    List<StickerPack> getAllPacks();

    void addRecent(PackSticker sticker);

    Observable<Integer> newPackCount();

    Observable<Integer> recentsInsertions();

    Observable<Boolean> packsChanged();

    void requestNewPacks(long timestamp);

    void swapPacks(int from, int to);

    void removeByKey(String key);

    List<StickerPack> getVisiblePacks();

    StickerPack getPack(String name);

    void toggleVisibility(StickerPack pack);

    Observable<Boolean> packAdded();

    /**
     * A Completable, so a caller can chain work to run after loading ends.
     */
    Completable loadComplete();

    void flush();

    void deletePack(StickerPack pack);
}
