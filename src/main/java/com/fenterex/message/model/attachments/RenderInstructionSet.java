/*
 * Holds the list of RenderInstruction entries of a text message and encodes it with protostuff,
 * each entry as a nested message under field 1. The list is created lazily by mergeFrom and
 * addRenderInstruction, so it stays null until the first entry, and getRenderInstructionCount
 * counts null as 0.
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
import java.util.ArrayList;
import java.util.List;

/**
 * The render instructions of a text message.
 */
public final class RenderInstructionSet implements Message<RenderInstructionSet>, Externalizable {
    /**
     * Shared instance; getDefaultInstance returns this same object, so changing it through the
     * setters changes it for every caller.
     */
    static final RenderInstructionSet DEFAULT_INSTANCE = new RenderInstructionSet();
    static final Schema<RenderInstructionSet> SCHEMA = new XDataSchema(RenderInstructionSet.class) {
        {
            fieldNumbers.put("renderInstructions", 1);
        }

        @Override
        public final Object newMessage() {
            return new RenderInstructionSet();
        }

        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final RenderInstructionSet instance = (RenderInstructionSet) obj;
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        // Each occurrence of field 1 appends one entry, so the list follows stream
                        // order, and reading into an instance that already has entries appends
                        // after them.
                        if (instance.renderInstructions == null) {
                            instance.renderInstructions = new ArrayList<>();
                        }
                        // With null as the target, a new RenderInstruction is filled from the
                        // nested message.
                        instance.renderInstructions.add(input.mergeObject(null, RenderInstruction.getSchema()));
                        break;
                    default:
                        input.handleUnknownField(fieldNumber, this);
                        break;
                }
            }
        }

        @Override
        public final void writeTo(final Output output, final Object obj) throws IOException {
            final RenderInstructionSet instance = (RenderInstructionSet) obj;
            if (instance.renderInstructions != null) {
                for (RenderInstruction item : instance.renderInstructions) {
                    // Null entries are skipped, so a list [a, null, b] is written as two entries
                    // and reads back as [a, b].
                    if (item != null) {
                        // The final true marks field 1 as repeated.
                        output.writeObject(1, item, RenderInstruction.getSchema(), true);
                    }
                }
            }
        }

        @Override
        public final boolean isInitialized(final Object obj) {
            return true;
        }
    };

    public static Schema<RenderInstructionSet> getSchema() {
        return SCHEMA;
    }

    public static RenderInstructionSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    List<RenderInstruction> renderInstructions;

    public final List<RenderInstruction> getRenderInstructions() {
        // Returns the stored list itself, so changes to it change this set; null while nothing has
        // been added.
        return this.renderInstructions;
    }

    public final RenderInstructionSet setRenderInstructions(final List<RenderInstruction> renderInstructions) {
        // Keeps the caller's list as it is; addRenderInstruction then appends to that same list.
        this.renderInstructions = renderInstructions;
        return this;
    }

    public final int getRenderInstructionCount() {
        return this.renderInstructions == null ? 0 : this.renderInstructions.size();
    }

    public final RenderInstructionSet addRenderInstruction(final RenderInstruction renderInstruction) {
        if (this.renderInstructions == null) {
            this.renderInstructions = new ArrayList<>();
        }
        this.renderInstructions.add(renderInstruction);
        return this;
    }

    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Merges, so entries read here are appended after any already present.
        GraphIOUtil.mergeDelimitedFrom(input, this, SCHEMA);
    }

    @Override
    public final void writeExternal(final ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, SCHEMA);
    }

    @Override
    public final Schema<RenderInstructionSet> cachedSchema() {
        return SCHEMA;
    }
}
