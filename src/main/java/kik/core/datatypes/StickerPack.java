package kik.core.datatypes;

import com.fenterex.xdata.model.mediatray.XSticker;
import com.fenterex.xdata.model.mediatray.XStickerPack;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack: its place in the user's list (index), its name and title, thumbnail, the URL
 * it is fetched from, its pack id, whether it is shown, and its stickers. Packs sort by index.
 */
public class StickerPack implements Comparable<StickerPack> {
    private int index;
    private String name;
    private final String title;
    private final String thumbnail;
    private final String url;
    private final String packId;
    private boolean visible;
    private final List<PackSticker> items;

    public StickerPack(Integer index, String name, String title, String thumbnail, String url, String packId,
            Boolean visible, List<PackSticker> items) {
        this.index = index == null ? 0 : index;
        this.name = name;
        this.title = title;
        this.thumbnail = thumbnail;
        this.url = url;
        this.packId = packId;
        this.visible = visible != null && visible;
        this.items = items == null ? new ArrayList<PackSticker>() : new ArrayList<>(items);
    }

    /** A copy of the pack. */
    public StickerPack(StickerPack other) {
        this(other.index, other.name, other.title, other.thumbnail, other.url, other.packId, other.visible,
                other.items);
    }

    /** The pack as stored. */
    public StickerPack(XStickerPack stored) {
        this(stored.getIndex(), stored.getName(), stored.getTitle(), stored.getThumbnail(), stored.getUrl(),
                stored.getPackId(), stored.getVisible(), null);
        if (stored.getStickers() != null) {
            for (XSticker sticker : stored.getStickers()) {
                items.add(new PackSticker(sticker.getId(), sticker.getPackId(), sticker.getUrl(), sticker.getPreviewUrl()));
            }
        }
    }

    /** The pack to store. */
    public XStickerPack getData() {
        XStickerPack data = new XStickerPack().setIndex(index).setName(name).setTitle(title).setThumbnail(thumbnail)
                .setUrl(url).setPackId(packId).setVisible(visible);
        for (PackSticker item : items) {
            data.addSticker(new XSticker().setId(item.getId()).setPackId(item.getPackId()).setUrl(item.getUrl())
                    .setPreviewUrl(item.getPreviewUrl()));
        }
        return data;
    }

    /** The pack's link: its URL, whose fragment is the pack's name. */
    public String getLink() {
        return url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    /** The pack's id; a pack made here without one (the recents pack) goes by its name, as the tray reads it. */
    public String getPackId() {
        return packId != null ? packId : name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public List<PackSticker> getItems() {
        return items;
    }

    public void removeItem(PackSticker item) {
        items.remove(item);
    }

    @Override
    public int compareTo(StickerPack other) {
        return Integer.compare(index, other.index);
    }

    /** Packs are equal when all their fields and stickers are. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StickerPack)) {
            return false;
        }
        StickerPack r = (StickerPack) o;
        return index == r.index && visible == r.visible && eq(name, r.name) && eq(title, r.title)
                && eq(thumbnail, r.thumbnail) && eq(url, r.url) && eq(packId, r.packId) && items.equals(r.items);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
