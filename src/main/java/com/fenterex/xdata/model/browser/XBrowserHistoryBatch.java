/*
 * Groups browser history items into one message whose only field, number 1, is repeated. mergeFrom
 * reads each occurrence through XBrowserHistoryItem's schema and appends it to the list, creating
 * the list on first use; writeTo does the reverse, writing one nested object per non-null item.
 * The getter and setter hand out and take the list itself, so a change made to a returned list
 * shows up in the next write.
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
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of browser history items, stored as one XData record.
 */
public final class XBrowserHistoryBatch implements Message<XBrowserHistoryBatch>, Externalizable {
    static final XBrowserHistoryBatch DEFAULT_INSTANCE = new XBrowserHistoryBatch();
    static final Schema<XBrowserHistoryBatch> SCHEMA = new XDataSchema(XBrowserHistoryBatch.class) {
        {
            fieldNumbers.put("items", 1);
        }

        @Override
        public final Object newMessage() {
            return new XBrowserHistoryBatch();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XBrowserHistoryBatch instance = (XBrowserHistoryBatch) obj;
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        // The list is created lazily, so a batch read from input with no items
                        // keeps items null rather than empty.
                        if (instance.items == null) {
                            instance.items = new ArrayList<>();
                        }
                        // mergeObject with null builds a fresh item through that schema's
                        // newMessage; merging into a batch that already holds 2 items and reading
                        // 3 more gives 5.
                        instance.items.add(input.mergeObject(null, XBrowserHistoryItem.getSchema()));
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XBrowserHistoryBatch instance = (XBrowserHistoryBatch) obj;
            if (instance.items != null) {
                for (XBrowserHistoryItem item : instance.items) {
                    // Null entries are dropped on write, so a list [a, null, b] reads back as [a,
                    // b] and getItemCount falls from 3 to 2.
                    if (item != null) {
                        output.writeObject(1, item, XBrowserHistoryItem.getSchema(), true);
                    }
                }
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            return true;
        }
    };

    public static Schema<XBrowserHistoryBatch> getSchema() {
        return SCHEMA;
    }

    public static XBrowserHistoryBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    List<XBrowserHistoryItem> items;

    public final List<XBrowserHistoryItem> getItems() {
        return this.items;
    }

    public final XBrowserHistoryBatch setItems(final List<XBrowserHistoryItem> items) {
        this.items = items;
        return this;
    }

    public final int getItemCount() {
        // A null list counts as 0, so callers need not check for null first.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Creates the list on first use, as mergeFrom does; a null item is kept in memory but skipped
     * by writeTo.
     */
    public final XBrowserHistoryBatch addItem(final XBrowserHistoryItem item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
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
    public final Schema<XBrowserHistoryBatch> cachedSchema() {
        return SCHEMA;
    }
}
