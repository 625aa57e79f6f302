/*
 * Holds two optional account flags and moves them through protostuff, both in its own format and
 * through Java serialization. The anonymous XDataSchema subclass in SCHEMA maps the flag names to
 * numbers 1 and 2, writes only the flags that are set, and reads them back field by field.
 * readExternal and writeExternal send Java serialization through the same SCHEMA with a length
 * prefix, so both forms share one layout. A null flag is never written, so after a round trip it
 * is still null, and an unset flag stays distinct from false.
 */
package com.fenterex.xdata.model.addressbook;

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
 * The address book choices of the account. Null: never set.
 */
public final class XAddressBookSettings implements Message<XAddressBookSettings>, Externalizable {
    static final XAddressBookSettings DEFAULT_INSTANCE = new XAddressBookSettings();
    static final Schema<XAddressBookSettings> SCHEMA = new XDataSchema(XAddressBookSettings.class) {
        {
            // These numbers must match the case labels in mergeFrom and the tags in writeTo;
            // getFieldNumber answers 0 for any name not put here.
            fieldNumbers.put("discoverable", 1);
            fieldNumbers.put("syncWithPhone", 2);
        }

        @Override
        public final Object newMessage() {
            return new XAddressBookSettings();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XAddressBookSettings instance = (XAddressBookSettings) obj;
            // readFieldNumber yields 0 at the end of the message, which ends the loop; a field
            // absent from the input leaves the instance's current value, so merging into a used
            // object does not reset it.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.discoverable = input.readBool();
                        break;
                    case 2:
                        instance.syncWithPhone = input.readBool();
                        break;
                    default:
                        // Numbers other than 1 and 2 are skipped rather than rejected, so data
                        // written with extra fields can still be read.
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final XAddressBookSettings instance = (XAddressBookSettings) obj;
            if (instance.discoverable != null) {
                // The false argument marks a single, not repeated, field; unboxing is safe only
                // because of the null check above.
                output.writeBool(1, instance.discoverable, false);
            }
            if (instance.syncWithPhone != null) {
                output.writeBool(2, instance.syncWithPhone, false);
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            // No field is required, so every instance counts as complete, even one with both flags
            // null.
            return true;
        }
    };

    public static Schema<XAddressBookSettings> getSchema() {
        return SCHEMA;
    }

    public static XAddressBookSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    Boolean discoverable;
    Boolean syncWithPhone;

    public final Boolean getDiscoverable() {
        return this.discoverable;
    }

    public final XAddressBookSettings setDiscoverable(final Boolean discoverable) {
        this.discoverable = discoverable;
        return this;
    }

    public final Boolean getSyncWithPhone() {
        return this.syncWithPhone;
    }

    public final XAddressBookSettings setSyncWithPhone(final Boolean syncWithPhone) {
        this.syncWithPhone = syncWithPhone;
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
    public final Schema<XAddressBookSettings> cachedSchema() {
        return SCHEMA;
    }
}
