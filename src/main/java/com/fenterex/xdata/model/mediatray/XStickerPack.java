/*
 * Describes a sticker pack (its place, names, links and visibility) and nests its stickers, all
 * serialized with protostuff. SCHEMA numbers seven scalar fields 1 to 7 and the repeated sticker
 * field 8. writeTo emits each non-null scalar, then every non-null sticker as a nested XSticker
 * message. mergeFrom reads them back in whatever order they arrive, appending stickers to the
 * list. Java serialization uses the same schema, and the sticker list passes between the message
 * and its callers without being copied.
 */
package com.fenterex.xdata.model.mediatray;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.fenterex.xdata.model.XDataSchema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack in the media tray: its place, names, art and stickers.
 */
public final class XStickerPack implements Message<XStickerPack>, Externalizable {
    static final XStickerPack DEFAULT_INSTANCE = new XStickerPack();
    static final Schema<XStickerPack> SCHEMA = new XDataSchema(XStickerPack.class) {
        {
            fieldNumbers.put("index", 1);
            fieldNumbers.put("name", 2);
            fieldNumbers.put("title", 3);
            fieldNumbers.put("thumbnail", 4);
            fieldNumbers.put("url", 5);
            fieldNumbers.put("packId", 6);
            fieldNumbers.put("visible", 7);
            // Field 8 is repeated: each sticker is written as a separate occurrence of this
            // number.
            fieldNumbers.put("stickers", 8);
        }

        @Override
        public final Object newMessage() {
            return new XStickerPack();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XStickerPack instance = (XStickerPack) obj;
            // Runs until readFieldNumber returns 0; scalar fields are overwritten by each read,
            // while stickers accumulate.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        // Read as a 32-bit int and boxed, so an index absent from the input stays
                        // null rather than becoming 0.
                        instance.index = input.readInt32();
                        break;
                    case 2:
                        instance.name = input.readString();
                        break;
                    case 3:
                        instance.title = input.readString();
                        break;
                    case 4:
                        instance.thumbnail = input.readString();
                        break;
                    case 5:
                        instance.url = input.readString();
                        break;
                    case 6:
                        instance.packId = input.readString();
                        break;
                    case 7:
                        instance.visible = input.readBool();
                        break;
                    case 8:
                        // The list is created on the first sticker only, so a pack read with no
                        // stickers has a null list, and getStickerCount then gives 0.
                        if (instance.stickers == null) {
                            instance.stickers = new ArrayList<>();
                        }
                        // Each occurrence builds a new XSticker through its schema's newMessage;
                        // merging into a pack that holds 2 stickers and reading 3 more gives 5.
                        instance.stickers.add(input.mergeObject(null, XSticker.getSchema()));
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XStickerPack instance = (XStickerPack) obj;
            if (instance.index != null) {
                // The null check comes first because unboxing a null Integer would throw.
                output.writeInt32(1, instance.index, false);
            }
            if (instance.name != null) {
                output.writeString(2, instance.name, false);
            }
            if (instance.title != null) {
                output.writeString(3, instance.title, false);
            }
            if (instance.thumbnail != null) {
                output.writeString(4, instance.thumbnail, false);
            }
            if (instance.url != null) {
                output.writeString(5, instance.url, false);
            }
            if (instance.packId != null) {
                output.writeString(6, instance.packId, false);
            }
            if (instance.visible != null) {
                output.writeBool(7, instance.visible, false);
            }
            if (instance.stickers != null) {
                for (XSticker item : instance.stickers) {
                    // Null stickers are skipped, so [s1, null, s2] is stored as two stickers and
                    // reads back with a count of 2.
                    if (item != null) {
                        output.writeObject(8, item, XSticker.getSchema(), true);
                    }
                }
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            // No field is required, so an empty pack is still a complete message.
            return true;
        }
    };

    public static Schema<XStickerPack> getSchema() {
        return SCHEMA;
    }

    public static XStickerPack getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Boxed so that an unset index stays distinct from 0; nothing here checks it against other
     * packs or against the sticker count.
     */
    Integer index;
    String name;
    String title;
    String thumbnail;
    String url;
    String packId;
    Boolean visible;
    List<XSticker> stickers;

    public final Integer getIndex() {
        return this.index;
    }

    public final XStickerPack setIndex(final Integer index) {
        this.index = index;
        return this;
    }

    public final String getName() {
        return this.name;
    }

    public final XStickerPack setName(final String name) {
        this.name = name;
        return this;
    }

    public final String getTitle() {
        return this.title;
    }

    public final XStickerPack setTitle(final String title) {
        this.title = title;
        return this;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final XStickerPack setThumbnail(final String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public final String getUrl() {
        return this.url;
    }

    public final XStickerPack setUrl(final String url) {
        this.url = url;
        return this;
    }

    public final String getPackId() {
        return this.packId;
    }

    public final XStickerPack setPackId(final String packId) {
        this.packId = packId;
        return this;
    }

    public final Boolean getVisible() {
        return this.visible;
    }

    public final XStickerPack setVisible(final Boolean visible) {
        this.visible = visible;
        return this;
    }

    public final List<XSticker> getStickers() {
        return this.stickers;
    }

    public final XStickerPack setStickers(final List<XSticker> stickers) {
        this.stickers = stickers;
        return this;
    }

    /**
     * Reports 0 when the list was never created, instead of throwing.
     */
    public final int getStickerCount() {
        return this.stickers == null ? 0 : this.stickers.size();
    }

    /**
     * Creates the list on first use, as mergeFrom does; a null sticker is kept in memory but
     * skipped by writeTo.
     */
    public final XStickerPack addSticker(final XSticker sticker) {
        if (this.stickers == null) {
            this.stickers = new ArrayList<>();
        }
        this.stickers.add(sticker);
        return this;
    }

    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, SCHEMA);
    }

    @Override
    public final void writeExternal(final ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, SCHEMA);
    }

    @Override
    public final Schema<XStickerPack> cachedSchema() {
        return SCHEMA;
    }
}
