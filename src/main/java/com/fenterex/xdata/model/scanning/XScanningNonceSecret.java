/*
 * Carries a single optional byte-string field and serializes it with protostuff under tag 1. The
 * static SCHEMA defines the encoding, and the Externalizable methods and cachedSchema both rely on
 * it. writeTo writes the bytes only when the field is non-null, and mergeFrom stops at tag 0, so
 * an instance whose field was never set reads back with secret still null. The getter and setter
 * pass the ByteString reference through as is.
 */
package com.fenterex.xdata.model.scanning;

import com.dyuproject.protostuff.ByteString;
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

public final class XScanningNonceSecret implements Message<XScanningNonceSecret>, Externalizable {
    static final XScanningNonceSecret DEFAULT_INSTANCE = new XScanningNonceSecret();

    static final Schema<XScanningNonceSecret> SCHEMA = new XDataSchema(XScanningNonceSecret.class) {

        {
            // Tag 1 here must match the tag read in mergeFrom and written in writeTo.
            fieldNumbers.put("secret", 1);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#newMessage()
         */
        @Override
        public final Object newMessage() {
            return new XScanningNonceSecret();
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#mergeFrom(com.dyuproject.protostuff.Input,
         * java.lang.Object)
         */
        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XScanningNonceSecret instance = (XScanningNonceSecret) obj;

            // Loops until readFieldNumber yields 0, the end of the message; if tag 1 appears
            // twice, the later bytes replace the earlier ones.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        // readBytes returns the field as a protostuff ByteString, the same type
                        // the field and its accessors use.
                        instance.secret = input.readBytes();
                        break;
                    default:
                        // Any tag other than 1 is handed to the input's unknown-field handling
                        // instead of being assigned.
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#writeTo(com.dyuproject.protostuff.Output,
         * java.lang.Object)
         */
        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XScanningNonceSecret instance = (XScanningNonceSecret) obj;

            // Only a null field is skipped; a non-null ByteString is written even if it holds no
            // bytes, so on reading it back the field is set rather than null.
            if (instance.secret != null)
                output.writeBytes(1, instance.secret, false);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#isInitialized(java.lang.Object)
         */
        @Override
        public final boolean isInitialized(final Object obj) {
            // With no required fields, any instance passes this check.
            return true;
        }
    };


    ByteString secret;

    public final ByteString getSecret() {
        return this.secret;
    }

    public final XScanningNonceSecret setSecret(final ByteString secret) {
        this.secret = secret;
        return this;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Java serialization calls this on a fresh instance, so the field is null until tag 1 is
        // read from the stream.
        GraphIOUtil.mergeDelimitedFrom(input, this, SCHEMA);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public final void writeExternal(final ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, SCHEMA);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dyuproject.protostuff.Message#cachedSchema()
     */
    @Override
    public final Schema<XScanningNonceSecret> cachedSchema() {
        return SCHEMA;
    }
}
