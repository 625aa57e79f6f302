/*
 * Serializes one optional 64-bit value with protostuff, either through the static SCHEMA or
 * through Java's Externalizable hooks, which hand the instance to that same schema. writeTo emits
 * tag 1 only when the field is set, and mergeFrom reads tags until the end marker 0. A field left
 * null is therefore absent from the output and is still null after reading it back, which keeps
 * "never set" distinct from any stored number.
 */
package com.fenterex.xdata.model.miscuserviewstate;

import com.dyuproject.protostuff.GraphIOUtil;
import com.fenterex.xdata.model.XDataSchema;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

public final class XMiscUserViewState implements Message<XMiscUserViewState>, Externalizable {
    /**
     * A single shared instance returned by getDefaultInstance; the setter changes fields in place,
     * so a value set on it is seen by every caller of getDefaultInstance.
     */
    static final XMiscUserViewState DEFAULT_INSTANCE = new XMiscUserViewState();
    static final Schema<XMiscUserViewState> SCHEMA = new XDataSchema(XMiscUserViewState.class) {

        {
            // Pairs the field name with tag 1, the same tag that mergeFrom and writeTo use.
            fieldNumbers.put("stickerStoreLastVisitedDate", 1);
        }

        @Override
        public final Object newMessage() {
            return new XMiscUserViewState();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XMiscUserViewState instance = (XMiscUserViewState) obj;

            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.stickerStoreLastVisitedDate = input.readInt64();
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XMiscUserViewState instance = (XMiscUserViewState) obj;

            // The null check skips unset fields and also avoids unboxing null into the long that
            // writeInt64 takes; false marks the value as not repeated.
            if (instance.stickerStoreLastVisitedDate != null)
                output.writeInt64(1, instance.stickerStoreLastVisitedDate, false);
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            return true;
        }
    };

    public static Schema<XMiscUserViewState> getSchema() {
        return SCHEMA;
    }

    public static XMiscUserViewState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    Long stickerStoreLastVisitedDate;

    public final Long getStickerStoreLastVisitedDate() {
        return this.stickerStoreLastVisitedDate;
    }

    public final XMiscUserViewState setStickerStoreLastVisitedDate(final Long stickerStoreLastVisitedDate) {
        this.stickerStoreLastVisitedDate = stickerStoreLastVisitedDate;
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
    public final Schema<XMiscUserViewState> cachedSchema() {
        return SCHEMA;
    }
}
