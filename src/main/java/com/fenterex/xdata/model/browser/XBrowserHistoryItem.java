/*
 * Describes one visited page with four optional strings and an optional 64-bit time, and
 * serializes it with protostuff. SCHEMA numbers the fields 1 to 5, writes only the non-null ones,
 * and reads them back by number, skipping any other number. XBrowserHistoryBatch nests items
 * through getSchema. readExternal and writeExternal route Java serialization through the same
 * schema, so both forms share one layout.
 */
package com.fenterex.xdata.model.browser;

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
 * One page in the card browser's history; timestamp in milliseconds.
 */
public final class XBrowserHistoryItem implements Message<XBrowserHistoryItem>, Externalizable {
    static final XBrowserHistoryItem DEFAULT_INSTANCE = new XBrowserHistoryItem();
    static final Schema<XBrowserHistoryItem> SCHEMA = new XDataSchema(XBrowserHistoryItem.class) {
        {
            // Renumbering any entry breaks reading of stored data; these numbers, the cases in
            // mergeFrom and the tags in writeTo must stay in step.
            fieldNumbers.put("id", 1);
            fieldNumbers.put("url", 2);
            fieldNumbers.put("title", 3);
            fieldNumbers.put("thumbnailUrl", 4);
            fieldNumbers.put("timestamp", 5);
        }

        @Override
        public final Object newMessage() {
            return new XBrowserHistoryItem();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XBrowserHistoryItem instance = (XBrowserHistoryItem) obj;
            // Each read overwrites the previous value, so if a number appears twice in the input,
            // the last value wins; reading stops when readFieldNumber returns 0.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.id = input.readString();
                        break;
                    case 2:
                        instance.url = input.readString();
                        break;
                    case 3:
                        instance.title = input.readString();
                        break;
                    case 4:
                        instance.thumbnailUrl = input.readString();
                        break;
                    case 5:
                        // Kept as a boxed Long so that an unset time stays null instead of
                        // becoming 0.
                        instance.timestamp = input.readInt64();
                        break;
                    default:
                        // Unknown numbers are skipped, so data from writers with extra fields
                        // stays readable.
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XBrowserHistoryItem instance = (XBrowserHistoryItem) obj;
            if (instance.id != null) {
                output.writeString(1, instance.id, false);
            }
            if (instance.url != null) {
                output.writeString(2, instance.url, false);
            }
            if (instance.title != null) {
                output.writeString(3, instance.title, false);
            }
            if (instance.thumbnailUrl != null) {
                output.writeString(4, instance.thumbnailUrl, false);
            }
            // The null check must come first, because unboxing a null Long to write it would
            // throw.
            if (instance.timestamp != null) {
                output.writeInt64(5, instance.timestamp, false);
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            // No field is required, so an item with every field null still serializes, as an empty
            // message.
            return true;
        }
    };

    public static Schema<XBrowserHistoryItem> getSchema() {
        return SCHEMA;
    }

    public static XBrowserHistoryItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    String id;
    String url;
    String title;
    String thumbnailUrl;
    /**
     * Nothing here checks its range; negative or zero values are written and read back unchanged.
     */
    Long timestamp;

    public final String getId() {
        return this.id;
    }

    public final XBrowserHistoryItem setId(final String id) {
        this.id = id;
        return this;
    }

    public final String getUrl() {
        return this.url;
    }

    public final XBrowserHistoryItem setUrl(final String url) {
        this.url = url;
        return this;
    }

    public final String getTitle() {
        return this.title;
    }

    public final XBrowserHistoryItem setTitle(final String title) {
        this.title = title;
        return this;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final XBrowserHistoryItem setThumbnailUrl(final String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final XBrowserHistoryItem setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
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
    public final Schema<XBrowserHistoryItem> cachedSchema() {
        return SCHEMA;
    }
}
