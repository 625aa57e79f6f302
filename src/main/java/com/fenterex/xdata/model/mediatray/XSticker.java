/*
 * Represents one sticker by four optional strings (its id, its pack's id and two links) and
 * serializes them with protostuff. SCHEMA maps those names to numbers 1 to 4, writes only the
 * non-null strings, and reads them back by number, skipping any other number. XStickerPack nests
 * stickers through getSchema, and Java serialization reuses the same schema with a length prefix.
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

/**
 * One sticker of a sticker pack.
 */
public final class XSticker implements Message<XSticker>, Externalizable {
    static final XSticker DEFAULT_INSTANCE = new XSticker();
    static final Schema<XSticker> SCHEMA = new XDataSchema(XSticker.class) {
        {
            // The numbers must agree with the cases in mergeFrom and the tags in writeTo; changing
            // one makes stored stickers read into the wrong field.
            fieldNumbers.put("id", 1);
            fieldNumbers.put("packId", 2);
            fieldNumbers.put("url", 3);
            fieldNumbers.put("previewUrl", 4);
        }

        @Override
        public final Object newMessage() {
            return new XSticker();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XSticker instance = (XSticker) obj;
            // Ends when readFieldNumber reports 0; each string read replaces any value already on
            // the instance, while fields absent from the input keep theirs.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.id = input.readString();
                        break;
                    case 2:
                        instance.packId = input.readString();
                        break;
                    case 3:
                        instance.url = input.readString();
                        break;
                    case 4:
                        instance.previewUrl = input.readString();
                        break;
                    default:
                        // Skipping unknown numbers keeps data with extra fields readable.
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XSticker instance = (XSticker) obj;
            if (instance.id != null) {
                // Only null is left out; an empty string is written and read back as empty.
                output.writeString(1, instance.id, false);
            }
            if (instance.packId != null) {
                output.writeString(2, instance.packId, false);
            }
            if (instance.url != null) {
                output.writeString(3, instance.url, false);
            }
            if (instance.previewUrl != null) {
                output.writeString(4, instance.previewUrl, false);
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            // Nothing is required, so a sticker with no id or links still serializes.
            return true;
        }
    };

    public static Schema<XSticker> getSchema() {
        return SCHEMA;
    }

    public static XSticker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    String id;
    /**
     * Nothing ties this value to the packId of the pack that holds the sticker; the two are stored
     * separately and may differ.
     */
    String packId;
    String url;
    String previewUrl;

    public final String getId() {
        return this.id;
    }

    public final XSticker setId(final String id) {
        this.id = id;
        return this;
    }

    public final String getPackId() {
        return this.packId;
    }

    public final XSticker setPackId(final String packId) {
        this.packId = packId;
        return this;
    }

    public final String getUrl() {
        return this.url;
    }

    public final XSticker setUrl(final String url) {
        this.url = url;
        return this;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final XSticker setPreviewUrl(final String previewUrl) {
        this.previewUrl = previewUrl;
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
    public final Schema<XSticker> cachedSchema() {
        return SCHEMA;
    }
}
