package com.fenterex.messagepath.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;

public final class VisibilityRules {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor visibilityRulesDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            fieldAccessorTable;

    static {
        // Serialized file descriptor of messagepath/v1/visibility_rules.proto
        String[] descriptorData = {
                "\n%messagepath/v1/visibility_rules.proto" +
                        "\u0012\u0015common.messagepath.v1\u001a\u0012common_model.proto\u001a\u0019" +
                        "protobuf_validation.proto\"\u00f9\u0001\n" +
                        "\u0019VisibilityRulesAttachment\u0012(\n" +
                        "\tinitiator\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUser" +
                        "Jid\u0012$\n" +
                        "\u001cdrop_if_initiator_not_friend\u0018\u0002 \u0001(\b\u0012C\n" +
                        "\u0004rule\u0018\u0003 \u0001(\u000e25.common.messagepath.v1.VisibilityR" +
                        "ulesAttachment.Rule\"G\n" +
                        "\u0004Rule\u0012\u001d\n" +
                        "\u0019USE_SENDER_FOR_VISIBILITY\u0010\u0000\u0012 \n" +
                        "\u001cUSE_INITIATOR_FOR_VISIBILITY\u0010\u0001Bw\n" +
                        "\u0019com.kik.messagepath.modelZSgit.example/example-group/xiphias-model-common/generated/go/messagepath;messagepath\u00a2\u0002\u0004MPTHb" +
                        "\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                VisibilityRules.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                CommonModelProto.getDescriptor(),
                                ProtobufValidation.getDescriptor(),
                        }, assigner);
        visibilityRulesDescriptor = getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                visibilityRulesDescriptor,
                new String[]{"Initiator",
        "DropIfInitiatorNotFriend",
        "Rule",});

        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Protobuf type {@code common.messagepath.v1.VisibilityRulesAttachment}
     */
    public static final class VisibilityRulesAttachment extends
            GeneratedMessageV3 implements
            VisibilityRulesAttachmentOrBuilder {
    private static final long serialVersionUID = 0L;
        public static final int INITIATOR_FIELD_NUMBER = 1;
        public static final int DROP_IF_INITIATOR_NOT_FRIEND_FIELD_NUMBER = 2;
        public static final int RULE_FIELD_NUMBER = 3;

        // Use VisibilityRulesAttachment.newBuilder() to construct.
        private VisibilityRulesAttachment(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private VisibilityRulesAttachment() {
            dropIfInitiatorNotFriend_ = false;
            rule_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private VisibilityRulesAttachment(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            XiBareUserJid.Builder subBuilder = null;
                            if (initiator_ != null) {
                                subBuilder = initiator_.toBuilder();
                            }
                            initiator_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(initiator_);
                                initiator_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 16: {
                            dropIfInitiatorNotFriend_ = input.readBool();
                            break;
                        }
                        case 24: {
                            int rawValue = input.readEnum();
                            rule_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VisibilityRules.visibilityRulesDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VisibilityRules.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VisibilityRulesAttachment.class, Builder.class);
        }

        private XiBareUserJid initiator_;

        public boolean hasInitiator() {
            return initiator_ != null;
        }

        public XiBareUserJid getInitiator() {
            return initiator_ == null ? XiBareUserJid.getDefaultInstance() : initiator_;
        }

        public XiBareUserJidOrBuilder getInitiatorOrBuilder() {
            return getInitiator();
        }

        private boolean dropIfInitiatorNotFriend_;

        public boolean getDropIfInitiatorNotFriend() {
            return dropIfInitiatorNotFriend_;
        }

        private int rule_;

        public int getRuleValue() {
            return rule_;
        }

        public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Rule getRule() {
            com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Rule result = com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Rule
                    .valueOf(rule_);
            return result == null ? com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Rule.UNRECOGNIZED : result;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            boolean result = true;
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = (byte) (result ? 1 : 0);
            return result;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (initiator_ != null) {
                output.writeMessage(1, getInitiator());
            }
            if (dropIfInitiatorNotFriend_ != false) {
                output.writeBool(2, dropIfInitiatorNotFriend_);
            }
            if (rule_ != com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Rule.USE_SENDER_FOR_VISIBILITY.getNumber()) {
                output.writeEnum(3, rule_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (initiator_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getInitiator());
            }
            if (dropIfInitiatorNotFriend_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(2, dropIfInitiatorNotFriend_);
            }
            if (rule_ != com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Rule.USE_SENDER_FOR_VISIBILITY.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, rule_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment)) {
                return super.equals(obj);
            }
            com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment other = (com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment) obj;

            boolean result = true;
            result = result && (hasInitiator() == other.hasInitiator());
            if (hasInitiator()) {
                result = result && getInitiator()
                        .equals(other.getInitiator());
            }
            result = result && (getDropIfInitiatorNotFriend() == other.getDropIfInitiatorNotFriend());
            result = result && rule_ == other.rule_;
            return result;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasInitiator()) {
                hash = (37 * hash) + INITIATOR_FIELD_NUMBER;
                hash = (53 * hash) + getInitiator().hashCode();
            }
            hash = (37 * hash) + DROP_IF_INITIATOR_NOT_FRIEND_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getDropIfInitiatorNotFriend());
            hash = (37 * hash) + RULE_FIELD_NUMBER;
            hash = (53 * hash) + rule_;
            hash = (29 * hash) + unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code common.messagepath.v1.VisibilityRulesAttachment}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder {
            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return VisibilityRules.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                VisibilityRulesAttachment.class, Builder.class);
            }

            // Construct using com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.newBuilder()
            private Builder() {
                boolean useFieldBuilders = alwaysUseFieldBuilders;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean useFieldBuilders = alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (initiatorBuilder == null) {
                    initiator_ = null;
                } else {
                    initiator_ = null;
                    initiatorBuilder = null;
                }
                dropIfInitiatorNotFriend_ = false;

                rule_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return com.fenterex.messagepath.model.VisibilityRules.visibilityRulesDescriptor;
            }

            @Override
            public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment getDefaultInstanceForType() {
                return com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance();
            }

            @Override
            public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment build() {
                com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment buildPartial() {
                com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment result = new com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment(
                        this);
                if (initiatorBuilder == null) {
                    result.initiator_ = initiator_;
                } else {
                    result.initiator_ = initiatorBuilder.build();
                }
                result.dropIfInitiatorNotFriend_ = dropIfInitiatorNotFriend_;
                result.rule_ = rule_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof VisibilityRulesAttachment) {
                    return mergeFrom((VisibilityRulesAttachment) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(VisibilityRulesAttachment other) {
                if (other == com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance())
                    return this;
                if (other.hasInitiator()) {
                    XiBareUserJid initiator = other.getInitiator();
                    if (initiatorBuilder == null) {
                        if (initiator_ != null) {
                            initiator_ =
                                    XiBareUserJid.newBuilder(initiator_).mergeFrom(initiator).buildPartial();
                        } else {
                            initiator_ = initiator;
                        }
                        onChanged();
                    } else {
                        initiatorBuilder.mergeFrom(initiator);
                    }
                }
                if (other.getDropIfInitiatorNotFriend()) {
                    dropIfInitiatorNotFriend_ = other.getDropIfInitiatorNotFriend();
                    onChanged();
                }
                if (other.rule_ != 0) {
                    rule_ = other.getRuleValue();
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private XiBareUserJid initiator_ = null;
            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> initiatorBuilder;

            private boolean dropIfInitiatorNotFriend_;

            private int rule_ = 0;

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment();
        }

        public static com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<VisibilityRulesAttachment>
                PARSER = new AbstractParser<VisibilityRulesAttachment>() {
            @Override
            public VisibilityRulesAttachment parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new VisibilityRulesAttachment(input, extensionRegistry);
            }
        };

        public static Parser<VisibilityRulesAttachment> parser() {
            return PARSER;
        }

        @Override
        public Parser<VisibilityRulesAttachment> getParserForType() {
            return PARSER;
        }

        @Override
        public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf enum {@code common.messagepath.v1.VisibilityRulesAttachment.Rule}
         */
        public enum Rule
                implements ProtocolMessageEnum {
            /**
             * <code>USE_SENDER_FOR_VISIBILITY = 0;</code>
             */
            USE_SENDER_FOR_VISIBILITY(0),
            /**
             * <code>USE_INITIATOR_FOR_VISIBILITY = 1;</code>
             */
            USE_INITIATOR_FOR_VISIBILITY(1),
            UNRECOGNIZED(-1),
            ;

            public static final int USE_SENDER_FOR_VISIBILITY_VALUE = 0;
            public static final int USE_INITIATOR_FOR_VISIBILITY_VALUE = 1;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static Rule valueOf(int value) {
                return forNumber(value);
            }

            public static Rule forNumber(int value) {
                switch (value) {
                    case 0:
                        return USE_SENDER_FOR_VISIBILITY;
                    case 1:
                        return USE_INITIATOR_FOR_VISIBILITY;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Rule>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    Rule> internalValueMap =
                    new Internal.EnumLiteMap<Rule>() {
                        public Rule findValueByNumber(int number) {
                            return Rule.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDescriptor().getEnumTypes().get(0);
            }

            private static final Rule[] VALUES = values();

            public static Rule valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Rule(int value) {
                this.value = value;
            }
        }

    }

    public interface VisibilityRulesAttachmentOrBuilder extends MessageOrBuilder {
    }

}
