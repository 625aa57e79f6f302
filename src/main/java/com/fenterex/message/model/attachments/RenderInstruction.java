/*
 * Holds one start and end pair of a text message and encodes it with protostuff: the anonymous
 * schema writes start under field 1 and end under field 2, reads them back in any order, and Java
 * serialization goes through the same schema as one length-delimited block.
 */
package com.fenterex.message.model.attachments;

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
 * One range of a text message to render apart, from start (inclusive) to end (exclusive).
 */
public final class RenderInstruction implements Message<RenderInstruction>, Externalizable {
    static final RenderInstruction DEFAULT_INSTANCE = new RenderInstruction();
    static final Schema<RenderInstruction> SCHEMA = new XDataSchema(RenderInstruction.class) {
        {
            // These numbers must agree with the cases in mergeFrom and the tags in writeTo below.
            fieldNumbers.put("start", 1);
            fieldNumbers.put("end", 2);
        }

        @Override
        public final Object newMessage() {
            return new RenderInstruction();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final RenderInstruction instance = (RenderInstruction) obj;
            // Reads field numbers until 0, which ends the message; a field seen twice keeps its
            // last value, and any number other than 1 or 2 goes to handleUnknownField.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.start = input.readInt32();
                        break;
                    case 2:
                        instance.end = input.readInt32();
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final RenderInstruction instance = (RenderInstruction) obj;
            // Null fields are left out, so an instance with only start set reads back with end
            // still null rather than 0.
            if (instance.start != null) {
                output.writeInt32(1, instance.start, false);
            }
            if (instance.end != null) {
                output.writeInt32(2, instance.end, false);
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            return true;
        }
    };

    public static Schema<RenderInstruction> getSchema() {
        return SCHEMA;
    }

    public static RenderInstruction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Boxed, so an unset bound stays null and can be told apart from 0.
     */
    Integer start;
    Integer end;

    public final Integer getStart() {
        return this.start;
    }

    /**
     * Returns this so calls chain, as in new RenderInstruction().setStart(0).setEnd(5).
     */
    public final RenderInstruction setStart(final Integer start) {
        this.start = start;
        return this;
    }

    public final Integer getEnd() {
        return this.end;
    }

    public final RenderInstruction setEnd(final Integer end) {
        this.end = end;
        return this;
    }

    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Merges into this instance, so a field absent from the stream keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(input, this, SCHEMA);
    }

    @Override
    public final void writeExternal(final ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, SCHEMA);
    }

    @Override
    public final Schema<RenderInstruction> cachedSchema() {
        return SCHEMA;
    }
}
