/*
 * Wraps one optional string as a protostuff message under field number 1, writing it only when set
 * and reading it back by number. Java serialization is routed through the same schema with a
 * length prefix, so both forms store the same bytes.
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
 * The id the GIF service gave this install.
 */
public final class XTenorUid implements Message<XTenorUid>, Externalizable {
    static final XTenorUid DEFAULT_INSTANCE = new XTenorUid();
    static final Schema<XTenorUid> SCHEMA = new XDataSchema(XTenorUid.class) {
        {
            // The only field number; the cases in mergeFrom and the tag in writeTo must use the
            // same value.
            fieldNumbers.put("value", 1);
        }

        @Override
        public final Object newMessage() {
            return new XTenorUid();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XTenorUid instance = (XTenorUid) obj;
            // Input without field 1 leaves value as it was, which is null on a new instance; other
            // numbers are skipped.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.value = input.readString();
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XTenorUid instance = (XTenorUid) obj;
            // Only null is left out; an empty string is still written.
            if (instance.value != null) {
                output.writeString(1, instance.value, false);
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            return true;
        }
    };

    public static Schema<XTenorUid> getSchema() {
        return SCHEMA;
    }

    public static XTenorUid getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * No format is checked; any string is stored and read back as it is.
     */
    String value;

    public final String getValue() {
        return this.value;
    }

    public final XTenorUid setValue(final String value) {
        this.value = value;
        return this;
    }

    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Reads a length-prefixed message written by writeExternal and merges it into this
        // instance.
        GraphIOUtil.mergeDelimitedFrom(input, this, SCHEMA);
    }

    @Override
    public final void writeExternal(final ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, SCHEMA);
    }

    @Override
    public final Schema<XTenorUid> cachedSchema() {
        return SCHEMA;
    }
}
