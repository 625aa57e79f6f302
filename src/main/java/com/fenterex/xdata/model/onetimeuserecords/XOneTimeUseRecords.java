/*
 * Stores six independent optional "already shown" flags and serializes them with protostuff under
 * tags 1 to 5 and 7. The static SCHEMA holds the name-to-tag table and both directions of the
 * encoding, and the Externalizable methods and cachedSchema all reuse it. Each flag is a Boolean
 * with three states: null (never recorded), false or true. writeTo omits only the nulls and
 * mergeFrom assigns only the tags it meets, so those three states survive a write and read. The
 * setters return the instance, so several flags can be set in one chained expression.
 */
package com.fenterex.xdata.model.onetimeuserecords;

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

public final class XOneTimeUseRecords implements Message<XOneTimeUseRecords>, Externalizable {
    static final XOneTimeUseRecords DEFAULT_INSTANCE = new XOneTimeUseRecords();

    static final Schema<XOneTimeUseRecords> SCHEMA = new XDataSchema(XOneTimeUseRecords.class) {

        {
            fieldNumbers.put("publicGroupsTutorialShown", 1);
            fieldNumbers.put("newChatsReadReceiptsTutorialShown", 2);
            fieldNumbers.put("chatsRestoredTutorialShown", 3);
            fieldNumbers.put("pullToSearchTutorialShown", 4);
            fieldNumbers.put("publicGroupsUgcDialogueShown", 5);
            // No field here uses tag 6, so a tag-6 entry in the input falls to the default branch
            // of mergeFrom; a new field should take a number not already in this table.
            fieldNumbers.put("emojiStatusSettingsTooltipShown", 7);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#newMessage()
         */
        @Override
        public final Object newMessage() {
            return new XOneTimeUseRecords();
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#mergeFrom(com.dyuproject.protostuff.Input,
         * java.lang.Object)
         */
        @Override
        public final void mergeFrom(final Input input, final Object obj) throws IOException {
            final XOneTimeUseRecords instance = (XOneTimeUseRecords) obj;

            // Reads tags until readFieldNumber returns 0. Each case overwrites just its own field,
            // so merging input that holds only tag 4 (true) into an instance with tag 1 already
            // true leaves both flags true.
            for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input.readFieldNumber(this)) {
                switch (fieldNumber) {
                    case 0:
                        return;
                    case 1:
                        instance.publicGroupsTutorialShown = input.readBool();
                        break;
                    case 2:
                        instance.newChatsReadReceiptsTutorialShown = input.readBool();
                        break;
                    case 3:
                        instance.chatsRestoredTutorialShown = input.readBool();
                        break;
                    case 4:
                        instance.pullToSearchTutorialShown = input.readBool();
                        break;
                    case 5:
                        instance.publicGroupsUgcDialogueShown = input.readBool();
                        break;
                    // Tag 7 follows tag 5 directly, matching the gap in the field table above.
                    case 7:
                        instance.emojiStatusSettingsTooltipShown = input.readBool();
                        break;
                    default:
                        // Unknown tags, including 6, are passed back to the input to deal with, so
                        // data carrying extra fields still reads without error here.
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
            final XOneTimeUseRecords instance = (XOneTimeUseRecords) obj;

            // Every flag is checked for null before writing, both to leave unset flags out of the
            // output and to avoid unboxing null into the boolean that writeBool takes. With only
            // chatsRestoredTutorialShown set to false, the output holds a single entry, tag 3 with
            // value false.
            if (instance.publicGroupsTutorialShown != null)
                output.writeBool(1, instance.publicGroupsTutorialShown, false);

            if (instance.newChatsReadReceiptsTutorialShown != null)
                output.writeBool(2, instance.newChatsReadReceiptsTutorialShown, false);

            if (instance.chatsRestoredTutorialShown != null)
                output.writeBool(3, instance.chatsRestoredTutorialShown, false);

            if (instance.pullToSearchTutorialShown != null)
                output.writeBool(4, instance.pullToSearchTutorialShown, false);

            if (instance.publicGroupsUgcDialogueShown != null)
                output.writeBool(5, instance.publicGroupsUgcDialogueShown, false);

            if (instance.emojiStatusSettingsTooltipShown != null)
                output.writeBool(7, instance.emojiStatusSettingsTooltipShown, false);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.dyuproject.protostuff.Schema#isInitialized(java.lang.Object)
         */
        @Override
        public final boolean isInitialized(final Object obj) {
            // There are no required fields, so validation never rejects an instance, even one
            // where every flag is null.
            return true;
        }
    };


    /**
     * Package-private so the schema above can read and assign them directly; null means the flag
     * was never recorded, which differs from an explicit false.
     */
    Boolean publicGroupsTutorialShown;
    Boolean newChatsReadReceiptsTutorialShown;
    Boolean chatsRestoredTutorialShown;
    Boolean pullToSearchTutorialShown;
    Boolean publicGroupsUgcDialogueShown;
    Boolean emojiStatusSettingsTooltipShown;

    public final Boolean getPublicGroupsTutorialShown() {
        return publicGroupsTutorialShown;
    }

    /**
     * Returns this so calls can be chained, for example setting two flags in one expression before
     * serializing.
     */
    public final XOneTimeUseRecords setPublicGroupsTutorialShown(Boolean publicGroupsTutorialShown) {
        this.publicGroupsTutorialShown = publicGroupsTutorialShown;
        return this;
    }

    public final Boolean getNewChatsReadReceiptsTutorialShown() {
        return newChatsReadReceiptsTutorialShown;
    }

    public final XOneTimeUseRecords setNewChatsReadReceiptsTutorialShown(Boolean newChatsReadReceiptsTutorialShown) {
        this.newChatsReadReceiptsTutorialShown = newChatsReadReceiptsTutorialShown;
        return this;
    }

    public final Boolean getChatsRestoredTutorialShown() {
        return chatsRestoredTutorialShown;
    }

    public final XOneTimeUseRecords setChatsRestoredTutorialShown(Boolean chatsRestoredTutorialShown) {
        this.chatsRestoredTutorialShown = chatsRestoredTutorialShown;
        return this;
    }

    public final Boolean getPullToSearchTutorialShown() {
        return pullToSearchTutorialShown;
    }

    public final XOneTimeUseRecords setPullToSearchTutorialShown(Boolean pullToSearchTutorialShown) {
        this.pullToSearchTutorialShown = pullToSearchTutorialShown;
        return this;
    }

    public final Boolean getPublicGroupsUgcDialogueShown() {
        return publicGroupsUgcDialogueShown;
    }

    public final XOneTimeUseRecords setPublicGroupsUgcDialogueShown(Boolean publicGroupsUgcDialogueShown) {
        this.publicGroupsUgcDialogueShown = publicGroupsUgcDialogueShown;
        return this;
    }

    public final Boolean getEmojiStatusSettingsTooltipShown() {
        return emojiStatusSettingsTooltipShown;
    }

    public final XOneTimeUseRecords setEmojiStatusSettingsTooltipShown(Boolean emojiStatusSettingsTooltipShown) {
        this.emojiStatusSettingsTooltipShown = emojiStatusSettingsTooltipShown;
        return this;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public final void readExternal(final ObjectInput input) throws IOException {
        // Java serialization calls this on a newly constructed instance, so the delimited merge
        // starts from all-null flags and sets only those present in the stream.
        GraphIOUtil.mergeDelimitedFrom(input, this, SCHEMA);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public final void writeExternal(final ObjectOutput output) throws IOException {
        // Writes the same tag layout as writeTo, with a length prefix that lets readExternal find
        // where this object's data ends.
        GraphIOUtil.writeDelimitedTo(output, this, SCHEMA);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dyuproject.protostuff.Message#cachedSchema()
     */
    @Override
    public final Schema<XOneTimeUseRecords> cachedSchema() {
        return SCHEMA;
    }
}
