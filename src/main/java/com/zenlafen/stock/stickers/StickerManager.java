/*
 * Keeps the user's sticker packs, which are loaded from storage at startup and refreshed from the
 * sticker server. packsByName is the main state; refreshPackLists derives sortedPacks and
 * visiblePacks from it, and index changes go through insertPack, removePack or swapPacks before a
 * refresh. A content request for each pack goes out through Volley, and the pack listener classes
 * feed the results back through loadedPacks and pendingRequests until applyPendingPacks merges the
 * batch. addRecent queues recent stickers and applyPendingRecents merges them, while RxJava
 * subjects report recents edits, pack changes, new-pack counts and the end of startup loading.
 */
package com.zenlafen.stock.stickers;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.fenterex.cache.DefaultStickersRequest;
import com.fenterex.cache.NewStickerPacksRequest;
import com.fenterex.cache.StickerPackRequest;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.util.ByteArrays;
import com.fenterex.util.ImageEncoder;
import com.fenterex.xdata.model.mediatray.XStickerPack;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kik.core.datatypes.DataRecord;
import kik.core.datatypes.PackSticker;
import kik.core.datatypes.StickerPack;
import kik.core.interfaces.HostConfig;
import kik.core.interfaces.StickerPackStore;
import kik.core.interfaces.UrlSigner;
import kik.core.interfaces.UserStore;
import kik.core.storage.ProtoStore;
import kik.core.storage.ProtoStorage;

import lynx.stock.internal.platform.PlatformUtils;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.ErrorLogger;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

public final class StickerManager implements StickerPackStore
{
    private static final Logger log = LoggerFactory.getLogger("StickerManager");
    private final int baseIndex = 0;
    private final String baseUrl;
    /**
     * Used as the step when shifting indexes and as the default insert index.
     */
    private final int oneIndex = 1;
    /**
     * Keyed by pack name in insertion order; the sorted and visible lists are rebuilt from its
     * values, so a pack missing from this map drops out of both lists at the next refresh.
     */
    Map<String, StickerPack> packsByName = new LinkedHashMap();
    /**
     * Every refresh replaces this with a new list, so a list that getAllPacks returned earlier
     * does not see later changes.
     */
    private ArrayList<StickerPack> sortedPacks = new ArrayList();
    private UrlSigner urlSigner;
    private UserStore session;
    private RequestQueue requestQueue;
    private ArrayList<StickerPack> visiblePacks = new ArrayList();
    /**
     * Package-private so the count listeners can push their results; exposed as newPackCount.
     */
    PublishSubject<Integer> progressSubject = PublishSubject.create();
    private PublishSubject<Integer> removalSubject = PublishSubject.create();
    private PublishSubject<Integer> insertSubject = PublishSubject.create();
    private PublishSubject<Boolean> packAddedSubject = PublishSubject.create();
    private PublishSubject<Boolean> changedSubject = PublishSubject.create();
    /**
     * Filled by PackSuccessListener; applyPendingPacks reads it and then clears it.
     */
    ArrayList<StickerPack> loadedPacks = new ArrayList();
    /**
     * Recent stickers used since the last applyPendingRecents, oldest first, with one entry per
     * URL.
     */
    private ArrayList<PackSticker> pendingRecents = new ArrayList();
    /**
     * The number of pack content responses the current batch waits for; set at startup and lowered
     * by each failed request.
     */
    AtomicInteger pendingRequests = new AtomicInteger(0);
    private ProtoStorage storage;
    /**
     * Counts edits by toggleVisibility and swapPacks since the last flush.
     */
    private int changeCount = 0;
    PublishSubject<Void> loadCompleteSubject = PublishSubject.create();
    /**
     * Completes when loadCompleteSubject completes, which happens after startup loading and any
     * default-pack request.
     */
    private Completable loadComplete = Completable.fromObservable(loadCompleteSubject);

    private StickerManager(Context context, UrlSigner signer, UserStore userStore, RequestQueue queue, ProtoStore protoStore, String url)
    {
        urlSigner = signer;
        session = userStore;
        requestQueue = queue;
        storage = ((ProtoStorage)protoStore);
        baseUrl = url;
        // Both sticker folders are deleted on each construction; a failed delete is ignored and
        // loading goes on.
        File cacheDir = new File(context.getCacheDir(), "stickers");
        File stickersDir = context.getDir("stickers", 0);
        if (cacheDir.exists()) {
            try
            {
                PlatformUtils.deleteRecursively(cacheDir);
            }
            catch (IOException ignored) {}
        }
        if ((stickersDir != null) && (stickersDir.exists())) {
            try
            {
                PlatformUtils.deleteRecursively(stickersDir);
            }
            catch (IOException ignored) {}
        }
        final Promise promise = new Promise();
        // Loads every stored pack record; the callback below builds the initial state from them.
        storage.getAllProtos("sticker_pack", XStickerPack.class).addListener(new PromiseCallback()
        {
            @Override
            public final void succeeded(Object result)
            {
                Map storedPacks = (Map)result;
                List<StickerPack> newPacks = new ArrayList();
                List<StickerPack> validPacks = new ArrayList();
                StickerPack recents = null;
                for (XStickerPack stored : (Collection<XStickerPack>)storedPacks.values())
                {
                    StickerPack pack = new StickerPack(stored);
                    String name = pack.getName();
                    // The recents pack is kept aside so that it can be placed first.
                    if (name.equals("recents"))
                    {
                        recents = pack;
                        continue;
                    }
                    boolean known = false;
                    // A stored pack is skipped if a pack with the same name is already held.
                    for (StickerPack existing : packsByName.values())
                    {
                        if (existing.getName().equals(name))
                        {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        newPacks.add(pack);
                    }
                }
                for (StickerPack pack : newPacks)
                {
                    // Normalizing drops packs whose URL has no host and may rename a pack after
                    // its link.
                    StickerPack normalized = normalizePack(pack);
                    if (normalized != null) {
                        validPacks.add(normalized);
                    }
                }
                // Only packs that survive normalizing are requested, so this is the number of
                // content responses the batch waits for; the recents pack is not counted.
                pendingRequests.set(validPacks.size());
                if (recents == null)
                {
                    // When no recents pack was stored, an empty visible one is created and stored.
                    recents = new StickerPack(Integer.valueOf(0), "recents", "Recents", null, null, null, Boolean.valueOf(true), new ArrayList());
                    storePack(recents);
                }
                packsByName.put("recents", recents);
                // Recents is put at position 0 before any other pack is placed.
                sortedPacks.add(0, recents);
                Collections.sort(validPacks, new StickerPackComparator());
                for (StickerPack pack : validPacks)
                {
                    // Each pack gets the current list size as its index, which puts it after those
                    // already inserted, in comparator order; e.g. recents plus two packs gives the
                    // next pack index 3.
                    pack.setIndex(sortedPacks.size());
                    insertPack(pack);
                    // The content request answers later through PackSuccessListener or
                    // PackErrorListener.
                    requestPack(pack);
                }
                promise.resolve(validPacks);
            }

            @Override
            public final void failed(Throwable error)
            {
                promise.fail(error);
            }

            @Override
            public final void done()
            {
                // Ends startup loading: if defaults are needed, the default-pack listeners refresh
                // the lists and complete loadComplete; otherwise both happen here.
                if (needsDefaultPacks()) {
                    requestDefaultPacks();
                } else {
                    refreshPackLists();
                    loadCompleteSubject.onCompleted();
                }
            }
        });
    }

    public StickerManager(Context context, UrlSigner signer, UserStore userStore, RequestQueue queue, ProtoStore protoStore)
    {
        this(context, signer, userStore, queue, protoStore, "https://packs-backend.example");
    }

    /** The sticker server's address, read at each request: the host config's, when the signer is one. */
    private String baseUrl()
    {
        return urlSigner instanceof HostConfig ? ((HostConfig) urlSigner).getStickerUrl() : baseUrl;
    }

    // Fetches the full contents of a stored pack; the recents pack exists only locally.
    private void requestPack(StickerPack pack)
    {
        if (!pack.getName().equals("recents"))
        {
            Response.Listener listener = PackSuccessListener.create(this, pack);
            Response.ErrorListener errorListener = PackErrorListener.create(this);
            // The pack name goes into the path as it stands, without escaping.
            String path = "/v1/pack/" + pack.getName();
            String url = baseUrl() + path;
            StickerPackRequest request = new StickerPackRequest(url, path, null, listener, errorListener, session, urlSigner);
            requestQueue.add(request);
        }
    }

    private boolean needsDefaultPacks()
    {
        // && binds tighter than ||, so defaults are fetched when recents exists but is empty, or
        // when fewer than 4 packs are held, recents included; e.g. recents plus two packs makes 3,
        // so defaults are requested.
        return getPack("recents") != null && getPack("recents").getItems().isEmpty() || packsByName.size() < 4;
    }

    private void requestDefaultPacks()
    {
        Response.Listener listener = PacksSuccessListener.create(this);
        Response.ErrorListener errorListener = PacksErrorListener.create(this);
        String url = baseUrl() + "/v1/packs/default";
        // The default-pack listeners take over the end of startup: both of them refresh the lists
        // and complete loadComplete.
        DefaultStickersRequest request = new DefaultStickersRequest(url, "/v1/packs/default", listener, errorListener, session, urlSigner);
        requestQueue.add(request);
    }

    @Override
    public final void addRecent(PackSticker sticker)
    {
        // An earlier pending entry with the same URL is removed, so the sticker is queued once and
        // moves to the end; e.g. pending [A, B] plus A gives [B, A].
        int count = pendingRecents.size();
        int i = 0;
        while (i < count)
        {
            if (pendingRecents.get(i).getUrl().equals(sticker.getUrl()))
            {
                pendingRecents.remove(i);
                break;
            }
            i += 1;
        }
        // Nothing reaches the recents pack until applyPendingRecents runs.
        pendingRecents.add(sticker);
    }

    @Override
    public final void addPack(StickerPack pack)
    {
        // Null packs and packs without a URL host are dropped without notice.
        StickerPack normalized = normalizePack(pack);
        if (normalized != null)
        {
            // The pack goes in at its own index (0 is taken as 1); then the change is emitted and
            // every pack is saved.
            insertPack(normalized);
            packAddedSubject.onNext(Boolean.valueOf(true));
            savePacks();
        }
    }

    /**
     * Needs loadedPacks to hold at least pendingRequests entries, because it reads them by
     * position up to that count; the listeners call it only when the sizes match.
     */
    final void applyPendingPacks()
    {
        int i = 0;
        while (i < pendingRequests.get())
        {
            StickerPack pack = loadedPacks.get(i);
            // A loaded pack equal to the one held under its name is left as is. Otherwise it is
            // normalized and replaces that pack, or it is dropped when normalizing returns null.
            if (!pack.equals(packsByName.get(pack.getName())))
            {
                pack = normalizePack(pack);
                if (pack != null) {
                    packsByName.put(pack.getName(), pack);
                }
            }
            i += 1;
        }
        // Clearing lets the next batch count from zero; then the lists are rebuilt and every
        // sorted pack is saved.
        loadedPacks.clear();
        refreshPackLists();
        savePacks();
    }

    @Override
    public final void applyPendingRecents()
    {
        // Each pending sticker, oldest first, is moved or added to the front, so the most recent
        // ends at position 0; e.g. items [A, B] with pending [B, C] become [B, A] and then [C, B,
        // A].
        if (!pendingRecents.isEmpty())
        {
            int count = pendingRecents.size();
            StickerPack recents = getPack("recents");
            List items;
            if ((recents != null) && (recents.getItems() != null)) {
                items = recents.getItems();
            } else {
                items = new ArrayList();
            }
            int i = 0;
            while (i < count)
            {
                int itemCount = items.size();
                for (int n = 0; n < itemCount; ++n)
                {
                    if (((PackSticker)items.get(n)).getUrl().equals(pendingRecents.get(i).getUrl()))
                    {
                        items.remove(n);
                        // Each event carries the position at the moment of its change, so an
                        // observer that replays removals and insertions in order ends with the
                        // same list.
                        removalSubject.onNext(Integer.valueOf(n));
                        break;
                    }
                }
                items.add(0, pendingRecents.get(i));
                insertSubject.onNext(Integer.valueOf(0));
                // Recents is capped at 50 items: the item pushed to position 50 is removed and
                // reported.
                if (items.size() > 50)
                {
                    items.remove(50);
                    removalSubject.onNext(Integer.valueOf(50));
                }
                ++i;
            }
            pendingRecents.clear();
            // A new recents pack with index 0 replaces the held one and is stored at once.
            StickerPack updatedRecents = new StickerPack(Integer.valueOf(0), "recents", "Recents", null, null, null, Boolean.valueOf(true), items);
            packsByName.put("recents", updatedRecents);
            storePack(updatedRecents);
        }
    }

    @Override
    public final void flush()
    {
        // Saves only if toggleVisibility or swapPacks changed something since the last flush.
        if (changeCount > 0)
        {
            savePacks();
            changeCount = 0;
            // Observers of packsChanged hear of the change only after the save has been handed to
            // storage.
            changedSubject.onNext(Boolean.valueOf(true));
        }
    }

    @Override
    public final Observable<Integer> recentsRemovals()
    {
        return removalSubject;
    }

    @Override
    public final StickerPack getPack(String name)
    {
        return packsByName.get(name);
    }

    @Override
    public final Observable<Integer> recentsInsertions()
    {
        return insertSubject;
    }

    @Override
    public final Observable<Boolean> packsChanged()
    {
        return changedSubject;
    }

    @Override
    public final Observable<Boolean> packAdded()
    {
        return packAddedSubject;
    }

    @Override
    public final Completable loadComplete()
    {
        return loadComplete;
    }

    @Override
    public final Observable<Integer> newPackCount()
    {
        // Emits the server's new-pack count, or 0 when the count request fails.
        return progressSubject;
    }

    @Override
    public final List<StickerPack> getVisiblePacks()
    {
        return visiblePacks;
    }

    @Override
    public final List<StickerPack> getAllPacks()
    {
        return sortedPacks;
    }

    final void refreshPackLists()
    {
        // Order comes from StickerPack.compareTo; StickerPackFilter decides visibility and also
        // drops nulls.
        Predicate filter = StickerPackFilter.get();
        sortedPacks = new ArrayList(packsByName.values());
        Collections.sort(sortedPacks, new StickerPackComparator());
        visiblePacks = new ArrayList(Collections2.filter(sortedPacks, filter));
    }

    @Override
    public final void removeByKey(String key)
    {
        ImageEncoder.evict(key);
    }

    @Override
    public final void requestNewPacks(long timestamp)
    {
        // Results reach progressSubject through the count listeners.
        Response.Listener listener = CountSuccessListener.create(this);
        Response.ErrorListener errorListener = CountErrorListener.create(this);
        String url = baseUrl() + "/v1/packs/new";
        HashMap params = new HashMap();
        params.put("timestamp", Long.valueOf(timestamp));
        try
        {
            // The body carries only the timestamp. It is signed with the current account's id, and
            // the unsigned URL is passed along with the signed one.
            String accountId = session.getCurrentAccount().userId;
            JSONObject body = new JSONObject(params);
            String signedUrl = urlSigner.sign(accountId, url, false, null, body.toString());
            NewStickerPacksRequest request = new NewStickerPacksRequest(signedUrl, url, listener, errorListener);
            requestQueue.add(request);
            return;
        }
        catch (Exception e)
        {
            ErrorLogger.logThrowable(e);
        }
    }

    @Override
    public final void toggleVisibility(StickerPack pack)
    {
        // A pack made visible goes back in at index 1. A hidden pack goes in at the number of
        // visible packs left after its removal; e.g. with 5 visible packs, recents included,
        // hiding one gives index 4.
        int i = this.oneIndex;
        pack.setVisible(pack.isVisible() ^ true);
        removePack(pack);
        if (!pack.isVisible()) {
            i = visiblePacks.size();
        }
        pack.setIndex(i);
        insertPack(pack);
        // Nothing is saved until flush.
        changeCount += 1;
    }

    @Override
    public final void swapPacks(int from, int to)
    {
        // from and to are positions in sortedPacks; a position out of range makes ArrayList.get
        // throw.
        StickerPack first = sortedPacks.get(from);
        StickerPack second = sortedPacks.get(to);
        // Only the two index values trade places; the refresh then reorders the lists with
        // compareTo.
        first.setIndex(to);
        second.setIndex(from);
        packsByName.put(first.getName(), first);
        packsByName.put(second.getName(), second);
        refreshPackLists();
        changeCount += 1;
    }

    @Override
    public final void deletePack(StickerPack pack)
    {
        if (pack != null)
        {
            removePack(pack);
            // The stored record under the pack's key is overwritten with null.
            storage.putProto("sticker_pack", packKey(pack), null);
        }
    }

    private void savePacks()
    {
        // Builds one record for each pack in sortedPacks and hands them all to storage in a single
        // call.
        List packs = new ArrayList(sortedPacks);
        ArrayList<DataRecord> entries = new ArrayList();
        Iterator iterator = packs.iterator();
        while (iterator.hasNext())
        {
            StickerPack pack = (StickerPack)iterator.next();
            entries.add(DataRecord.create("sticker_pack", packKey(pack), pack.getData()));
        }
        storage.getEntryPromises(entries);
    }

    private static String packKey(StickerPack pack)
    {
        try
        {
            // The key is the hex SHA-256 of the pack id's bytes in the platform charset, so it
            // depends on the id and not the name, and a rename keeps the same key.
            return ByteArrays.toHex(MessageDigest.getInstance("SHA-256").digest(pack.getPackId().getBytes()));
        }
        catch (NoSuchAlgorithmException e)
        {
            log.error("Error generating key for stickerPack", e);
        }
        catch (IOException e)
        {
            log.error("Error generating key for stickerPack", e);
        }
        // Either failure is logged, and the key is null.
        return null;
    }

    /**
     * Returns a new copy of a pack whose URL has a host, named after its link and stripped of
     * items without a valid URL, or null otherwise; the name and items of the passed pack are
     * changed too.
     */
    private StickerPack normalizePack(StickerPack pack)
    {
        StickerPack result;
        if ((pack != null) && (isValidUrl(pack.getUrl())))
        {
            String name = pack.getName();
            // The pack's name is the fragment after '#' in its link.
            String linkName = pack.getLink().substring(pack.getLink().indexOf('#') + this.oneIndex, pack.getLink().length());
            // If the link has no '#', indexOf gives -1 and the whole link becomes the name; an
            // empty name or one that differs triggers a rename.
            if ((DisplayFormatUtil.isNullOrEmpty(name)) || (!name.equals(linkName)))
            {
                // The old entry is removed under the old name and the lists refreshed before the
                // renamed copy is put under its new name and stored.
                deletePack(pack);
                pack.setName(linkName);
                StickerPack renamed = new StickerPack(pack);
                packsByName.put(renamed.getName(), renamed);
                storePack(renamed);
            }
            // Iterating over a copy lets removeItem change the pack's list without breaking the
            // loop.
            Iterator iterator = new ArrayList(pack.getItems()).iterator();
            while (iterator.hasNext())
            {
                PackSticker item = (PackSticker)iterator.next();
                if ((item == null) || (!isValidUrl(item.getUrl()))) {
                    pack.removeItem(item);
                }
            }
            result = new StickerPack(Integer.valueOf(pack.getIndex()), pack.getName(), pack.getTitle(), pack.getThumbnail(), pack.getUrl(), pack.getPackId(), Boolean.valueOf(pack.isVisible()), pack.getItems());
        }
        else
        {
            result = null;
        }
        return result;
    }

    private static boolean isValidUrl(String url)
    {
        // A relative path such as "img/a.png" parses without a host, so it is rejected.
        return (url != null) && (Uri.parse(url) != null) && (Uri.parse(url).getHost() != null);
    }

    /**
     * Puts a pack at its index and shifts the packs at or after that position up by one, treating
     * list positions as indexes; index 0 is taken as 1, and an index past the end is clamped to
     * the list size.
     */
    private void insertPack(StickerPack pack)
    {
        int i;
        if (pack.getIndex() == 0) {
            i = this.oneIndex;
        } else {
            i = pack.getIndex();
        }
        int count = sortedPacks.size();
        if (i > count) {
            i = count;
        }
        // e.g. with 4 packs and i = 2, positions 3 and 2 get indexes 4 and 3, and then the new
        // pack takes 2.
        int position = count - this.oneIndex;
        while (position > i - this.oneIndex)
        {
            StickerPack shifted = sortedPacks.get(position);
            shifted.setIndex(position + this.oneIndex);
            packsByName.put(shifted.getName(), shifted);
            --position;
        }
        pack.setIndex(i);
        packsByName.put(pack.getName(), pack);
        refreshPackLists();
    }

    private void removePack(StickerPack pack)
    {
        if (pack != null)
        {
            int i = sortedPacks.indexOf(pack);
            int count = sortedPacks.size();
            // A pack that is not in the sorted list shifts nothing, because the loop then starts
            // past the end; it is still removed from the map by name.
            if (i < 0) {
                i = count;
            }
            packsByName.remove(pack.getName());
            i += this.oneIndex;
            // e.g. with 5 packs and the removed one at position 2, positions 3 and 4 get indexes 2
            // and 3.
            while (i < count)
            {
                StickerPack shifted = sortedPacks.get(i);
                shifted.setIndex(i - this.oneIndex);
                packsByName.put(shifted.getName(), shifted);
                ++i;
            }
            refreshPackLists();
        }
    }

    private void storePack(StickerPack pack)
    {
        if (pack != null) {
            // Writes only this pack, under the same key that savePacks uses.
            storage.putProto("sticker_pack", packKey(pack), pack.getData());
        }
    }

    /**
     * Orders packs by StickerPack.compareTo; used at startup and in every refresh.
     */
    private final class StickerPackComparator implements Comparator {
        private StickerPackComparator() {}

        @Override
        public final int compare(Object first, Object second)
        {
            return ((StickerPack)first).compareTo((StickerPack)second);
        }
    }
}
