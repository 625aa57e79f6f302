package com.fenterex.video;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiGroupJidOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoCommon {
    private static final Descriptors.Descriptor convoIdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable convoIdFieldAccessorTable;
    private static final Descriptors.Descriptor oneToOneConvoIdDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable oneToOneConvoIdFieldAccessorTable;
    private static final Descriptors.Descriptor convoVideoStateDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable convoVideoStateFieldAccessorTable;
    private static final Descriptors.Descriptor userStateDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable userStateFieldAccessorTable;
    private static final Descriptors.Descriptor conferenceConnectionInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable conferenceConnectionInfoFieldAccessorTable;
    private static final Descriptors.Descriptor mediaServerConnectionTokenDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable mediaServerConnectionTokenFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized descriptor of video/v1/video_common.proto
        String[] descriptorData = {
                "\n\u001bvideo/v1/video_common.proto\u0012\u000fcommon.video.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\u001a\u001fgoogle/protobuf/timestamp.proto\"n\n\u0007ConvoId\u00126\n\none_to_one\u0018\u0001 \u0001(\u000b2 .common.video.v1.OneToOneConvoIdH\0\u0012#\n\u0005group\u0018\u0002 \u0001(\u000b2\u0012.common.XiGroupJidH\0B\u0006\n\u0004kind\"G\n\u000fOneToOneConvoId\u00124\n\u0005users\u0018\u0001 \u0003(\u000b2\u0015.common.XiBareUserJidB\u000e\u00ca\u009d%\n\b\u0001x\u0002\u0080\u0001\u0002\u0088\u0001\0\"\u00fb\u0002\n\u000fConvoVideoState\u00122\n\bconvo_id\u0018\u0001 \u0001(\u000b2\u0018.common.video.v1.ConvoIdB\u0006\u00ca\u009d%\u0002\b\u0001\u0012L\n\u000buser_states\u0018\u0002",
                " \u0003(\u000b2*.common.video.v1.ConvoVideoState.UserStateB\u000b\u00ca\u009d%\u0007\b\0x\0\u0080\u0001d\u00125\n\ttimestamp\u0018\u0003 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0006\u00ca\u009d%\u0002\b\u0001\u001a\u00ae\u0001\n\tUserState\u0012+\n\u0004user\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\u0001\u0012?\n\u0005state\u0018\u0002 \u0001(\u000e20.common.video.v1.ConvoVideoState.UserState.State\"3\n\u0005State\u0012\u000b\n\u0007NOT_SET\u0010\0\u0012\u000e\n\nCONNECTING\u0010\u0005\u0012\r\n\tCONNECTED\u0010\n\"b\n\u0018ConferenceConnectionInfo\u0012\u0017\n\u0004host\u0018\u0001 \u0001(\tB\t\u00ca\u009d%\u0005\b\u00010\u0080\b\u0012\f\n\u0004port\u0018\u0002 \u0001(\u0005\u0012\u001f\n\rconference_id\u0018\u0003 \u0001(\tB\b\u00ca\u009d%\u0004\b\u00010 \":\n\u001aMed",
                "iaServerConnectionToken\u0012\u001c\n\u0007payload\u0018\u0001 \u0001(\fB\u000b\u00ca\u009d%\u0007\b\u0001(\u00010\u0080(B[\n\rcom.kik.videoZJcode.example/sample-organization/proto-library/generated/go/video/v1;videob\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                VideoCommon.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonModelProto.getDescriptor(), ProtobufValidation.getDescriptor(), TimestampProto.getDescriptor()}, assigner);
        convoIdDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        convoIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(convoIdDescriptor, new String[]{"OneToOne", "Group", "Kind"});
        oneToOneConvoIdDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
        oneToOneConvoIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(oneToOneConvoIdDescriptor, new String[]{"Users"});
        convoVideoStateDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
        convoVideoStateFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(convoVideoStateDescriptor, new String[]{"ConvoId", "UserStates", "Timestamp"});
        userStateDescriptor = (Descriptors.Descriptor) convoVideoStateDescriptor.getNestedTypes().get(0);
        userStateFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userStateDescriptor, new String[]{"User", "State"});
        conferenceConnectionInfoDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(3);
        conferenceConnectionInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(conferenceConnectionInfoDescriptor, new String[]{"Host", "Port", "ConferenceId"});
        mediaServerConnectionTokenDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(4);
        mediaServerConnectionTokenFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(mediaServerConnectionTokenDescriptor, new String[]{"Payload"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
        TimestampProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public interface ConvoIdOrBuilder extends MessageOrBuilder {
    }

    public static final class ConvoId extends GeneratedMessageV3 implements ConvoIdOrBuilder {
        private static final long serialVersionUID = 0;
        private static final ConvoId defaultInstance = new ConvoId();
        private static final Parser<ConvoId> parser = new AbstractParser<ConvoId>() {
            public VideoCommon.ConvoId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoCommon.ConvoId(input, extensionRegistry, (byte) 0);
            }
        };
        private int kindCase_ = 0;
        private Object kind_;
        private byte memoizedIsInitialized = -1;

        private ConvoId(GeneratedMessageV3.Builder<?> builder, byte b) {
            this(builder);
        }

        ConvoId(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private ConvoId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ConvoId() {
        }

        private ConvoId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            OneToOneConvoId.Builder subBuilder = null;
                            if (this.kindCase_ == 1) {
                                subBuilder = ((OneToOneConvoId) this.kind_).toBuilder();
                            }
                            this.kind_ = input.readMessage(OneToOneConvoId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeOneToOne((OneToOneConvoId) this.kind_);
                                this.kind_ = subBuilder.buildPartial();
                            }
                            this.kindCase_ = 1;
                            break;
                        }
                        case 18: {
                            XiGroupJid.Builder subBuilder = null;
                            if (this.kindCase_ == 2) {
                                subBuilder = ((XiGroupJid) this.kind_).toBuilder();
                            }
                            this.kind_ = input.readMessage(XiGroupJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((XiGroupJid) this.kind_);
                                this.kind_ = subBuilder.buildPartial();
                            }
                            this.kindCase_ = 2;
                            break;
                        }
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static VideoCommon.ConvoId getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<ConvoId> parser() {
            return parser;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(VideoCommon.ConvoId prototype) {
            return defaultInstance.toBuilder().mergeConvo(prototype);
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.kindCase_ == KindCase.ONE_TO_ONE.getNumber()) {
                output.writeMessage(1, (OneToOneConvoId) this.kind_);
            }
            if (this.kindCase_ == KindCase.GROUP.getNumber()) {
                output.writeMessage(2, (XiGroupJid) this.kind_);
            }
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.kindCase_ == KindCase.ONE_TO_ONE.getNumber()) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, (OneToOneConvoId) this.kind_);
            }
            if (this.kindCase_ == KindCase.GROUP.getNumber()) {
                size2 += CodedOutputStream.computeMessageSize(2, (XiGroupJid) this.kind_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean equals(Object obj) {
            if (obj != this) {
                if ((obj instanceof VideoCommon.ConvoId)) {
                    VideoCommon.ConvoId other = (VideoCommon.ConvoId) obj;
                    boolean result = KindCase.forNumber(this.kindCase_).equals(KindCase.forNumber(other.kindCase_));
                    if (result) {
                        switch (this.kindCase_) {
                            case 1:
                                result = getOneToOne().equals(other.getOneToOne());
                                break;
                            case 2:
                                result = getGroup().equals(other.getGroup());
                                break;
                        }
                    }
                    return result;
                }
                if (!super.equals(obj)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = getDescriptorForType().hashCode() + 779;
            switch (this.kindCase_) {
                case 1:
                    hash = (((hash * 37) + 1) * 53) + getOneToOne().hashCode();
                    break;
                case 2:
                    hash = (((hash * 37) + 2) * 53) + getGroup().hashCode();
                    break;
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public final Parser<VideoCommon.ConvoId> getParserForType() {
            return parser;
        }

        public final VideoCommon.ConvoId getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeConvo(this);
        }

        protected final GeneratedMessageV3.Builder<?> newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (byte) 0);
        }

        public final VideoCommon.ConvoId.KindCase getKindCase() {
            return VideoCommon.ConvoId.KindCase.forNumber(this.kindCase_);
        }

        public final VideoCommon.OneToOneConvoId getOneToOne() {
            return this.kindCase_ == KindCase.ONE_TO_ONE.getNumber() ? (OneToOneConvoId) this.kind_ : VideoCommon.OneToOneConvoId.getDefaultInstance();
        }

        public final XiGroupJid getGroup() {
            return this.kindCase_ == KindCase.GROUP.getNumber() ? (XiGroupJid) this.kind_ : XiGroupJid.getDefaultInstance();
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return VideoCommon.convoIdFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConvoId.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public enum KindCase implements Internal.EnumLite {
            ONE_TO_ONE(1),
            GROUP(2),
            KIND_NOT_SET(0);

            private final int value;

            private KindCase(int value2) {
                this.value = value2;
            }

            @Deprecated
            public static KindCase valueOf(int value2) {
                return forNumber(value2);
            }

            public final int getNumber() {
                return this.value;
            }

            public static KindCase forNumber(int value2) {
                switch (value2) {
                    case 0:
                        return KIND_NOT_SET;
                    case 1:
                        return ONE_TO_ONE;
                    case 2:
                        return GROUP;
                    default:
                        return null;
                }
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VideoCommon.ConvoIdOrBuilder {
            private SingleFieldBuilderV3<XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> groupBuilder_;
            private Object kind_;
            private int kindCase_ = 0;
            private SingleFieldBuilderV3<VideoCommon.OneToOneConvoId, VideoCommon.OneToOneConvoId.Builder, VideoCommon.OneToOneConvoIdOrBuilder> oneToOneBuilder_;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            private Builder() {
            }

            Builder(byte b) {
                this();
            }

            Builder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            public final Builder clear() {
                super.clear();
                this.kindCase_ = 0;
                this.kind_ = null;
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return VideoCommon.convoIdDescriptor;
            }

            public final VideoCommon.ConvoId getDefaultInstanceForType() {
                return VideoCommon.ConvoId.getDefaultInstance();
            }

            public final VideoCommon.ConvoId build() {
                VideoCommon.ConvoId result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final VideoCommon.ConvoId buildPartial() {
                VideoCommon.ConvoId result = new VideoCommon.ConvoId(this, (byte) 0);
                if (this.kindCase_ == 1) {
                    if (this.oneToOneBuilder_ == null) {
                        result.kind_ = this.kind_;
                    } else {
                        result.kind_ = this.oneToOneBuilder_.build();
                    }
                }
                if (this.kindCase_ == 2) {
                    if (this.groupBuilder_ == null) {
                        result.kind_ = this.kind_;
                    } else {
                        result.kind_ = this.groupBuilder_.build();
                    }
                }
                result.kindCase_ = this.kindCase_;
                onBuilt();
                return result;
            }

            private Builder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            private Builder clearFieldValue(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            private Builder clearOneofValue(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            private Builder setRepeatedValue(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            private Builder mergeFromMessage(Message other) {
                if (other instanceof VideoCommon.ConvoId) {
                    return mergeConvo((VideoCommon.ConvoId) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeConvo(VideoCommon.ConvoId other) {
                if (other != VideoCommon.ConvoId.getDefaultInstance()) {
                    switch (other.getKindCase()) {
                        case ONE_TO_ONE: {
                            VideoCommon.OneToOneConvoId value = other.getOneToOne();
                            if (this.oneToOneBuilder_ == null) {
                                if (this.kindCase_ == 1 && this.kind_ != VideoCommon.OneToOneConvoId.getDefaultInstance()) {
                                    this.kind_ = VideoCommon.OneToOneConvoId.newBuilder((OneToOneConvoId) this.kind_).mergeOneToOne(value).buildPartial();
                                } else {
                                    this.kind_ = value;
                                }
                                onChanged();
                            } else {
                                if (this.kindCase_ == 1) {
                                    this.oneToOneBuilder_.mergeFrom(value);
                                }
                                this.oneToOneBuilder_.setMessage(value);
                            }
                            this.kindCase_ = 1;
                            break;
                        }
                        case GROUP: {
                            XiGroupJid value = other.getGroup();
                            if (this.groupBuilder_ == null) {
                                if (this.kindCase_ == 2 && this.kind_ != XiGroupJid.getDefaultInstance()) {
                                    this.kind_ = XiGroupJid.newBuilder((XiGroupJid) this.kind_).mergeFrom(value).buildPartial();
                                } else {
                                    this.kind_ = value;
                                }
                                onChanged();
                            } else {
                                if (this.kindCase_ == 2) {
                                    this.groupBuilder_.mergeFrom(value);
                                }
                                this.groupBuilder_.setMessage(value);
                            }
                            this.kindCase_ = 2;
                            break;
                        }
                        default:
                            break;
                    }
                    onChanged();
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoCommon.ConvoId parsedMessage = null;
                VideoCommon.ConvoId parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (VideoCommon.ConvoId) VideoCommon.ConvoId.parser.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (VideoCommon.ConvoId) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeConvo(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeConvo(parsedMessage2);
                }
                return this;
            }

            public final Builder setOneToOne(VideoCommon.OneToOneConvoId.Builder builderForValue) {
                if (this.oneToOneBuilder_ == null) {
                    this.kind_ = builderForValue.build();
                    onChanged();
                } else {
                    this.oneToOneBuilder_.setMessage(builderForValue.build());
                }
                this.kindCase_ = 1;
                return this;
            }

            public final Builder setGroup(XiGroupJid value) {
                if (this.groupBuilder_ != null) {
                    this.groupBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.kind_ = value;
                    onChanged();
                }
                this.kindCase_ = 2;
                return this;
            }

            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldValue(field, value);
            }

            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedValue(field, value);
            }

            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofValue(oneof);
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VideoCommon.convoIdFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConvoId.class, Builder.class);
            }

            public final Builder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final Builder clone() {
                return (Builder) super.clone();
            }

            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedValue(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface OneToOneConvoIdOrBuilder extends MessageOrBuilder {
    }

    public static final class OneToOneConvoId extends GeneratedMessageV3 implements OneToOneConvoIdOrBuilder {
        private static final long serialVersionUID = 0;
        private static final OneToOneConvoId defaultInstance = new OneToOneConvoId();
        private static final Parser<OneToOneConvoId> parser = new AbstractParser<OneToOneConvoId>() {
            public VideoCommon.OneToOneConvoId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoCommon.OneToOneConvoId(input, extensionRegistry, (byte) 0);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<XiBareUserJid> users_;

        private OneToOneConvoId(GeneratedMessageV3.Builder<?> builder, byte b) {
            this(builder);
        }

        OneToOneConvoId(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private OneToOneConvoId(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private OneToOneConvoId() {
            this.users_ = Collections.emptyList();
        }

        private OneToOneConvoId(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutableBitField0 = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutableBitField0 & 1) != 1) {
                                this.users_ = new ArrayList<>();
                                mutableBitField0 |= 1;
                            }
                            this.users_.add(input.readMessage(XiBareUserJid.parser(), extensionRegistry));
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0 & 1) == 1) {
                    this.users_ = Collections.unmodifiableList(this.users_);
                }
                makeExtensionsImmutable();
            }
        }

        public static VideoCommon.OneToOneConvoId getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<OneToOneConvoId> parser() {
            return parser;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(VideoCommon.OneToOneConvoId prototype) {
            return defaultInstance.toBuilder().mergeOneToOne(prototype);
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.users_.size(); i++) {
                output.writeMessage(1, this.users_.get(i));
            }
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.users_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.users_.get(i));
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean equals(Object obj) {
            if (obj != this) {
                if ((obj instanceof VideoCommon.OneToOneConvoId)) {
                    VideoCommon.OneToOneConvoId other = (VideoCommon.OneToOneConvoId) obj;
                    boolean result = getUsersList().equals(other.getUsersList());
                    return result;
                } else if (!super.equals(obj)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = getDescriptorForType().hashCode() + 779;
            if (this.users_.size() > 0) {
                hash = (((hash * 37) + 1) * 53) + getUsersList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public final Parser<VideoCommon.OneToOneConvoId> getParserForType() {
            return parser;
        }

        public final VideoCommon.OneToOneConvoId getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeOneToOne(this);
        }

        protected final GeneratedMessageV3.Builder<?> newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (byte) 0);
        }

        public final List<XiBareUserJid> getUsersList() {
            return this.users_;
        }

        public final XiBareUserJid getUsers(int index) {
            return this.users_.get(index);
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return VideoCommon.oneToOneConvoIdFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.OneToOneConvoId.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VideoCommon.OneToOneConvoIdOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> usersBuilder_;
            private List<XiBareUserJid> users_ = Collections.emptyList();

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            Builder(byte b) {
                this();
            }

            Builder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            private void maybeForceBuilderInitialization() {
                if (VideoCommon.OneToOneConvoId.alwaysUseFieldBuilders) {
                    getUsersFieldBuilder();
                }
            }

            public final Builder clear() {
                super.clear();
                if (this.usersBuilder_ == null) {
                    this.users_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.usersBuilder_.clear();
                }
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return VideoCommon.oneToOneConvoIdDescriptor;
            }

            public final VideoCommon.OneToOneConvoId getDefaultInstanceForType() {
                return VideoCommon.OneToOneConvoId.getDefaultInstance();
            }

            public final VideoCommon.OneToOneConvoId build() {
                VideoCommon.OneToOneConvoId result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final VideoCommon.OneToOneConvoId buildPartial() {
                VideoCommon.OneToOneConvoId result = new VideoCommon.OneToOneConvoId(this, (byte) 0);
                if (this.usersBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.users_ = Collections.unmodifiableList(this.users_);
                        this.bitField0_ &= -2;
                    }
                    result.users_ = this.users_;
                } else {
                    result.users_ = this.usersBuilder_.build();
                }
                onBuilt();
                return result;
            }

            private Builder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            private Builder clearFieldValue(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            private Builder clearOneofValue(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            private Builder setRepeatedValue(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            private Builder mergeFromMessage(Message other) {
                if (other instanceof VideoCommon.OneToOneConvoId) {
                    return mergeOneToOne((VideoCommon.OneToOneConvoId) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeOneToOne(VideoCommon.OneToOneConvoId other) {
                if (other != VideoCommon.OneToOneConvoId.getDefaultInstance()) {
                    if (this.usersBuilder_ == null) {
                        if (!other.users_.isEmpty()) {
                            if (this.users_.isEmpty()) {
                                this.users_ = other.users_;
                                this.bitField0_ &= -2;
                            } else {
                                ensureUsersIsMutable();
                                this.users_.addAll(other.users_);
                            }
                            onChanged();
                        }
                    } else if (!other.users_.isEmpty()) {
                        if (this.usersBuilder_.isEmpty()) {
                            this.usersBuilder_.dispose();
                            RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> repeatedFieldBuilderV3 = null;
                            this.usersBuilder_ = null;
                            this.users_ = other.users_;
                            this.bitField0_ &= -2;
                            if (VideoCommon.OneToOneConvoId.alwaysUseFieldBuilders) {
                                repeatedFieldBuilderV3 = getUsersFieldBuilder();
                            }
                            this.usersBuilder_ = repeatedFieldBuilderV3;
                        } else {
                            this.usersBuilder_.addAllMessages(other.users_);
                        }
                    }
                    onChanged();
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoCommon.OneToOneConvoId parsedMessage = null;
                VideoCommon.OneToOneConvoId parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (VideoCommon.OneToOneConvoId) VideoCommon.OneToOneConvoId.parser.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (VideoCommon.OneToOneConvoId) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeOneToOne(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeOneToOne(parsedMessage2);
                }
                return this;
            }

            private void ensureUsersIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.users_ = new ArrayList<>(this.users_);
                    this.bitField0_ |= 1;
                }
            }

            public final Builder addUsers(XiBareUserJid value) {
                if (this.usersBuilder_ == null) {
                    if (value != null) {
                        ensureUsersIsMutable();
                        this.users_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.usersBuilder_.addMessage(value);
                }
                return this;
            }

            private RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> getUsersFieldBuilder() {
                boolean z = true;
                if (this.usersBuilder_ == null) {
                    RepeatedFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> repeatedFieldBuilderV3 = new RepeatedFieldBuilderV3<>(this.users_, (this.bitField0_ & 1) != 1 ? false : z, getParentForChildren(), isClean());
                    this.usersBuilder_ = repeatedFieldBuilderV3;
                    this.users_ = null;
                }
                return this.usersBuilder_;
            }

            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldValue(field, value);
            }

            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofValue(oneof);
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VideoCommon.oneToOneConvoIdFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.OneToOneConvoId.class, Builder.class);
            }

            public final Builder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedValue(field, value);
            }

            public final Builder clone() {
                return (Builder) super.clone();
            }

            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedValue(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface ConvoVideoStateOrBuilder extends MessageOrBuilder {
    }

    public static final class ConvoVideoState extends GeneratedMessageV3 implements ConvoVideoStateOrBuilder {
        public static final int CONVO_ID_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int USER_STATES_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final ConvoVideoState DEFAULT_INSTANCE = new ConvoVideoState();
        private static final Parser<ConvoVideoState> PARSER = new AbstractParser<ConvoVideoState>() {
            public VideoCommon.ConvoVideoState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoCommon.ConvoVideoState(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private ConvoId convoId_;
        private byte memoizedIsInitialized = -1;
        private Timestamp timestamp_;
        private List<UserState> userStates_;

        private ConvoVideoState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ConvoVideoState() {
            this.userStates_ = Collections.emptyList();
        }

        private ConvoVideoState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutableBitField0 = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ConvoId.Builder subBuilder = null;
                            if (this.convoId_ != null) {
                                subBuilder = this.convoId_.toBuilder();
                            }
                            this.convoId_ = input.readMessage(ConvoId.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeConvo(this.convoId_);
                                this.convoId_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18:
                            if ((mutableBitField0 & 2) != 2) {
                                this.userStates_ = new ArrayList<>();
                                mutableBitField0 |= 2;
                            }
                            this.userStates_.add(input.readMessage(UserState.parser(), extensionRegistry));
                            break;
                        case 26: {
                            Timestamp.Builder subBuilder = null;
                            if (this.timestamp_ != null) {
                                subBuilder = this.timestamp_.toBuilder();
                            }
                            this.timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.timestamp_);
                                this.timestamp_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0 & 2) == 2) {
                    this.userStates_ = Collections.unmodifiableList(this.userStates_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return VideoCommon.convoVideoStateDescriptor;
        }

        public static ConvoVideoState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ConvoVideoState> parser() {
            return PARSER;
        }

        public static VideoCommon.ConvoVideoState.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static VideoCommon.ConvoVideoState.Builder newBuilder(VideoCommon.ConvoVideoState prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.convoId_ != null) {
                output.writeMessage(1, getConvoId());
            }
            for (int i = 0; i < this.userStates_.size(); i++) {
                output.writeMessage(2, this.userStates_.get(i));
            }
            if (this.timestamp_ != null) {
                output.writeMessage(3, getTimestamp());
            }
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.convoId_ != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getConvoId());
            }
            for (int i = 0; i < this.userStates_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.userStates_.get(i));
            }
            if (this.timestamp_ != null) {
                size2 += CodedOutputStream.computeMessageSize(3, getTimestamp());
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean equals(Object obj) {
            if (obj != this) {
                if ((obj instanceof VideoCommon.ConvoVideoState)) {
                    VideoCommon.ConvoVideoState other = (VideoCommon.ConvoVideoState) obj;
                    boolean result = hasConvoId() == other.hasConvoId();
                    if (hasConvoId()) {
                        result = result && getConvoId().equals(other.getConvoId());
                    }
                    boolean result2 = (result && getUserStatesList().equals(other.getUserStatesList())) && hasTimestamp() == other.hasTimestamp();
                    if (hasTimestamp()) {
                        result2 = result2 && getTimestamp().equals(other.getTimestamp());
                    }
                    return result2;
                } else if (!super.equals(obj)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = getDescriptorForType().hashCode() + 779;
            if (hasConvoId()) {
                hash = (((hash * 37) + 1) * 53) + getConvoId().hashCode();
            }
            if (getUserStatesCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getUserStatesList().hashCode();
            }
            if (hasTimestamp()) {
                hash = (((hash * 37) + 3) * 53) + getTimestamp().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static VideoCommon.ConvoVideoState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (VideoCommon.ConvoVideoState) PARSER.parseFrom(data);
        }

        public static VideoCommon.ConvoVideoState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VideoCommon.ConvoVideoState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoCommon.ConvoVideoState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (VideoCommon.ConvoVideoState) PARSER.parseFrom(data);
        }

        public static VideoCommon.ConvoVideoState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VideoCommon.ConvoVideoState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoCommon.ConvoVideoState parseFrom(InputStream input) throws IOException {
            return (VideoCommon.ConvoVideoState) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VideoCommon.ConvoVideoState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VideoCommon.ConvoVideoState) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VideoCommon.ConvoVideoState parseDelimitedFrom(InputStream input) throws IOException {
            return (VideoCommon.ConvoVideoState) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static VideoCommon.ConvoVideoState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VideoCommon.ConvoVideoState) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static VideoCommon.ConvoVideoState parseFrom(CodedInputStream input) throws IOException {
            return (VideoCommon.ConvoVideoState) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VideoCommon.ConvoVideoState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VideoCommon.ConvoVideoState) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public final VideoCommon.ConvoVideoState.Builder newBuilderForType() {
            return newBuilder();
        }

        public final VideoCommon.ConvoVideoState.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new VideoCommon.ConvoVideoState.Builder() : new VideoCommon.ConvoVideoState.Builder().mergeFrom(this);
        }

        protected final VideoCommon.ConvoVideoState.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new VideoCommon.ConvoVideoState.Builder(parent);
        }

        public final ConvoId getConvoId() {
            return this.convoId_ == null ? ConvoId.getDefaultInstance() : this.convoId_;
        }

        public final ConvoIdOrBuilder getConvoIdOrBuilder() {
            return getConvoId();
        }

        public final boolean hasConvoId() {
            return this.convoId_ != null;
        }

        public final List<UserState> getUserStatesList() {
            return this.userStates_;
        }

        public final List<? extends UserStateOrBuilder> getUserStatesOrBuilderList() {
            return this.userStates_;
        }

        public final int getUserStatesCount() {
            return this.userStates_.size();
        }

        public final UserState getUserStates(int index) {
            return this.userStates_.get(index);
        }

        public final UserStateOrBuilder getUserStatesOrBuilder(int index) {
            return this.userStates_.get(index);
        }

        public final Timestamp getTimestamp() {
            return this.timestamp_ == null ? Timestamp.getDefaultInstance() : this.timestamp_;
        }

        public final TimestampOrBuilder getTimestampOrBuilder() {
            return getTimestamp();
        }

        public final boolean hasTimestamp() {
            return this.timestamp_ != null;
        }

        public final VideoCommon.ConvoVideoState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return VideoCommon.convoVideoStateFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConvoVideoState.class, VideoCommon.ConvoVideoState.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public interface UserStateOrBuilder extends MessageOrBuilder {
        }

        public static final class Builder extends GeneratedMessageV3.Builder<VideoCommon.ConvoVideoState.Builder> implements VideoCommon.ConvoVideoStateOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<ConvoId, ConvoId.Builder, ConvoIdOrBuilder> convoIdBuilder_;
            private ConvoId convoId_ = null;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;
            private Timestamp timestamp_ = null;
            private RepeatedFieldBuilderV3<VideoCommon.ConvoVideoState.UserState, VideoCommon.ConvoVideoState.UserState.Builder, VideoCommon.ConvoVideoState.UserStateOrBuilder> userStatesBuilder_;
            private List<VideoCommon.ConvoVideoState.UserState> userStates_ = Collections.emptyList();

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return VideoCommon.convoVideoStateDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (VideoCommon.ConvoVideoState.alwaysUseFieldBuilders) {
                    getUserStatesFieldBuilder();
                }
            }

            public final VideoCommon.ConvoVideoState.Builder clear() {
                super.clear();
                if (this.convoIdBuilder_ == null) {
                    this.convoId_ = null;
                } else {
                    this.convoId_ = null;
                    this.convoIdBuilder_ = null;
                }
                if (this.userStatesBuilder_ == null) {
                    this.userStates_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.userStatesBuilder_.clear();
                }
                if (this.timestampBuilder_ == null) {
                    this.timestamp_ = null;
                } else {
                    this.timestamp_ = null;
                    this.timestampBuilder_ = null;
                }
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return VideoCommon.convoVideoStateDescriptor;
            }

            public final VideoCommon.ConvoVideoState getDefaultInstanceForType() {
                return VideoCommon.ConvoVideoState.getDefaultInstance();
            }

            public final VideoCommon.ConvoVideoState build() {
                VideoCommon.ConvoVideoState result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final VideoCommon.ConvoVideoState buildPartial() {
                VideoCommon.ConvoVideoState result = new VideoCommon.ConvoVideoState(this);
                if (this.convoIdBuilder_ == null) {
                    result.convoId_ = this.convoId_;
                } else {
                    result.convoId_ = this.convoIdBuilder_.build();
                }
                if (this.userStatesBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.userStates_ = Collections.unmodifiableList(this.userStates_);
                        this.bitField0_ &= -3;
                    }
                    result.userStates_ = this.userStates_;
                } else {
                    result.userStates_ = this.userStatesBuilder_.build();
                }
                if (this.timestampBuilder_ == null) {
                    result.timestamp_ = this.timestamp_;
                } else {
                    result.timestamp_ = this.timestampBuilder_.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            public final VideoCommon.ConvoVideoState.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (VideoCommon.ConvoVideoState.Builder) super.setField(field, value);
            }

            public final VideoCommon.ConvoVideoState.Builder clearField(Descriptors.FieldDescriptor field) {
                return (VideoCommon.ConvoVideoState.Builder) super.clearField(field);
            }

            public final VideoCommon.ConvoVideoState.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (VideoCommon.ConvoVideoState.Builder) super.clearOneof(oneof);
            }

            public final VideoCommon.ConvoVideoState.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (VideoCommon.ConvoVideoState.Builder) super.setRepeatedField(field, index, value);
            }

            public final VideoCommon.ConvoVideoState.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (VideoCommon.ConvoVideoState.Builder) super.addRepeatedField(field, value);
            }

            public final VideoCommon.ConvoVideoState.Builder mergeFrom(Message other) {
                if (other instanceof VideoCommon.ConvoVideoState) {
                    return mergeFrom((VideoCommon.ConvoVideoState) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder mergeFrom(VideoCommon.ConvoVideoState other) {
                if (other != VideoCommon.ConvoVideoState.getDefaultInstance()) {
                    if (other.hasConvoId()) {
                        mergeConvoId(other.getConvoId());
                    }
                    if (this.userStatesBuilder_ == null) {
                        if (!other.userStates_.isEmpty()) {
                            if (this.userStates_.isEmpty()) {
                                this.userStates_ = other.userStates_;
                                this.bitField0_ &= -3;
                            } else {
                                ensureUserStatesIsMutable();
                                this.userStates_.addAll(other.userStates_);
                            }
                            onChanged();
                        }
                    } else if (!other.userStates_.isEmpty()) {
                        if (this.userStatesBuilder_.isEmpty()) {
                            this.userStatesBuilder_.dispose();
                            RepeatedFieldBuilderV3<VideoCommon.ConvoVideoState.UserState, VideoCommon.ConvoVideoState.UserState.Builder, VideoCommon.ConvoVideoState.UserStateOrBuilder> repeatedFieldBuilderV3 = null;
                            this.userStatesBuilder_ = null;
                            this.userStates_ = other.userStates_;
                            this.bitField0_ &= -3;
                            if (VideoCommon.ConvoVideoState.alwaysUseFieldBuilders) {
                                repeatedFieldBuilderV3 = getUserStatesFieldBuilder();
                            }
                            this.userStatesBuilder_ = repeatedFieldBuilderV3;
                        } else {
                            this.userStatesBuilder_.addAllMessages(other.userStates_);
                        }
                    }
                    if (other.hasTimestamp()) {
                        mergeTimestamp(other.getTimestamp());
                    }
                    onChanged();
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private VideoCommon.ConvoVideoState.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoCommon.ConvoVideoState parsedMessage = null;
                VideoCommon.ConvoVideoState parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (VideoCommon.ConvoVideoState) VideoCommon.ConvoVideoState.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (VideoCommon.ConvoVideoState) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public final boolean hasConvoId() {
                return (this.convoIdBuilder_ == null && this.convoId_ == null) ? false : true;
            }

            public final ConvoId getConvoId() {
                if (this.convoIdBuilder_ == null) {
                    return this.convoId_ == null ? ConvoId.getDefaultInstance() : this.convoId_;
                }
                return this.convoIdBuilder_.getMessage();
            }

            public final VideoCommon.ConvoVideoState.Builder setConvoId(ConvoId value) {
                if (this.convoIdBuilder_ != null) {
                    this.convoIdBuilder_.setMessage(value);
                } else if (value != null) {
                    this.convoId_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder setConvoId(ConvoId.Builder builderForValue) {
                if (this.convoIdBuilder_ == null) {
                    this.convoId_ = builderForValue.build();
                    onChanged();
                } else {
                    this.convoIdBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder mergeConvoId(ConvoId value) {
                if (this.convoIdBuilder_ == null) {
                    if (this.convoId_ != null) {
                        this.convoId_ = ConvoId.newBuilder(this.convoId_).mergeConvo(value).buildPartial();
                    } else {
                        this.convoId_ = value;
                    }
                    onChanged();
                } else {
                    this.convoIdBuilder_.mergeFrom(value);
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder clearConvoId() {
                if (this.convoIdBuilder_ == null) {
                    this.convoId_ = null;
                    onChanged();
                } else {
                    this.convoId_ = null;
                    this.convoIdBuilder_ = null;
                }
                return this;
            }

            public final ConvoId.Builder getConvoIdBuilder() {
                onChanged();
                return (ConvoId.Builder) getConvoIdFieldBuilder().getBuilder();
            }

            public final ConvoIdOrBuilder getConvoIdOrBuilder() {
                if (this.convoIdBuilder_ != null) {
                    return (ConvoIdOrBuilder) this.convoIdBuilder_.getMessageOrBuilder();
                }
                return this.convoId_ == null ? ConvoId.getDefaultInstance() : this.convoId_;
            }

            private SingleFieldBuilderV3<ConvoId, ConvoId.Builder, ConvoIdOrBuilder> getConvoIdFieldBuilder() {
                if (this.convoIdBuilder_ == null) {
                    this.convoIdBuilder_ = new SingleFieldBuilderV3<>(getConvoId(), getParentForChildren(), isClean());
                    this.convoId_ = null;
                }
                return this.convoIdBuilder_;
            }

            private void ensureUserStatesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.userStates_ = new ArrayList<>(this.userStates_);
                    this.bitField0_ |= 2;
                }
            }

            public final List<VideoCommon.ConvoVideoState.UserState> getUserStatesList() {
                return this.userStatesBuilder_ == null ? Collections.unmodifiableList(this.userStates_) : this.userStatesBuilder_.getMessageList();
            }

            public final int getUserStatesCount() {
                return this.userStatesBuilder_ == null ? this.userStates_.size() : this.userStatesBuilder_.getCount();
            }

            public final VideoCommon.ConvoVideoState.UserState getUserStates(int index) {
                return this.userStatesBuilder_ == null ? this.userStates_.get(index) : this.userStatesBuilder_.getMessage(index);
            }

            public final VideoCommon.ConvoVideoState.Builder setUserStates(int index, VideoCommon.ConvoVideoState.UserState value) {
                if (this.userStatesBuilder_ != null) {
                    this.userStatesBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder setUserStates(int index, VideoCommon.ConvoVideoState.UserState.Builder builderForValue) {
                if (this.userStatesBuilder_ == null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.userStatesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder addUserStates(VideoCommon.ConvoVideoState.UserState value) {
                if (this.userStatesBuilder_ != null) {
                    this.userStatesBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder addUserStates(int index, VideoCommon.ConvoVideoState.UserState value) {
                if (this.userStatesBuilder_ != null) {
                    this.userStatesBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder addUserStates(VideoCommon.ConvoVideoState.UserState.Builder builderForValue) {
                if (this.userStatesBuilder_ == null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.userStatesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder addUserStates(int index, VideoCommon.ConvoVideoState.UserState.Builder builderForValue) {
                if (this.userStatesBuilder_ == null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.userStatesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder addAllUserStates(Iterable<? extends VideoCommon.ConvoVideoState.UserState> values) {
                if (this.userStatesBuilder_ == null) {
                    ensureUserStatesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.userStates_);
                    onChanged();
                } else {
                    this.userStatesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder clearUserStates() {
                if (this.userStatesBuilder_ == null) {
                    this.userStates_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.userStatesBuilder_.clear();
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder removeUserStates(int index) {
                if (this.userStatesBuilder_ == null) {
                    ensureUserStatesIsMutable();
                    this.userStates_.remove(index);
                    onChanged();
                } else {
                    this.userStatesBuilder_.remove(index);
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.UserState.Builder getUserStatesBuilder(int index) {
                return (VideoCommon.ConvoVideoState.UserState.Builder) getUserStatesFieldBuilder().getBuilder(index);
            }

            public final VideoCommon.ConvoVideoState.UserStateOrBuilder getUserStatesOrBuilder(int index) {
                return this.userStatesBuilder_ == null ? this.userStates_.get(index) : (VideoCommon.ConvoVideoState.UserStateOrBuilder) this.userStatesBuilder_.getMessageOrBuilder(index);
            }

            public final List<? extends VideoCommon.ConvoVideoState.UserStateOrBuilder> getUserStatesOrBuilderList() {
                if (this.userStatesBuilder_ != null) {
                    return this.userStatesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.userStates_);
            }

            public final VideoCommon.ConvoVideoState.UserState.Builder addUserStatesBuilder() {
                return (VideoCommon.ConvoVideoState.UserState.Builder) getUserStatesFieldBuilder().addBuilder(VideoCommon.ConvoVideoState.UserState.getDefaultInstance());
            }

            public final VideoCommon.ConvoVideoState.UserState.Builder addUserStatesBuilder(int index) {
                return (VideoCommon.ConvoVideoState.UserState.Builder) getUserStatesFieldBuilder().addBuilder(index, VideoCommon.ConvoVideoState.UserState.getDefaultInstance());
            }

            public final List<VideoCommon.ConvoVideoState.UserState.Builder> getUserStatesBuilderList() {
                return getUserStatesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<VideoCommon.ConvoVideoState.UserState, VideoCommon.ConvoVideoState.UserState.Builder, VideoCommon.ConvoVideoState.UserStateOrBuilder> getUserStatesFieldBuilder() {
                if (this.userStatesBuilder_ == null) {
                    this.userStatesBuilder_ = new RepeatedFieldBuilderV3<>(this.userStates_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.userStates_ = null;
                }
                return this.userStatesBuilder_;
            }

            public final boolean hasTimestamp() {
                return (this.timestampBuilder_ == null && this.timestamp_ == null) ? false : true;
            }

            public final Timestamp getTimestamp() {
                if (this.timestampBuilder_ == null) {
                    return this.timestamp_ == null ? Timestamp.getDefaultInstance() : this.timestamp_;
                }
                return this.timestampBuilder_.getMessage();
            }

            public final VideoCommon.ConvoVideoState.Builder setTimestamp(Timestamp value) {
                if (this.timestampBuilder_ != null) {
                    this.timestampBuilder_.setMessage(value);
                } else if (value != null) {
                    this.timestamp_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder setTimestamp(Timestamp.Builder builderForValue) {
                if (this.timestampBuilder_ == null) {
                    this.timestamp_ = builderForValue.build();
                    onChanged();
                } else {
                    this.timestampBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder mergeTimestamp(Timestamp value) {
                if (this.timestampBuilder_ == null) {
                    if (this.timestamp_ != null) {
                        this.timestamp_ = Timestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
                    } else {
                        this.timestamp_ = value;
                    }
                    onChanged();
                } else {
                    this.timestampBuilder_.mergeFrom(value);
                }
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder clearTimestamp() {
                if (this.timestampBuilder_ == null) {
                    this.timestamp_ = null;
                    onChanged();
                } else {
                    this.timestamp_ = null;
                    this.timestampBuilder_ = null;
                }
                return this;
            }

            public final Timestamp.Builder getTimestampBuilder() {
                onChanged();
                return (Timestamp.Builder) getTimestampFieldBuilder().getBuilder();
            }

            public final TimestampOrBuilder getTimestampOrBuilder() {
                if (this.timestampBuilder_ != null) {
                    return (TimestampOrBuilder) this.timestampBuilder_.getMessageOrBuilder();
                }
                return this.timestamp_ == null ? Timestamp.getDefaultInstance() : this.timestamp_;
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getTimestampFieldBuilder() {
                if (this.timestampBuilder_ == null) {
                    this.timestampBuilder_ = new SingleFieldBuilderV3<>(getTimestamp(), getParentForChildren(), isClean());
                    this.timestamp_ = null;
                }
                return this.timestampBuilder_;
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VideoCommon.convoVideoStateFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConvoVideoState.class, VideoCommon.ConvoVideoState.Builder.class);
            }

            public final VideoCommon.ConvoVideoState.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final VideoCommon.ConvoVideoState.Builder clone() {
                return (VideoCommon.ConvoVideoState.Builder) super.clone();
            }

            public final VideoCommon.ConvoVideoState.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final VideoCommon.ConvoVideoState.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static final class UserState extends GeneratedMessageV3 implements UserStateOrBuilder {
            public static final int STATE_FIELD_NUMBER = 2;
            public static final int USER_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private static final UserState DEFAULT_INSTANCE = new UserState();
            private static final Parser<UserState> PARSER = new AbstractParser<UserState>() {
                public VideoCommon.ConvoVideoState.UserState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new VideoCommon.ConvoVideoState.UserState(input, extensionRegistry);
                }
            };
            private int state_;
            private byte memoizedIsInitialized;
            private XiBareUserJid user_;

            private UserState(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            private UserState() {
                this.memoizedIsInitialized = -1;
                this.state_ = 0;
            }

            private UserState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                XiBareUserJid.Builder subBuilder = null;
                                if (this.user_ != null) {
                                    subBuilder = this.user_.toBuilder();
                                }
                                this.user_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.user_);
                                    this.user_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 16:
                                this.state_ = input.readEnum();
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return VideoCommon.userStateDescriptor;
            }

            public static UserState getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<UserState> parser() {
                return PARSER;
            }

            public static VideoCommon.ConvoVideoState.UserState.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static VideoCommon.ConvoVideoState.UserState.Builder newBuilder(VideoCommon.ConvoVideoState.UserState prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public final void writeTo(CodedOutputStream output) throws IOException {
                if (this.user_ != null) {
                    output.writeMessage(1, getUser());
                }
                if (this.state_ != VideoCommon.ConvoVideoState.UserState.State.NOT_SET.getNumber()) {
                    output.writeEnum(2, this.state_);
                }
            }

            public final int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if (this.user_ != null) {
                    size2 = 0 + CodedOutputStream.computeMessageSize(1, getUser());
                }
                if (this.state_ != VideoCommon.ConvoVideoState.UserState.State.NOT_SET.getNumber()) {
                    size2 += CodedOutputStream.computeEnumSize(2, this.state_);
                }
                this.memoizedSize = size2;
                return size2;
            }

            public final boolean equals(Object obj) {
                if (obj != this) {
                    if ((obj instanceof VideoCommon.ConvoVideoState.UserState)) {
                        VideoCommon.ConvoVideoState.UserState other = (VideoCommon.ConvoVideoState.UserState) obj;
                        boolean result = hasUser() == other.hasUser();
                        if (hasUser()) {
                            result = result && getUser().equals(other.getUser());
                        }
                        if (!result || this.state_ != other.state_) {
                            return false;
                        }
                        return true;
                    } else if (!super.equals(obj)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }

            public final int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = getDescriptorForType().hashCode() + 779;
                if (hasUser()) {
                    hash = (((hash * 37) + 1) * 53) + getUser().hashCode();
                }
                int hash2 = (((((hash * 37) + 2) * 53) + this.state_) * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash2;
                return hash2;
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (VideoCommon.ConvoVideoState.UserState) PARSER.parseFrom(data);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (VideoCommon.ConvoVideoState.UserState) PARSER.parseFrom(data, extensionRegistry);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (VideoCommon.ConvoVideoState.UserState) PARSER.parseFrom(data);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (VideoCommon.ConvoVideoState.UserState) PARSER.parseFrom(data, extensionRegistry);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(InputStream input) throws IOException {
                return (VideoCommon.ConvoVideoState.UserState) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (VideoCommon.ConvoVideoState.UserState) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static VideoCommon.ConvoVideoState.UserState parseDelimitedFrom(InputStream input) throws IOException {
                return (VideoCommon.ConvoVideoState.UserState) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static VideoCommon.ConvoVideoState.UserState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (VideoCommon.ConvoVideoState.UserState) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(CodedInputStream input) throws IOException {
                return (VideoCommon.ConvoVideoState.UserState) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static VideoCommon.ConvoVideoState.UserState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (VideoCommon.ConvoVideoState.UserState) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public final VideoCommon.ConvoVideoState.UserState.Builder newBuilderForType() {
                return newBuilder();
            }

            public final VideoCommon.ConvoVideoState.UserState.Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new VideoCommon.ConvoVideoState.UserState.Builder() : new VideoCommon.ConvoVideoState.UserState.Builder().mergeFrom(this);
            }

            protected final VideoCommon.ConvoVideoState.UserState.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new VideoCommon.ConvoVideoState.UserState.Builder(parent);
            }

            public final XiBareUserJid getUser() {
                return this.user_ == null ? XiBareUserJid.getDefaultInstance() : this.user_;
            }

            public final XiBareUserJidOrBuilder getUserOrBuilder() {
                return getUser();
            }

            public final boolean hasUser() {
                return this.user_ != null;
            }

            public final int getStateValue() {
                return this.state_;
            }

            public final State getState() {
                State result = State.valueOf(this.state_);
                return result == null ? State.UNRECOGNIZED : result;
            }

            public final VideoCommon.ConvoVideoState.UserState getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VideoCommon.userStateFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConvoVideoState.UserState.class, VideoCommon.ConvoVideoState.UserState.Builder.class);
            }

            public final UnknownFieldSet getUnknownFields() {
                return UnknownFieldSet.getDefaultInstance();
            }

            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            public enum State implements ProtocolMessageEnum {
                NOT_SET(0),
                CONNECTING(5),
                CONNECTED(10),
                UNRECOGNIZED(-1);

                public static final int CONNECTED_VALUE = 10;
                public static final int CONNECTING_VALUE = 5;
                public static final int NOT_SET_VALUE = 0;
                private static final Internal.EnumLiteMap<State> internalValueMap = new Internal.EnumLiteMap<State>() {
                    public State findValueByNumber(int number) {
                        return State.forNumber(number);
                    }
                };
                private static final State[] VALUES = values();
                private final int value;

                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                @Deprecated
                public static State valueOf(int value2) {
                    return forNumber(value2);
                }

                public static State forNumber(int value2) {
                    switch (value2) {
                        case 0:
                            return NOT_SET;
                        case 5:
                            return CONNECTING;
                        case 10:
                            return CONNECTED;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<State> internalGetValueMap() {
                    return internalValueMap;
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return VideoCommon.ConvoVideoState.UserState.getDescriptor().getEnumTypes().get(0);
                }

                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    return getDescriptor().getValues().get(ordinal());
                }

                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static State valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() == getDescriptor()) {
                        return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private State(int value2) {
                    this.value = value2;
                }
            }

            public static final class Builder extends GeneratedMessageV3.Builder<VideoCommon.ConvoVideoState.UserState.Builder> implements VideoCommon.ConvoVideoState.UserStateOrBuilder {
                private int state_ = 0;
                private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> userBuilder_;
                private XiBareUserJid user_ = null;

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return VideoCommon.userStateDescriptor;
                }

                private void maybeForceBuilderInitialization() {
                    if (VideoCommon.ConvoVideoState.UserState.alwaysUseFieldBuilders) {
                        // the user field builder is only created on demand
                    }
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder clear() {
                    super.clear();
                    if (this.userBuilder_ == null) {
                        this.user_ = null;
                    } else {
                        this.user_ = null;
                        this.userBuilder_ = null;
                    }
                    this.state_ = 0;
                    return this;
                }

                public final Descriptors.Descriptor getDescriptorForType() {
                    return VideoCommon.userStateDescriptor;
                }

                public final VideoCommon.ConvoVideoState.UserState getDefaultInstanceForType() {
                    return VideoCommon.ConvoVideoState.UserState.getDefaultInstance();
                }

                public final VideoCommon.ConvoVideoState.UserState build() {
                    VideoCommon.ConvoVideoState.UserState result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                public final VideoCommon.ConvoVideoState.UserState buildPartial() {
                    VideoCommon.ConvoVideoState.UserState result = new VideoCommon.ConvoVideoState.UserState(this);
                    if (this.userBuilder_ == null) {
                        result.user_ = this.user_;
                    } else {
                        result.user_ = this.userBuilder_.build();
                    }
                    result.state_ = this.state_;
                    onBuilt();
                    return result;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (VideoCommon.ConvoVideoState.UserState.Builder) super.setField(field, value);
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder clearField(Descriptors.FieldDescriptor field) {
                    return (VideoCommon.ConvoVideoState.UserState.Builder) super.clearField(field);
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (VideoCommon.ConvoVideoState.UserState.Builder) super.clearOneof(oneof);
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (VideoCommon.ConvoVideoState.UserState.Builder) super.setRepeatedField(field, index, value);
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (VideoCommon.ConvoVideoState.UserState.Builder) super.addRepeatedField(field, value);
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder mergeFrom(Message other) {
                    if (other instanceof VideoCommon.ConvoVideoState.UserState) {
                        return mergeFrom((VideoCommon.ConvoVideoState.UserState) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder mergeFrom(VideoCommon.ConvoVideoState.UserState other) {
                    if (other != VideoCommon.ConvoVideoState.UserState.getDefaultInstance()) {
                        if (other.hasUser()) {
                            mergeUser(other.getUser());
                        }
                        if (other.state_ != 0) {
                            setStateValue(other.getStateValue());
                        }
                        onChanged();
                    }
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                private VideoCommon.ConvoVideoState.UserState.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    VideoCommon.ConvoVideoState.UserState parsedMessage = null;
                    VideoCommon.ConvoVideoState.UserState parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = (VideoCommon.ConvoVideoState.UserState) VideoCommon.ConvoVideoState.UserState.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (VideoCommon.ConvoVideoState.UserState) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return mergeFromStream(input, extensionRegistry);
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder clone() {
                    return (VideoCommon.ConvoVideoState.UserState.Builder) super.clone();
                }

                protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return VideoCommon.userStateFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConvoVideoState.UserState.class, VideoCommon.ConvoVideoState.UserState.Builder.class);
                }

                public final boolean hasUser() {
                    return (this.userBuilder_ == null && this.user_ == null) ? false : true;
                }

                public final XiBareUserJid getUser() {
                    if (this.userBuilder_ == null) {
                        return this.user_ == null ? XiBareUserJid.getDefaultInstance() : this.user_;
                    }
                    return this.userBuilder_.getMessage();
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setUser(XiBareUserJid value) {
                    if (this.userBuilder_ != null) {
                        this.userBuilder_.setMessage(value);
                    } else if (value != null) {
                        this.user_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setUser(XiBareUserJid.Builder builderForValue) {
                    if (this.userBuilder_ == null) {
                        this.user_ = builderForValue.build();
                        onChanged();
                    } else {
                        this.userBuilder_.setMessage(builderForValue.build());
                    }
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder mergeUser(XiBareUserJid value) {
                    if (this.userBuilder_ == null) {
                        if (this.user_ != null) {
                            this.user_ = XiBareUserJid.newBuilder(this.user_).mergeFrom(value).buildPartial();
                        } else {
                            this.user_ = value;
                        }
                        onChanged();
                    } else {
                        this.userBuilder_.mergeFrom(value);
                    }
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder clearUser() {
                    if (this.userBuilder_ == null) {
                        this.user_ = null;
                        onChanged();
                    } else {
                        this.user_ = null;
                        this.userBuilder_ = null;
                    }
                    return this;
                }

                public final XiBareUserJid.Builder getUserBuilder() {
                    onChanged();
                    return (XiBareUserJid.Builder) getUserFieldBuilder().getBuilder();
                }

                public final XiBareUserJidOrBuilder getUserOrBuilder() {
                    if (this.userBuilder_ != null) {
                        return (XiBareUserJidOrBuilder) this.userBuilder_.getMessageOrBuilder();
                    }
                    return this.user_ == null ? XiBareUserJid.getDefaultInstance() : this.user_;
                }

                private SingleFieldBuilderV3<XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> getUserFieldBuilder() {
                    if (this.userBuilder_ == null) {
                        this.userBuilder_ = new SingleFieldBuilderV3<>(getUser(), getParentForChildren(), isClean());
                        this.user_ = null;
                    }
                    return this.userBuilder_;
                }

                public final int getStateValue() {
                    return this.state_;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setStateValue(int value) {
                    this.state_ = value;
                    onChanged();
                    return this;
                }

                public final State getState() {
                    State result = State.valueOf(this.state_);
                    return result == null ? State.UNRECOGNIZED : result;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setState(State value) {
                    if (value != null) {
                        this.state_ = value.getNumber();
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder clearState() {
                    this.state_ = 0;
                    onChanged();
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return this;
                }

                public final VideoCommon.ConvoVideoState.UserState.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return this;
                }
            }
        }
    }

    public interface ConferenceConnectionInfoOrBuilder extends MessageOrBuilder {
    }

    public static final class ConferenceConnectionInfo extends GeneratedMessageV3 implements ConferenceConnectionInfoOrBuilder {
        private static final long serialVersionUID = 0;
        private static final ConferenceConnectionInfo defaultInstance = new ConferenceConnectionInfo();
        private static final Parser<ConferenceConnectionInfo> parser = new AbstractParser<ConferenceConnectionInfo>() {
            public VideoCommon.ConferenceConnectionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoCommon.ConferenceConnectionInfo(input);
            }
        };
        private volatile Object conferenceId_;
        private volatile Object host_;
        private byte memoizedIsInitialized = -1;
        private int port_;

        private ConferenceConnectionInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ConferenceConnectionInfo() {
            this.host_ = "";
            this.port_ = 0;
            this.conferenceId_ = "";
        }

        private ConferenceConnectionInfo(CodedInputStream input) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.host_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            this.port_ = input.readInt32();
                            break;
                        case 26:
                            this.conferenceId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static VideoCommon.ConferenceConnectionInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<ConferenceConnectionInfo> parser() {
            return parser;
        }

        public static Builder newBuilder(VideoCommon.ConferenceConnectionInfo prototype) {
            return defaultInstance.toBuilder().mergeInfo(prototype);
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!getHostBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.host_);
            }
            if (this.port_ != 0) {
                output.writeInt32(2, this.port_);
            }
            if (!getConferenceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.conferenceId_);
            }
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getHostBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.host_);
            }
            if (this.port_ != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, this.port_);
            }
            if (!getConferenceIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.conferenceId_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean equals(Object obj) {
            if (obj != this) {
                if ((obj instanceof VideoCommon.ConferenceConnectionInfo)) {
                    VideoCommon.ConferenceConnectionInfo other = (VideoCommon.ConferenceConnectionInfo) obj;
                    boolean result = getHost().equals(other.getHost());
                    boolean result2 = (result && getPort() == other.getPort()) && getConferenceId().equals(other.getConferenceId());
                    return result2;
                } else if (!super.equals(obj)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((((((((((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + getHost().hashCode()) * 37) + 2) * 53) + getPort()) * 37) + 3) * 53) + getConferenceId().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public final Parser<VideoCommon.ConferenceConnectionInfo> getParserForType() {
            return parser;
        }

        public final VideoCommon.ConferenceConnectionInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeInfo(this);
        }

        protected final GeneratedMessageV3.Builder<?> newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (byte) 0);
        }

        public final String getHost() {
            Object ref = this.host_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.host_ = s;
            return s;
        }

        private ByteString getHostBytes() {
            Object ref = this.host_;
            if (ref instanceof String) {
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.host_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        public final int getPort() {
            return this.port_;
        }

        public final String getConferenceId() {
            Object ref = this.conferenceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.conferenceId_ = s;
            return s;
        }

        private ByteString getConferenceIdBytes() {
            Object ref = this.conferenceId_;
            if (ref instanceof String) {
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.conferenceId_ = bs;
                return bs;
            }
            return (ByteString) ref;
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return VideoCommon.conferenceConnectionInfoFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConferenceConnectionInfo.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VideoCommon.ConferenceConnectionInfoOrBuilder {
            private Object conferenceId_ = "";
            private Object host_ = "";
            private int port_;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            private Builder() {
            }

            Builder(byte b) {
                this();
            }

            Builder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            public final Builder clear() {
                super.clear();
                this.host_ = "";
                this.port_ = 0;
                this.conferenceId_ = "";
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return VideoCommon.conferenceConnectionInfoDescriptor;
            }

            public final VideoCommon.ConferenceConnectionInfo getDefaultInstanceForType() {
                return VideoCommon.ConferenceConnectionInfo.getDefaultInstance();
            }

            public final VideoCommon.ConferenceConnectionInfo build() {
                VideoCommon.ConferenceConnectionInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final VideoCommon.ConferenceConnectionInfo buildPartial() {
                VideoCommon.ConferenceConnectionInfo result = new VideoCommon.ConferenceConnectionInfo(this);
                result.host_ = this.host_;
                result.port_ = this.port_;
                result.conferenceId_ = this.conferenceId_;
                onBuilt();
                return result;
            }

            private Builder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            private Builder clearFieldValue(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            private Builder clearOneofValue(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            private Builder setRepeatedValue(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            private Builder mergeFromMessage(Message other) {
                if (other instanceof VideoCommon.ConferenceConnectionInfo) {
                    return mergeInfo((VideoCommon.ConferenceConnectionInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeInfo(VideoCommon.ConferenceConnectionInfo other) {
                if (other != VideoCommon.ConferenceConnectionInfo.getDefaultInstance()) {
                    if (!other.getHost().isEmpty()) {
                        this.host_ = other.host_;
                        onChanged();
                    }
                    if (other.getPort() != 0) {
                        this.port_ = other.getPort();
                        onChanged();
                    }
                    if (!other.getConferenceId().isEmpty()) {
                        this.conferenceId_ = other.conferenceId_;
                        onChanged();
                    }
                    onChanged();
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoCommon.ConferenceConnectionInfo parsedMessage = null;
                VideoCommon.ConferenceConnectionInfo parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (VideoCommon.ConferenceConnectionInfo) VideoCommon.ConferenceConnectionInfo.parser.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (VideoCommon.ConferenceConnectionInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeInfo(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeInfo(parsedMessage2);
                }
                return this;
            }

            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldValue(field, value);
            }

            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedValue(field, value);
            }

            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofValue(oneof);
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VideoCommon.conferenceConnectionInfoFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.ConferenceConnectionInfo.class, Builder.class);
            }

            public final Builder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final Builder clone() {
                return (Builder) super.clone();
            }

            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedValue(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface MediaServerConnectionTokenOrBuilder extends MessageOrBuilder {
    }

    public static final class MediaServerConnectionToken extends GeneratedMessageV3 implements MediaServerConnectionTokenOrBuilder {
        private static final long serialVersionUID = 0;
        private static final MediaServerConnectionToken defaultInstance = new MediaServerConnectionToken();
        private static final Parser<MediaServerConnectionToken> parser = new AbstractParser<MediaServerConnectionToken>() {
            public VideoCommon.MediaServerConnectionToken parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoCommon.MediaServerConnectionToken(input);
            }
        };
        private byte memoizedIsInitialized = -1;
        private ByteString payload_;

        private MediaServerConnectionToken(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MediaServerConnectionToken() {
            this.payload_ = ByteString.EMPTY;
        }

        private MediaServerConnectionToken(CodedInputStream input) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.payload_ = input.readBytes();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static VideoCommon.MediaServerConnectionToken getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<MediaServerConnectionToken> parser() {
            return parser;
        }

        public static Builder newBuilder(VideoCommon.MediaServerConnectionToken prototype) {
            return defaultInstance.toBuilder().mergeToken(prototype);
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.payload_.isEmpty()) {
                output.writeBytes(1, this.payload_);
            }
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.payload_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.payload_);
            }
            this.memoizedSize = size2;
            return size2;
        }

        public final boolean equals(Object obj) {
            if (obj != this) {
                if ((obj instanceof VideoCommon.MediaServerConnectionToken)) {
                    boolean result = getPayload().equals(((VideoCommon.MediaServerConnectionToken) obj).getPayload());
                    return result;
                } else if (!super.equals(obj)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = ((((((getDescriptorForType().hashCode() + 779) * 37) + 1) * 53) + getPayload().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public final Parser<VideoCommon.MediaServerConnectionToken> getParserForType() {
            return parser;
        }

        public final VideoCommon.MediaServerConnectionToken getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeToken(this);
        }

        protected final GeneratedMessageV3.Builder<?> newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (byte) 0);
        }

        public final ByteString getPayload() {
            return this.payload_;
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return VideoCommon.mediaServerConnectionTokenFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.MediaServerConnectionToken.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VideoCommon.MediaServerConnectionTokenOrBuilder {
            private ByteString payload_ = ByteString.EMPTY;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            private Builder() {
            }

            Builder(byte b) {
                this();
            }

            Builder(GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }

            public final Builder clear() {
                super.clear();
                this.payload_ = ByteString.EMPTY;
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return VideoCommon.mediaServerConnectionTokenDescriptor;
            }

            public final VideoCommon.MediaServerConnectionToken getDefaultInstanceForType() {
                return VideoCommon.MediaServerConnectionToken.getDefaultInstance();
            }

            public final VideoCommon.MediaServerConnectionToken build() {
                VideoCommon.MediaServerConnectionToken result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final VideoCommon.MediaServerConnectionToken buildPartial() {
                VideoCommon.MediaServerConnectionToken result = new VideoCommon.MediaServerConnectionToken(this);
                result.payload_ = this.payload_;
                onBuilt();
                return result;
            }

            private Builder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            private Builder clearFieldValue(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            private Builder clearOneofValue(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            private Builder setRepeatedValue(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedValue(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            private Builder mergeFromMessage(Message other) {
                if (other instanceof VideoCommon.MediaServerConnectionToken) {
                    return mergeToken((VideoCommon.MediaServerConnectionToken) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeToken(VideoCommon.MediaServerConnectionToken other) {
                if (other != VideoCommon.MediaServerConnectionToken.getDefaultInstance()) {
                    if (other.getPayload() != ByteString.EMPTY) {
                        ByteString payload = other.getPayload();
                        if (payload != null) {
                            this.payload_ = payload;
                            onChanged();
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    onChanged();
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoCommon.MediaServerConnectionToken parsedMessage = null;
                VideoCommon.MediaServerConnectionToken parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (VideoCommon.MediaServerConnectionToken) VideoCommon.MediaServerConnectionToken.parser.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (VideoCommon.MediaServerConnectionToken) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeToken(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeToken(parsedMessage2);
                }
                return this;
            }

            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldValue(field, value);
            }

            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedValue(field, value);
            }

            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofValue(oneof);
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return VideoCommon.mediaServerConnectionTokenFieldAccessorTable.ensureFieldAccessorsInitialized(VideoCommon.MediaServerConnectionToken.class, Builder.class);
            }

            public final Builder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final Builder clone() {
                return (Builder) super.clone();
            }

            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedValue(field, index, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
