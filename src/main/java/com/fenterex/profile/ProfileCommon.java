package com.fenterex.profile;

import com.google.protobuf.AbstractParser;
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
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.ximodel.CommonModelProto;

import java.io.IOException;

public final class ProfileCommon {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor bioActionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable bioActionFieldAccessorTable;
    private static final Descriptors.Descriptor originalProfilePicExtensionActionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable originalProfilePicExtensionActionFieldAccessorTable;
    private static final Descriptors.Descriptor backgroundProfilePicExtensionActionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable backgroundProfilePicExtensionActionFieldAccessorTable;
    private static final Descriptors.Descriptor emojiStatusActionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable emojiStatusActionFieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static final class EmojiStatusAction extends GeneratedMessageV3 implements EmojiStatusActionOrBuilder {
        private static final EmojiStatusAction defaultInstance;
        private static final Parser<EmojiStatusAction> parser;
        private static final long serialVersionUID = 0;
        private int actionType_;
        private ElementCommon.EmojiStatusElement elementEmojiStatus_;
        private byte memoizedIsInitialized;

        public enum Type implements ProtocolMessageEnum {
            SET(0),
            UNSET(1),
            UNRECOGNIZED(-1);

            public static final int SET_VALUE = 0;
            public static final int UNSET_VALUE = 1;
            private static final Internal.EnumLiteMap<Type> internalValueMap;
            private static final Type[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Type>() {
                    @Override
                    public final Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
                VALUES = values();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return SET;
                    case 1:
                        return UNSET;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) EmojiStatusAction.getDescriptor().getEnumTypes().get(0);
            }

            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                } else {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }

            private Type(int value) {
                this.value = value;
            }
        }

        public static final class EmojiStatusActionBuilder extends GeneratedMessageV3.Builder<EmojiStatusActionBuilder> implements EmojiStatusActionOrBuilder {
            private int actionType;
            private SingleFieldBuilderV3<ElementCommon.EmojiStatusElement, ElementCommon.EmojiStatusElement.Builder, ElementCommon.EmojiStatusElementOrBuilder> elementEmojiStatusBuilder;
            private ElementCommon.EmojiStatusElement elementEmojiStatus;

            EmojiStatusActionBuilder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            EmojiStatusActionBuilder(byte b) {
                this();
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProfileCommon.emojiStatusActionFieldAccessorTable.ensureFieldAccessorsInitialized(EmojiStatusAction.class, EmojiStatusActionBuilder.class);
            }

            private EmojiStatusActionBuilder() {
                this.actionType = 0;
                this.elementEmojiStatus = null;
                boolean unused = EmojiStatusAction.alwaysUseFieldBuilders;
            }

            private EmojiStatusActionBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.actionType = 0;
                this.elementEmojiStatus = null;
                boolean unused = EmojiStatusAction.alwaysUseFieldBuilders;
            }

            private EmojiStatusActionBuilder resetFields() {
                super.clear();
                this.actionType = 0;
                if (this.elementEmojiStatusBuilder == null) {
                    this.elementEmojiStatus = null;
                } else {
                    this.elementEmojiStatus = null;
                    this.elementEmojiStatusBuilder = null;
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return ProfileCommon.emojiStatusActionDescriptor;
            }

            @Override
            public final EmojiStatusAction getDefaultInstanceForType() {
                return EmojiStatusAction.getDefaultInstance();
            }

            @Override
            public final EmojiStatusAction build() {
                EmojiStatusAction result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final EmojiStatusAction buildPartial() {
                EmojiStatusAction result = new EmojiStatusAction(this, (byte) 0);
                result.actionType_ = this.actionType;
                if (this.elementEmojiStatusBuilder == null) {
                    result.elementEmojiStatus_ = this.elementEmojiStatus;
                } else {
                    result.elementEmojiStatus_ = this.elementEmojiStatusBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public final EmojiStatusActionBuilder clear() {
                return resetFields();
            }

            private EmojiStatusActionBuilder setFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (EmojiStatusActionBuilder) super.setField(field, value);
            }

            private EmojiStatusActionBuilder clearFieldInternal(Descriptors.FieldDescriptor field) {
                return (EmojiStatusActionBuilder) super.clearField(field);
            }

            private EmojiStatusActionBuilder clearOneofInternal(Descriptors.OneofDescriptor oneof) {
                return (EmojiStatusActionBuilder) super.clearOneof(oneof);
            }

            private EmojiStatusActionBuilder setRepeatedFieldInternal(Descriptors.FieldDescriptor field, int index, Object value) {
                return (EmojiStatusActionBuilder) super.setRepeatedField(field, index, value);
            }

            private EmojiStatusActionBuilder addRepeatedFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (EmojiStatusActionBuilder) super.addRepeatedField(field, value);
            }

            private EmojiStatusActionBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                EmojiStatusAction parsedAction = null;
                try {
                    parsedAction = (EmojiStatusAction) EmojiStatusAction.parser.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedAction = (EmojiStatusAction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedAction != null) {
                        mergeAction(parsedAction);
                    }
                }
            }

            private EmojiStatusActionBuilder mergeFromMessage(Message message) {
                if (message instanceof EmojiStatusAction) {
                    return mergeAction((EmojiStatusAction) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final EmojiStatusActionBuilder mergeAction(EmojiStatusAction other) {
                if (other != EmojiStatusAction.getDefaultInstance()) {
                    if (other.actionType_ != 0) {
                        this.actionType = other.getActionType();
                        onChanged();
                    }
                    if (other.hasElementEmojiStatus()) {
                        ElementCommon.EmojiStatusElement element = other.getElementEmojiStatus();
                        if (this.elementEmojiStatusBuilder == null) {
                            if (this.elementEmojiStatus != null) {
                                this.elementEmojiStatus = ElementCommon.EmojiStatusElement.newBuilder(this.elementEmojiStatus).mergeFrom(element).buildPartial();
                            } else {
                                this.elementEmojiStatus = element;
                            }
                            onChanged();
                        } else {
                            this.elementEmojiStatusBuilder.mergeFrom(element);
                        }
                    }
                    onChanged();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final EmojiStatusActionBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final EmojiStatusActionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final EmojiStatusActionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofInternal(oneof);
            }

            @Override
            public final EmojiStatusActionBuilder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldInternal(field);
            }

            @Override
            public final EmojiStatusActionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldInternal(field, value);
            }

            @Override
            public final EmojiStatusActionBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldInternal(field, index, value);
            }

            @Override
            public final EmojiStatusActionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldInternal(field, value);
            }

            @Override
            public final EmojiStatusActionBuilder mergeFrom(Message message) {
                return mergeFromMessage(message);
            }

            @Override
            public final EmojiStatusActionBuilder clone() {
                return (EmojiStatusActionBuilder) super.clone();
            }

            @Override
            public final EmojiStatusActionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final EmojiStatusActionBuilder setActionType(Type value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.actionType = value.getNumber();
                onChanged();
                return this;
            }

            public final EmojiStatusActionBuilder setElementEmojiStatus(ElementCommon.EmojiStatusElement value) {
                if (this.elementEmojiStatusBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.elementEmojiStatus = value;
                    onChanged();
                } else {
                    this.elementEmojiStatusBuilder.setMessage(value);
                }
                return this;
            }
        }

        static {
            defaultInstance = new EmojiStatusAction();
            parser = new AbstractParser<EmojiStatusAction>() {
                @Override
                public final EmojiStatusAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new EmojiStatusAction(input, extensionRegistry, (byte) 0);
                }
            };
        }

        private EmojiStatusAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        ElementCommon.EmojiStatusElement.Builder subBuilder;
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.actionType_ = input.readEnum();
                                break;
                            case 18:
                                if (this.elementEmojiStatus_ != null) {
                                    subBuilder = this.elementEmojiStatus_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.elementEmojiStatus_ = (ElementCommon.EmojiStatusElement) input.readMessage(ElementCommon.EmojiStatusElement.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.elementEmojiStatus_);
                                    this.elementEmojiStatus_ = subBuilder.buildPartial();
                                }
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        EmojiStatusAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        EmojiStatusAction(GeneratedMessageV3.Builder builder, byte b) {
            this(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProfileCommon.emojiStatusActionDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProfileCommon.emojiStatusActionFieldAccessorTable.ensureFieldAccessorsInitialized(EmojiStatusAction.class, EmojiStatusActionBuilder.class);
        }

        private EmojiStatusAction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private EmojiStatusAction() {
            this.memoizedIsInitialized = (byte) -1;
            this.actionType_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final int getActionType() {
            return this.actionType_;
        }

        public final boolean hasElementEmojiStatus() {
            return this.elementEmojiStatus_ != null;
        }

        public final ElementCommon.EmojiStatusElement getElementEmojiStatus() {
            return this.elementEmojiStatus_ == null ? ElementCommon.EmojiStatusElement.getDefaultInstance() : this.elementEmojiStatus_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.actionType_ != Type.SET.getNumber()) {
                output.writeEnum(1, this.actionType_);
            }
            if (this.elementEmojiStatus_ != null) {
                output.writeMessage(2, getElementEmojiStatus());
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.actionType_ != Type.SET.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.actionType_);
            }
            if (this.elementEmojiStatus_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getElementEmojiStatus());
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EmojiStatusAction)) {
                return super.equals(obj);
            }
            EmojiStatusAction other = (EmojiStatusAction) obj;
            boolean result;
            if (this.actionType_ == other.actionType_) {
                result = true;
            } else {
                result = false;
            }
            if (result && hasElementEmojiStatus() == other.hasElementEmojiStatus()) {
                result = true;
            } else {
                result = false;
            }
            if (hasElementEmojiStatus()) {
                if (!result || !getElementEmojiStatus().equals(other.getElementEmojiStatus())) {
                    z = false;
                }
                result = z;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + this.actionType_;
            if (hasElementEmojiStatus()) {
                hash = (((hash * 37) + 2) * 53) + getElementEmojiStatus().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static EmojiStatusActionBuilder newBuilderFrom(EmojiStatusAction prototype) {
            return defaultInstance.toBuilder().mergeAction(prototype);
        }

        public static EmojiStatusActionBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final EmojiStatusActionBuilder toBuilder() {
            return this == defaultInstance ? new EmojiStatusActionBuilder() : new EmojiStatusActionBuilder().mergeAction(this);
        }

        public static EmojiStatusAction getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<EmojiStatusAction> parser() {
            return parser;
        }

        @Override
        public final Parser<EmojiStatusAction> getParserForType() {
            return parser;
        }

        @Override
        public final EmojiStatusAction getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final EmojiStatusActionBuilder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        protected final EmojiStatusActionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new EmojiStatusActionBuilder(parent, (byte) 0);
        }
    }

    public interface EmojiStatusActionOrBuilder extends MessageOrBuilder {
    }

    public interface BackgroundProfilePicExtensionActionOrBuilder extends MessageOrBuilder {
    }

    public static final class BioAction extends GeneratedMessageV3 implements BioActionOrBuilder {
        private static final BioAction defaultInstance;
        private static final Parser<BioAction> parser;
        private static final long serialVersionUID = 0;
        private int actionType_;
        private ElementCommon.BioElement elementBio_;
        private byte memoizedIsInitialized;

        public enum Type implements ProtocolMessageEnum {
            SET(0),
            UNSET(1),
            UNRECOGNIZED(-1);

            public static final int SET_VALUE = 0;
            public static final int UNSET_VALUE = 1;
            private static final Internal.EnumLiteMap<Type> internalValueMap;
            private static final Type[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Type>() {
                    @Override
                    public final Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
                VALUES = values();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return SET;
                    case 1:
                        return UNSET;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) BioAction.getDescriptor().getEnumTypes().get(0);
            }

            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                } else {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }

            private Type(int value) {
                this.value = value;
            }
        }

        public static final class BioActionBuilder extends GeneratedMessageV3.Builder<BioActionBuilder> implements BioActionOrBuilder {
            private int actionType;
            private SingleFieldBuilderV3<ElementCommon.BioElement, ElementCommon.BioElement.Builder, ElementCommon.BioElementOrBuilder> elementBioBuilder;
            private ElementCommon.BioElement elementBio;

            BioActionBuilder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            BioActionBuilder(byte b) {
                this();
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProfileCommon.bioActionFieldAccessorTable.ensureFieldAccessorsInitialized(BioAction.class, BioActionBuilder.class);
            }

            private BioActionBuilder() {
                this.actionType = 0;
                this.elementBio = null;
                boolean unused = BioAction.alwaysUseFieldBuilders;
            }

            private BioActionBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.actionType = 0;
                this.elementBio = null;
                boolean unused = BioAction.alwaysUseFieldBuilders;
            }

            private BioActionBuilder resetFields() {
                super.clear();
                this.actionType = 0;
                if (this.elementBioBuilder == null) {
                    this.elementBio = null;
                } else {
                    this.elementBio = null;
                    this.elementBioBuilder = null;
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return ProfileCommon.bioActionDescriptor;
            }

            @Override
            public final BioAction getDefaultInstanceForType() {
                return BioAction.getDefaultInstance();
            }

            @Override
            public final BioAction build() {
                BioAction result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final BioAction buildPartial() {
                BioAction result = new BioAction(this, (byte) 0);
                result.actionType_ = this.actionType;
                if (this.elementBioBuilder == null) {
                    result.elementBio_ = this.elementBio;
                } else {
                    result.elementBio_ = this.elementBioBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public final BioActionBuilder clear() {
                return resetFields();
            }

            private BioActionBuilder setFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (BioActionBuilder) super.setField(field, value);
            }

            private BioActionBuilder clearFieldInternal(Descriptors.FieldDescriptor field) {
                return (BioActionBuilder) super.clearField(field);
            }

            private BioActionBuilder clearOneofInternal(Descriptors.OneofDescriptor oneof) {
                return (BioActionBuilder) super.clearOneof(oneof);
            }

            private BioActionBuilder setRepeatedFieldInternal(Descriptors.FieldDescriptor field, int index, Object value) {
                return (BioActionBuilder) super.setRepeatedField(field, index, value);
            }

            private BioActionBuilder addRepeatedFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (BioActionBuilder) super.addRepeatedField(field, value);
            }

            private BioActionBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BioAction parsedAction = null;
                try {
                    parsedAction = (BioAction) BioAction.parser.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedAction = (BioAction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedAction != null) {
                        mergeAction(parsedAction);
                    }
                }
            }

            private BioActionBuilder mergeFromMessage(Message message) {
                if (message instanceof BioAction) {
                    return mergeAction((BioAction) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final BioActionBuilder mergeAction(BioAction other) {
                if (other != BioAction.getDefaultInstance()) {
                    if (other.actionType_ != 0) {
                        this.actionType = other.getActionType();
                        onChanged();
                    }
                    if (other.hasElementBio()) {
                        ElementCommon.BioElement element = other.getElementBio();
                        if (this.elementBioBuilder == null) {
                            if (this.elementBio != null) {
                                this.elementBio = ElementCommon.BioElement.newBuilder(this.elementBio).mergeFrom(element).buildPartial();
                            } else {
                                this.elementBio = element;
                            }
                            onChanged();
                        } else {
                            this.elementBioBuilder.mergeFrom(element);
                        }
                    }
                    onChanged();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final BioActionBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final BioActionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final BioActionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofInternal(oneof);
            }

            @Override
            public final BioActionBuilder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldInternal(field);
            }

            @Override
            public final BioActionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldInternal(field, value);
            }

            @Override
            public final BioActionBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldInternal(field, index, value);
            }

            @Override
            public final BioActionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldInternal(field, value);
            }

            @Override
            public final BioActionBuilder mergeFrom(Message message) {
                return mergeFromMessage(message);
            }

            @Override
            public final BioActionBuilder clone() {
                return (BioActionBuilder) super.clone();
            }

            @Override
            public final BioActionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final BioActionBuilder setActionType(Type value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.actionType = value.getNumber();
                onChanged();
                return this;
            }

            public final BioActionBuilder setElementBio(ElementCommon.BioElement value) {
                if (this.elementBioBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.elementBio = value;
                    onChanged();
                } else {
                    this.elementBioBuilder.setMessage(value);
                }
                return this;
            }
        }

        static {
            defaultInstance = new BioAction();
            parser = new AbstractParser<BioAction>() {
                @Override
                public final BioAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new BioAction(input, extensionRegistry, (byte) 0);
                }
            };
        }

        private BioAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        ElementCommon.BioElement.Builder subBuilder;
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.actionType_ = input.readEnum();
                                break;
                            case 18:
                                if (this.elementBio_ != null) {
                                    subBuilder = this.elementBio_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.elementBio_ = (ElementCommon.BioElement) input.readMessage(ElementCommon.BioElement.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.elementBio_);
                                    this.elementBio_ = subBuilder.buildPartial();
                                }
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        BioAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        BioAction(GeneratedMessageV3.Builder builder, byte b) {
            this(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProfileCommon.bioActionDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProfileCommon.bioActionFieldAccessorTable.ensureFieldAccessorsInitialized(BioAction.class, BioActionBuilder.class);
        }

        private BioAction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private BioAction() {
            this.memoizedIsInitialized = (byte) -1;
            this.actionType_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final int getActionType() {
            return this.actionType_;
        }

        public final boolean hasElementBio() {
            return this.elementBio_ != null;
        }

        public final ElementCommon.BioElement getElementBio() {
            return this.elementBio_ == null ? ElementCommon.BioElement.getDefaultInstance() : this.elementBio_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.actionType_ != Type.SET.getNumber()) {
                output.writeEnum(1, this.actionType_);
            }
            if (this.elementBio_ != null) {
                output.writeMessage(2, getElementBio());
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.actionType_ != Type.SET.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.actionType_);
            }
            if (this.elementBio_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getElementBio());
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BioAction)) {
                return super.equals(obj);
            }
            BioAction other = (BioAction) obj;
            boolean result;
            if (this.actionType_ == other.actionType_) {
                result = true;
            } else {
                result = false;
            }
            if (result && hasElementBio() == other.hasElementBio()) {
                result = true;
            } else {
                result = false;
            }
            if (hasElementBio()) {
                if (!result || !getElementBio().equals(other.getElementBio())) {
                    z = false;
                }
                result = z;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + this.actionType_;
            if (hasElementBio()) {
                hash = (((hash * 37) + 2) * 53) + getElementBio().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BioActionBuilder newBuilderFrom(BioAction prototype) {
            return defaultInstance.toBuilder().mergeAction(prototype);
        }

        public static BioActionBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final BioActionBuilder toBuilder() {
            return this == defaultInstance ? new BioActionBuilder() : new BioActionBuilder().mergeAction(this);
        }

        public static BioAction getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<BioAction> parser() {
            return parser;
        }

        @Override
        public final Parser<BioAction> getParserForType() {
            return parser;
        }

        @Override
        public final BioAction getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final BioActionBuilder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        protected final BioActionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new BioActionBuilder(parent, (byte) 0);
        }
    }

    public interface BioActionOrBuilder extends MessageOrBuilder {
    }

    public interface OriginalProfilePicExtensionActionOrBuilder extends MessageOrBuilder {
    }

    static {
        String[] descriptorData = new String[]{"\n\u001fprofile/v1/profile_common.proto\u0012\u0011common.profile.v1\u001a\u0012common_model.proto\u001a\u001eentity/v1/element_common.proto\"\u0092\u0001\n\tBioAction\u00126\n\u000baction_type\u0018\u0001 \u0001(\u000e2!.common.profile.v1.BioAction.Type\u00121\n\u000belement_bio\u0018\u0002 \u0001(\u000b2\u001c.common.entity.v1.BioElement\"\u001a\n\u0004Type\u0012\u0007\n\u0003SET\u0010\0\u0012\t\n\u0005UNSET\u0010\u0001\"\u00ed\u0001\n!OriginalProfilePicExtensionAction\u0012N\n\u000baction_type\u0018\u0001 \u0001(\u000e29.common.profile.v1.OriginalProfilePicExtensionAction.Type\u0012\\\n\u001eoriginal_profile_pic_exte",
                "nsion\u0018\u0002 \u0001(\u000b24.common.entity.v1.OriginalProfilePicExtensionElement\"\u001a\n\u0004Type\u0012\u0007\n\u0003SET\u0010\0\u0012\t\n\u0005UNSET\u0010\u0001\"\u00f5\u0001\n#BackgroundProfilePicExtensionAction\u0012P\n\u000baction_type\u0018\u0001 \u0001(\u000e2;.common.profile.v1.BackgroundProfilePicExtensionAction.Type\u0012`\n background_profile_pic_extension\u0018\u0002 \u0001(\u000b26.common.entity.v1.BackgroundProfilePicExtensionElement\"\u001a\n\u0004Type\u0012\u0007\n\u0003SET\u0010\0\u0012\t\n\u0005UNSET\u0010\u0001\"\u00b3\u0001\n\u0011EmojiStatusAction\u0012>\n\u000baction_type\u0018\u0001 \u0001(\u000e2).common.profil",
                "e.v1.EmojiStatusAction.Type\u0012B\n\u0014element_emoji_status\u0018\u0002 \u0001(\u000b2$.common.entity.v1.EmojiStatusElement\"\u001a\n\u0004Type\u0012\u0007\n\u0003SET\u0010\0\u0012\t\n\u0005UNSET\u0010\u0001Ba\n\u000fcom.kik.profileZNgithub.com/example-vendor/xiphias-model-common/generated/go/profile/v1;profileb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ProfileCommon.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor[] depends = new Descriptors.FileDescriptor[]{CommonModelProto.getDescriptor(), ElementCommon.getDescriptor()};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, depends, assigner);
        bioActionDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        bioActionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(bioActionDescriptor, new String[]{"ActionType", "ElementBio"});
        originalProfilePicExtensionActionDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
        originalProfilePicExtensionActionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(originalProfilePicExtensionActionDescriptor, new String[]{"ActionType", "OriginalProfilePicExtension"});
        backgroundProfilePicExtensionActionDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
        backgroundProfilePicExtensionActionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(backgroundProfilePicExtensionActionDescriptor, new String[]{"ActionType", "BackgroundProfilePicExtension"});
        emojiStatusActionDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(3);
        emojiStatusActionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(emojiStatusActionDescriptor, new String[]{"ActionType", "ElementEmojiStatus"});
        CommonModelProto.getDescriptor();
        ElementCommon.getDescriptor();
    }

    public static final class OriginalProfilePicExtensionAction extends GeneratedMessageV3 implements OriginalProfilePicExtensionActionOrBuilder {
        private static final OriginalProfilePicExtensionAction defaultInstance;
        private static final Parser<OriginalProfilePicExtensionAction> parser;
        private static final long serialVersionUID = 0;
        private int actionType_;
        private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_;
        private byte memoizedIsInitialized;

        public enum Type implements ProtocolMessageEnum {
            SET(0),
            UNSET(1),
            UNRECOGNIZED(-1);

            public static final int SET_VALUE = 0;
            public static final int UNSET_VALUE = 1;
            private static final Internal.EnumLiteMap<Type> internalValueMap;
            private static final Type[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Type>() {
                    @Override
                    public final Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
                VALUES = values();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return SET;
                    case 1:
                        return UNSET;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) OriginalProfilePicExtensionAction.getDescriptor().getEnumTypes().get(0);
            }

            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                } else {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }

            private Type(int value) {
                this.value = value;
            }
        }

        public static final class OriginalProfilePicExtensionActionBuilder extends GeneratedMessageV3.Builder<OriginalProfilePicExtensionActionBuilder> implements OriginalProfilePicExtensionActionOrBuilder {
            private int actionType;
            private SingleFieldBuilderV3<ElementCommon.OriginalProfilePicExtensionElement, ElementCommon.OriginalProfilePicExtensionElement.Builder, ElementCommon.OriginalProfilePicExtensionElementOrBuilder> originalProfilePicExtensionBuilder;
            private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension;

            OriginalProfilePicExtensionActionBuilder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            OriginalProfilePicExtensionActionBuilder(byte b) {
                this();
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProfileCommon.originalProfilePicExtensionActionFieldAccessorTable.ensureFieldAccessorsInitialized(OriginalProfilePicExtensionAction.class, OriginalProfilePicExtensionActionBuilder.class);
            }

            private OriginalProfilePicExtensionActionBuilder() {
                this.actionType = 0;
                this.originalProfilePicExtension = null;
                boolean unused = OriginalProfilePicExtensionAction.alwaysUseFieldBuilders;
            }

            private OriginalProfilePicExtensionActionBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.actionType = 0;
                this.originalProfilePicExtension = null;
                boolean unused = OriginalProfilePicExtensionAction.alwaysUseFieldBuilders;
            }

            private OriginalProfilePicExtensionActionBuilder resetFields() {
                super.clear();
                this.actionType = 0;
                if (this.originalProfilePicExtensionBuilder == null) {
                    this.originalProfilePicExtension = null;
                } else {
                    this.originalProfilePicExtension = null;
                    this.originalProfilePicExtensionBuilder = null;
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return ProfileCommon.originalProfilePicExtensionActionDescriptor;
            }

            @Override
            public final OriginalProfilePicExtensionAction getDefaultInstanceForType() {
                return OriginalProfilePicExtensionAction.getDefaultInstance();
            }

            @Override
            public final Message build() {
                return buildChecked();
            }

            private OriginalProfilePicExtensionAction buildChecked() {
                OriginalProfilePicExtensionAction result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final OriginalProfilePicExtensionAction buildPartial() {
                OriginalProfilePicExtensionAction result = new OriginalProfilePicExtensionAction(this, (byte) 0);
                result.actionType_ = this.actionType;
                if (this.originalProfilePicExtensionBuilder == null) {
                    result.originalProfilePicExtension_ = this.originalProfilePicExtension;
                } else {
                    result.originalProfilePicExtension_ = this.originalProfilePicExtensionBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder clear() {
                return resetFields();
            }

            private OriginalProfilePicExtensionActionBuilder setFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (OriginalProfilePicExtensionActionBuilder) super.setField(field, value);
            }

            private OriginalProfilePicExtensionActionBuilder clearFieldInternal(Descriptors.FieldDescriptor field) {
                return (OriginalProfilePicExtensionActionBuilder) super.clearField(field);
            }

            private OriginalProfilePicExtensionActionBuilder clearOneofInternal(Descriptors.OneofDescriptor oneof) {
                return (OriginalProfilePicExtensionActionBuilder) super.clearOneof(oneof);
            }

            private OriginalProfilePicExtensionActionBuilder setRepeatedFieldInternal(Descriptors.FieldDescriptor field, int index, Object value) {
                return (OriginalProfilePicExtensionActionBuilder) super.setRepeatedField(field, index, value);
            }

            private OriginalProfilePicExtensionActionBuilder addRepeatedFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (OriginalProfilePicExtensionActionBuilder) super.addRepeatedField(field, value);
            }

            private OriginalProfilePicExtensionActionBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                OriginalProfilePicExtensionAction parsedAction = null;
                try {
                    parsedAction = (OriginalProfilePicExtensionAction) OriginalProfilePicExtensionAction.parser.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedAction = (OriginalProfilePicExtensionAction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedAction != null) {
                        mergeAction(parsedAction);
                    }
                }
            }

            private OriginalProfilePicExtensionActionBuilder mergeFromMessage(Message message) {
                if (message instanceof OriginalProfilePicExtensionAction) {
                    return mergeAction((OriginalProfilePicExtensionAction) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final OriginalProfilePicExtensionActionBuilder mergeAction(OriginalProfilePicExtensionAction other) {
                if (other != OriginalProfilePicExtensionAction.getDefaultInstance()) {
                    if (other.actionType_ != 0) {
                        this.actionType = other.getActionType();
                        onChanged();
                    }
                    if (other.hasOriginalProfilePicExtension()) {
                        ElementCommon.OriginalProfilePicExtensionElement element = other.getOriginalProfilePicExtension();
                        if (this.originalProfilePicExtensionBuilder == null) {
                            if (this.originalProfilePicExtension != null) {
                                this.originalProfilePicExtension = ElementCommon.OriginalProfilePicExtensionElement.newBuilder(this.originalProfilePicExtension).mergeFrom(element).buildPartial();
                            } else {
                                this.originalProfilePicExtension = element;
                            }
                            onChanged();
                        } else {
                            this.originalProfilePicExtensionBuilder.mergeFrom(element);
                        }
                    }
                    onChanged();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofInternal(oneof);
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldInternal(field);
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldInternal(field, value);
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldInternal(field, index, value);
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldInternal(field, value);
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder mergeFrom(Message message) {
                return mergeFromMessage(message);
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder clone() {
                return (OriginalProfilePicExtensionActionBuilder) super.clone();
            }

            @Override
            public final OriginalProfilePicExtensionActionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }

        static {
            defaultInstance = new OriginalProfilePicExtensionAction();
            parser = new AbstractParser<OriginalProfilePicExtensionAction>() {
                @Override
                public final OriginalProfilePicExtensionAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new OriginalProfilePicExtensionAction(input, extensionRegistry, (byte) 0);
                }
            };
        }

        private OriginalProfilePicExtensionAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        ElementCommon.OriginalProfilePicExtensionElement.Builder subBuilder;
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.actionType_ = input.readEnum();
                                break;
                            case 18:
                                if (this.originalProfilePicExtension_ != null) {
                                    subBuilder = this.originalProfilePicExtension_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.originalProfilePicExtension_ = (ElementCommon.OriginalProfilePicExtensionElement) input.readMessage(ElementCommon.OriginalProfilePicExtensionElement.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.originalProfilePicExtension_);
                                    this.originalProfilePicExtension_ = subBuilder.buildPartial();
                                }
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        OriginalProfilePicExtensionAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        OriginalProfilePicExtensionAction(GeneratedMessageV3.Builder builder, byte b) {
            this(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProfileCommon.originalProfilePicExtensionActionDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProfileCommon.originalProfilePicExtensionActionFieldAccessorTable.ensureFieldAccessorsInitialized(OriginalProfilePicExtensionAction.class, OriginalProfilePicExtensionActionBuilder.class);
        }

        private OriginalProfilePicExtensionAction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private OriginalProfilePicExtensionAction() {
            this.memoizedIsInitialized = (byte) -1;
            this.actionType_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final int getActionType() {
            return this.actionType_;
        }

        public final boolean hasOriginalProfilePicExtension() {
            return this.originalProfilePicExtension_ != null;
        }

        public final ElementCommon.OriginalProfilePicExtensionElement getOriginalProfilePicExtension() {
            return this.originalProfilePicExtension_ == null ? ElementCommon.OriginalProfilePicExtensionElement.getDefaultInstance() : this.originalProfilePicExtension_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.actionType_ != Type.SET.getNumber()) {
                output.writeEnum(1, this.actionType_);
            }
            if (this.originalProfilePicExtension_ != null) {
                output.writeMessage(2, getOriginalProfilePicExtension());
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.actionType_ != Type.SET.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.actionType_);
            }
            if (this.originalProfilePicExtension_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getOriginalProfilePicExtension());
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OriginalProfilePicExtensionAction)) {
                return super.equals(obj);
            }
            OriginalProfilePicExtensionAction other = (OriginalProfilePicExtensionAction) obj;
            boolean result;
            if (this.actionType_ == other.actionType_) {
                result = true;
            } else {
                result = false;
            }
            if (result && hasOriginalProfilePicExtension() == other.hasOriginalProfilePicExtension()) {
                result = true;
            } else {
                result = false;
            }
            if (hasOriginalProfilePicExtension()) {
                if (!result || !getOriginalProfilePicExtension().equals(other.getOriginalProfilePicExtension())) {
                    z = false;
                }
                result = z;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + this.actionType_;
            if (hasOriginalProfilePicExtension()) {
                hash = (((hash * 37) + 2) * 53) + getOriginalProfilePicExtension().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static OriginalProfilePicExtensionActionBuilder newBuilderFrom(OriginalProfilePicExtensionAction prototype) {
            return defaultInstance.toBuilder().mergeAction(prototype);
        }

        @Override
        public final OriginalProfilePicExtensionActionBuilder toBuilder() {
            return this == defaultInstance ? new OriginalProfilePicExtensionActionBuilder() : new OriginalProfilePicExtensionActionBuilder().mergeAction(this);
        }

        public static OriginalProfilePicExtensionAction getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<OriginalProfilePicExtensionAction> parser() {
            return parser;
        }

        @Override
        public final Parser<OriginalProfilePicExtensionAction> getParserForType() {
            return parser;
        }

        @Override
        public final OriginalProfilePicExtensionAction getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final OriginalProfilePicExtensionActionBuilder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        protected final OriginalProfilePicExtensionActionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new OriginalProfilePicExtensionActionBuilder(parent, (byte) 0);
        }
    }

    public static final class BackgroundProfilePicExtensionAction extends GeneratedMessageV3 implements BackgroundProfilePicExtensionActionOrBuilder {
        private static final BackgroundProfilePicExtensionAction defaultInstance;
        private static final Parser<BackgroundProfilePicExtensionAction> parser;
        private static final long serialVersionUID = 0;
        private int actionType_;
        private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_;
        private byte memoizedIsInitialized;

        public enum Type implements ProtocolMessageEnum {
            SET(0),
            UNSET(1),
            UNRECOGNIZED(-1);

            public static final int SET_VALUE = 0;
            public static final int UNSET_VALUE = 1;
            private static final Internal.EnumLiteMap<Type> internalValueMap;
            private static final Type[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Type>() {
                    @Override
                    public final Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
                VALUES = values();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return SET;
                    case 1:
                        return UNSET;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) BackgroundProfilePicExtensionAction.getDescriptor().getEnumTypes().get(0);
            }

            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                } else {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }

            private Type(int value) {
                this.value = value;
            }
        }

        public static final class BackgroundProfilePicExtensionActionBuilder extends GeneratedMessageV3.Builder<BackgroundProfilePicExtensionActionBuilder> implements BackgroundProfilePicExtensionActionOrBuilder {
            private int actionType;
            private SingleFieldBuilderV3<ElementCommon.BackgroundProfilePicExtensionElement, ElementCommon.BackgroundProfilePicExtensionElement.Builder, ElementCommon.BackgroundProfilePicExtensionElementOrBuilder> backgroundProfilePicExtensionBuilder;
            private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension;

            BackgroundProfilePicExtensionActionBuilder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            BackgroundProfilePicExtensionActionBuilder(byte b) {
                this();
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProfileCommon.backgroundProfilePicExtensionActionFieldAccessorTable.ensureFieldAccessorsInitialized(BackgroundProfilePicExtensionAction.class, BackgroundProfilePicExtensionActionBuilder.class);
            }

            private BackgroundProfilePicExtensionActionBuilder() {
                this.actionType = 0;
                this.backgroundProfilePicExtension = null;
                boolean unused = BackgroundProfilePicExtensionAction.alwaysUseFieldBuilders;
            }

            private BackgroundProfilePicExtensionActionBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.actionType = 0;
                this.backgroundProfilePicExtension = null;
                boolean unused = BackgroundProfilePicExtensionAction.alwaysUseFieldBuilders;
            }

            private BackgroundProfilePicExtensionActionBuilder resetFields() {
                super.clear();
                this.actionType = 0;
                if (this.backgroundProfilePicExtensionBuilder == null) {
                    this.backgroundProfilePicExtension = null;
                } else {
                    this.backgroundProfilePicExtension = null;
                    this.backgroundProfilePicExtensionBuilder = null;
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return ProfileCommon.backgroundProfilePicExtensionActionDescriptor;
            }

            @Override
            public final BackgroundProfilePicExtensionAction getDefaultInstanceForType() {
                return BackgroundProfilePicExtensionAction.getDefaultInstance();
            }

            @Override
            public final BackgroundProfilePicExtensionAction build() {
                BackgroundProfilePicExtensionAction result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final BackgroundProfilePicExtensionAction buildPartial() {
                BackgroundProfilePicExtensionAction result = new BackgroundProfilePicExtensionAction(this, (byte) 0);
                result.actionType_ = this.actionType;
                if (this.backgroundProfilePicExtensionBuilder == null) {
                    result.backgroundProfilePicExtension_ = this.backgroundProfilePicExtension;
                } else {
                    result.backgroundProfilePicExtension_ = this.backgroundProfilePicExtensionBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder clear() {
                return resetFields();
            }

            private BackgroundProfilePicExtensionActionBuilder setFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (BackgroundProfilePicExtensionActionBuilder) super.setField(field, value);
            }

            private BackgroundProfilePicExtensionActionBuilder clearFieldInternal(Descriptors.FieldDescriptor field) {
                return (BackgroundProfilePicExtensionActionBuilder) super.clearField(field);
            }

            private BackgroundProfilePicExtensionActionBuilder clearOneofInternal(Descriptors.OneofDescriptor oneof) {
                return (BackgroundProfilePicExtensionActionBuilder) super.clearOneof(oneof);
            }

            private BackgroundProfilePicExtensionActionBuilder setRepeatedFieldInternal(Descriptors.FieldDescriptor field, int index, Object value) {
                return (BackgroundProfilePicExtensionActionBuilder) super.setRepeatedField(field, index, value);
            }

            private BackgroundProfilePicExtensionActionBuilder addRepeatedFieldInternal(Descriptors.FieldDescriptor field, Object value) {
                return (BackgroundProfilePicExtensionActionBuilder) super.addRepeatedField(field, value);
            }

            private BackgroundProfilePicExtensionActionBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BackgroundProfilePicExtensionAction parsedAction = null;
                try {
                    parsedAction = (BackgroundProfilePicExtensionAction) BackgroundProfilePicExtensionAction.parser.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedAction = (BackgroundProfilePicExtensionAction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedAction != null) {
                        mergeAction(parsedAction);
                    }
                }
            }

            private BackgroundProfilePicExtensionActionBuilder mergeFromMessage(Message message) {
                if (message instanceof BackgroundProfilePicExtensionAction) {
                    return mergeAction((BackgroundProfilePicExtensionAction) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final BackgroundProfilePicExtensionActionBuilder mergeAction(BackgroundProfilePicExtensionAction other) {
                if (other != BackgroundProfilePicExtensionAction.getDefaultInstance()) {
                    if (other.actionType_ != 0) {
                        this.actionType = other.getActionType();
                        onChanged();
                    }
                    if (other.hasBackgroundProfilePicExtension()) {
                        ElementCommon.BackgroundProfilePicExtensionElement element = other.getBackgroundProfilePicExtension();
                        if (this.backgroundProfilePicExtensionBuilder == null) {
                            if (this.backgroundProfilePicExtension != null) {
                                this.backgroundProfilePicExtension = ElementCommon.BackgroundProfilePicExtensionElement.newBuilder(this.backgroundProfilePicExtension).mergeFrom(element).buildPartial();
                            } else {
                                this.backgroundProfilePicExtension = element;
                            }
                            onChanged();
                        } else {
                            this.backgroundProfilePicExtensionBuilder.mergeFrom(element);
                        }
                    }
                    onChanged();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofInternal(oneof);
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldInternal(field);
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldInternal(field, value);
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldInternal(field, index, value);
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldInternal(field, value);
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder mergeFrom(Message message) {
                return mergeFromMessage(message);
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder clone() {
                return (BackgroundProfilePicExtensionActionBuilder) super.clone();
            }

            @Override
            public final BackgroundProfilePicExtensionActionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final BackgroundProfilePicExtensionActionBuilder setActionType(Type value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.actionType = value.getNumber();
                onChanged();
                return this;
            }

            public final BackgroundProfilePicExtensionActionBuilder setBackgroundProfilePicExtension(ElementCommon.BackgroundProfilePicExtensionElement.Builder builderForValue) {
                if (this.backgroundProfilePicExtensionBuilder == null) {
                    this.backgroundProfilePicExtension = builderForValue.build();
                    onChanged();
                } else {
                    this.backgroundProfilePicExtensionBuilder.setMessage(builderForValue.build());
                }
                return this;
            }
        }

        static {
            defaultInstance = new BackgroundProfilePicExtensionAction();
            parser = new AbstractParser<BackgroundProfilePicExtensionAction>() {
                @Override
                public final BackgroundProfilePicExtensionAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new BackgroundProfilePicExtensionAction(input, extensionRegistry, (byte) 0);
                }
            };
        }

        private BackgroundProfilePicExtensionAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        ElementCommon.BackgroundProfilePicExtensionElement.Builder subBuilder;
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.actionType_ = input.readEnum();
                                break;
                            case 18:
                                if (this.backgroundProfilePicExtension_ != null) {
                                    subBuilder = this.backgroundProfilePicExtension_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.backgroundProfilePicExtension_ = (ElementCommon.BackgroundProfilePicExtensionElement) input.readMessage(ElementCommon.BackgroundProfilePicExtensionElement.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.backgroundProfilePicExtension_);
                                    this.backgroundProfilePicExtension_ = subBuilder.buildPartial();
                                }
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        BackgroundProfilePicExtensionAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        BackgroundProfilePicExtensionAction(GeneratedMessageV3.Builder builder, byte b) {
            this(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProfileCommon.backgroundProfilePicExtensionActionDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProfileCommon.backgroundProfilePicExtensionActionFieldAccessorTable.ensureFieldAccessorsInitialized(BackgroundProfilePicExtensionAction.class, BackgroundProfilePicExtensionActionBuilder.class);
        }

        private BackgroundProfilePicExtensionAction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private BackgroundProfilePicExtensionAction() {
            this.memoizedIsInitialized = (byte) -1;
            this.actionType_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final int getActionType() {
            return this.actionType_;
        }

        public final boolean hasBackgroundProfilePicExtension() {
            return this.backgroundProfilePicExtension_ != null;
        }

        public final ElementCommon.BackgroundProfilePicExtensionElement getBackgroundProfilePicExtension() {
            return this.backgroundProfilePicExtension_ == null ? ElementCommon.BackgroundProfilePicExtensionElement.getDefaultInstance() : this.backgroundProfilePicExtension_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.actionType_ != Type.SET.getNumber()) {
                output.writeEnum(1, this.actionType_);
            }
            if (this.backgroundProfilePicExtension_ != null) {
                output.writeMessage(2, getBackgroundProfilePicExtension());
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.actionType_ != Type.SET.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.actionType_);
            }
            if (this.backgroundProfilePicExtension_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getBackgroundProfilePicExtension());
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BackgroundProfilePicExtensionAction)) {
                return super.equals(obj);
            }
            BackgroundProfilePicExtensionAction other = (BackgroundProfilePicExtensionAction) obj;
            boolean result;
            if (this.actionType_ == other.actionType_) {
                result = true;
            } else {
                result = false;
            }
            if (result && hasBackgroundProfilePicExtension() == other.hasBackgroundProfilePicExtension()) {
                result = true;
            } else {
                result = false;
            }
            if (hasBackgroundProfilePicExtension()) {
                if (!result || !getBackgroundProfilePicExtension().equals(other.getBackgroundProfilePicExtension())) {
                    z = false;
                }
                result = z;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + this.actionType_;
            if (hasBackgroundProfilePicExtension()) {
                hash = (((hash * 37) + 2) * 53) + getBackgroundProfilePicExtension().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BackgroundProfilePicExtensionActionBuilder newBuilderFrom(BackgroundProfilePicExtensionAction prototype) {
            return defaultInstance.toBuilder().mergeAction(prototype);
        }

        public static BackgroundProfilePicExtensionActionBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final BackgroundProfilePicExtensionActionBuilder toBuilder() {
            return this == defaultInstance ? new BackgroundProfilePicExtensionActionBuilder() : new BackgroundProfilePicExtensionActionBuilder().mergeAction(this);
        }

        public static BackgroundProfilePicExtensionAction getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<BackgroundProfilePicExtensionAction> parser() {
            return parser;
        }

        @Override
        public final Parser<BackgroundProfilePicExtensionAction> getParserForType() {
            return parser;
        }

        @Override
        public final BackgroundProfilePicExtensionAction getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final BackgroundProfilePicExtensionActionBuilder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        protected final BackgroundProfilePicExtensionActionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new BackgroundProfilePicExtensionActionBuilder(parent, (byte) 0);
        }
    }
}
