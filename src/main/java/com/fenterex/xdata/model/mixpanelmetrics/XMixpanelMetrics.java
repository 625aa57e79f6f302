/*
 * Holds an optional user id string and an optional boolean flag, and serializes them with
 * protostuff under tags 1 and 2. Both Externalizable methods and cachedSchema route through the
 * one static SCHEMA, so there is one wire layout. writeTo skips null fields and mergeFrom reads
 * tags until 0, so an unset field comes back as null rather than an empty string or false.
 */
package com.fenterex.xdata.model.mixpanelmetrics;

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

public final class XMixpanelMetrics implements Message<XMixpanelMetrics>, Externalizable {
    static final XMixpanelMetrics DEFAULT_INSTANCE = new XMixpanelMetrics();

    static final Schema<XMixpanelMetrics> SCHEMA = new XDataSchema(XMixpanelMetrics.class) {

        {
            fieldNumbers.put("userId", 1);
            // These names and numbers must match the tags in mergeFrom and writeTo; a mismatch
            // would map a name to a different field than the one written.
            fieldNumbers.put("isFirstAccount", 2);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#newMessage()
         */
        @Override
        public final Object newMessage() {
            return new XMixpanelMetrics();
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#mergeFrom(com.dyuproject.protostuff.Input,
         * java.lang.Object)
         */
        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XMixpanelMetrics instance = (XMixpanelMetrics) obj;

            // Each pass assigns the field for one tag, so fields absent from the input keep
            // whatever the instance already held. With input tags 2 (true) then 0, userId is
            // untouched and isFirstAccount becomes true.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.userId = input.readString();
                        break;
                    case 2:
                        instance.isFirstAccount = input.readBool();
                        break;
                    default:
                        // Tags other than 1 and 2 go to the input, which deals with the unknown
                        // field itself instead of failing the read here.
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
            final XMixpanelMetrics instance = (XMixpanelMetrics) obj;

            // Null fields are left out entirely; a Boolean false is still written, because only
            // null is skipped, so false and unset stay distinct after a round trip.
            if (instance.userId != null)
                output.writeString(1, instance.userId, false);

            if (instance.isFirstAccount != null)
                output.writeBool(2, instance.isFirstAccount, false);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#isInitialized(java.lang.Object)
         */
        @Override
        public final boolean isInitialized(final Object obj) {
            // No field is required, so any instance, even one with every field null, counts as
            // complete for serialization.
            return true;
        }
    };


    String userId;
    Boolean isFirstAccount;

    public final String getUserId() {
        return this.userId;
    }

    public final XMixpanelMetrics setUserId(final String userId) {
        this.userId = userId;
        return this;
    }

    public final Boolean getIsFirstAccount() {
        return this.isFirstAccount;
    }

    public final XMixpanelMetrics setIsFirstAccount(final Boolean isFirstAccount) {
        this.isFirstAccount = isFirstAccount;
        return this;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Java serialization calls this on a freshly constructed instance, so the delimited merge
        // fills an empty object rather than overlaying earlier state.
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
    public final Schema<XMixpanelMetrics> cachedSchema() {
        return SCHEMA;
    }
}
