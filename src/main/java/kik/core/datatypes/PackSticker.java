package kik.core.datatypes;

/**
 * One sticker of a sticker pack: its id, the pack it belongs to, its image URL and its preview
 * image URL.
 */
public class PackSticker {
    private final String id;
    private final String packId;
    private final String url;
    private final String previewUrl;

    public PackSticker(String id, String packId, String url, String previewUrl) {
        this.id = id;
        this.packId = packId;
        this.url = url;
        this.previewUrl = previewUrl;
    }

    public String getId() {
        return id;
    }

    public String getPackId() {
        return packId;
    }

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /** Stickers with the same image URL are the same sticker. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PackSticker && url != null && url.equals(((PackSticker) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
