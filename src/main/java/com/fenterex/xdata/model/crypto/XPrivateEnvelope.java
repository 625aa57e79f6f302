/*
 * Carries two byte fields, an initialization vector and a ciphertext, as a protostuff message. No
 * encryption or decryption happens here: the bytes pass through unchanged. SCHEMA writes each
 * field only when it is set and reads both back with readBytes, and Java serialization goes
 * through the same schema with a length prefix.
 */
package com.fenterex.xdata.model.crypto;

import com.dyuproject.protostuff.ByteString;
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
 * An XData record kept encrypted: the initialization vector and the encrypted bytes of the record it holds.
 */
public final class XPrivateEnvelope implements Message<XPrivateEnvelope>, Externalizable {
    static final XPrivateEnvelope DEFAULT_INSTANCE = new XPrivateEnvelope();
    static final Schema<XPrivateEnvelope> SCHEMA = new XDataSchema(XPrivateEnvelope.class) {
        {
            // These numbers fix the stored layout; they must match the cases in mergeFrom and the
            // tags in writeTo.
            fieldNumbers.put("iv", 1);
            fieldNumbers.put("encryptedData", 2);
        }

        @Override
        public final Object newMessage() {
            return new XPrivateEnvelope();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XPrivateEnvelope instance = (XPrivateEnvelope) obj;
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        // Neither field's length is checked on read; a field missing from the
                        // input leaves the current value, which is null on a fresh instance.
                        instance.iv = input.readBytes();
                        break;
                    case 2:
                        instance.encryptedData = input.readBytes();
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XPrivateEnvelope instance = (XPrivateEnvelope) obj;
            if (instance.iv != null) {
                // A null vector is left out entirely, so a reader sees the field as unset rather
                // than as empty bytes.
                output.writeBytes(1, instance.iv, false);
            }
            if (instance.encryptedData != null) {
                output.writeBytes(2, instance.encryptedData, false);
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            // Nothing is required, so an envelope with no vector or no data still serializes.
            return true;
        }
    };

    public static Schema<XPrivateEnvelope> getSchema() {
        return SCHEMA;
    }

    public static XPrivateEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * ByteString is protostuff's byte container; the setters store the given object without
     * copying it into a new one.
     */
    ByteString iv;
    ByteString encryptedData;

    public final ByteString getIv() {
        return this.iv;
    }

    public final XPrivateEnvelope setIv(final ByteString iv) {
        this.iv = iv;
        return this;
    }

    public final ByteString getEncryptedData() {
        return this.encryptedData;
    }

    public final XPrivateEnvelope setEncryptedData(final ByteString encryptedData) {
        this.encryptedData = encryptedData;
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
    public final Schema<XPrivateEnvelope> cachedSchema() {
        return SCHEMA;
    }
}
