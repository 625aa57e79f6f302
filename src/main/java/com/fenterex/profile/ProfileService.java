package com.fenterex.profile;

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

public final class ProfileService {

    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor internal_static_mobile_profile_v1_SetUserProfileRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_mobile_profile_v1_SetUserProfileRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_mobile_profile_v1_SetUserProfileResponse_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_mobile_profile_v1_SetUserProfileResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_mobile_profile_v1_SetGroupProfileRequest_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_mobile_profile_v1_SetGroupProfileRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_mobile_profile_v1_SetGroupProfileResponse_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_mobile_profile_v1_SetGroupProfileResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_mobile_profile_v1_RejectionReason_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_mobile_profile_v1_RejectionReason_fieldAccessorTable;

    static {
        // Serialized form of profile_service.proto
        String[] descriptorData = {
                "\n\u0015profile_service.proto\u0012\u0011mobile.profile.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\u001a\u001fprofile/v1/profile_common.proto\"\u00f7\u0002\n\u0015SetUserProfileRequest\u0012)\n\u0002id\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\u0001\u0012)\n\u0003bio\u0018\u0002 \u0001(\u000b2\u001c.common.profile.v1.BioAction\u0012c\n%original_profile_pic_extension_action\u0018\u0003 \u0001(\u000b24.common.profile.v1.OriginalProfilePicExtensionAction\u0012g\n'background_profile_pic_extension_action\u0018\u0004 \u0001(\u000b26.common.profil",
                "e.v1.BackgroundProfilePicExtensionAction\u0012:\n\femoji_status\u0018\u0005 \u0001(\u000b2$.common.profile.v1.EmojiStatusAction\"\u00c1\u0001\n\u0016SetUserProfileResponse\u0012@\n\u0006result\u0018\u0001 \u0001(\u000e20.mobile.profile.v1.SetUserProfileResponse.Result\u0012=\n\u0011rejection_reasons\u0018\u0002 \u0003(\u000b2\".mobile.profile.v1.RejectionReason\"&\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0014\n\u0010VALIDATION_ERROR\u0010\u0001\"\u00b9\u0002\n\u0016SetGroupProfileRequest\u0012&\n\u0002id\u0018\u0001 \u0001(\u000b2\u0012.common.XiGroupJidB\u0006\u00ca\u009d%\u0002\b\u0001\u0012)\n\u0003bio\u0018\u0002 \u0001(\u000b2\u001c.common.profile.v1.Bio",
                "Action\u0012c\n%original_profile_pic_extension_action\u0018\u0003 \u0001(\u000b24.common.profile.v1.OriginalProfilePicExtensionAction\u0012g\n'background_profile_pic_extension_action\u0018\u0004 \u0001(\u000b26.common.profile.v1.BackgroundProfilePicExtensionAction\"\u00c3\u0001\n\u0017SetGroupProfileResponse\u0012A\n\u0006result\u0018\u0001 \u0001(\u000e21.mobile.profile.v1.SetGroupProfileResponse.Result\u0012=\n\u0011rejection_reasons\u0018\u0002 \u0003(\u000b2\".mobile.profile.v1.RejectionReason\"&\n\u0006Result\u0012\u0006\n\u0002OK\u0010\0\u0012\u0014\n\u0010VALIDATI",
                "ON_ERROR\u0010\u0001\"\u00f8\u0001\n\u000fRejectionReason\u00125\n\u0004code\u0018\u0001 \u0001(\u000e2'.mobile.profile.v1.RejectionReason.Code\"\u00ad\u0001\n\u0004Code\u0012\r\n\tFORBIDDEN\u0010\0\u0012\u001e\n\u001aREJECTED_BIO_BY_MODERATION\u0010\u0001\u00129\n5REJECTED_ORIGINAL_PROFILE_PIC_EXTENSION_BY_MODERATION\u0010\u0002\u0012;\n7REJECTED_BACKGROUND_PROFILE_PIC_EXTENSION_BY_MODERATION\u0010\u00032\u00da\u0001\n\u0007Profile\u0012e\n\u000eSetUserProfile\u0012(.mobile.profile.v1.SetUserProfileRequest\u001a).mobile.profile.v1.SetUserProfileResponse\u0012h\n\u000fSetGroupProfile\u0012).mo",
                "bile.profile.v1.SetGroupProfileRequest\u001a*.mobile.profile.v1.SetGroupProfileResponseB_\n\u000fcom.kik.profileZLgit.example/example-company/sampleapi-mobile/generated/go/profile/v1;profileb\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        CommonModelProto.getDescriptor(),
                        ProtobufValidation.getDescriptor(),
                        ProfileCommon.getDescriptor(),
                }, assigner);
        internal_static_mobile_profile_v1_SetUserProfileRequest_descriptor =
                fileDescriptor.getMessageTypes().get(0);
        internal_static_mobile_profile_v1_SetUserProfileRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mobile_profile_v1_SetUserProfileRequest_descriptor,
                new String[]{"Id", "Bio", "OriginalProfilePicExtensionAction", "BackgroundProfilePicExtensionAction", "EmojiStatus",});
        internal_static_mobile_profile_v1_SetUserProfileResponse_descriptor =
                fileDescriptor.getMessageTypes().get(1);
        internal_static_mobile_profile_v1_SetUserProfileResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mobile_profile_v1_SetUserProfileResponse_descriptor,
                new String[]{"Result", "RejectionReasons",});
        internal_static_mobile_profile_v1_SetGroupProfileRequest_descriptor =
                fileDescriptor.getMessageTypes().get(2);
        internal_static_mobile_profile_v1_SetGroupProfileRequest_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mobile_profile_v1_SetGroupProfileRequest_descriptor,
                new String[]{"Id", "Bio", "OriginalProfilePicExtensionAction", "BackgroundProfilePicExtensionAction",});
        internal_static_mobile_profile_v1_SetGroupProfileResponse_descriptor =
                fileDescriptor.getMessageTypes().get(3);
        internal_static_mobile_profile_v1_SetGroupProfileResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mobile_profile_v1_SetGroupProfileResponse_descriptor,
                new String[]{"Result", "RejectionReasons",});
        internal_static_mobile_profile_v1_RejectionReason_descriptor =
                fileDescriptor.getMessageTypes().get(4);
        internal_static_mobile_profile_v1_RejectionReason_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mobile_profile_v1_RejectionReason_descriptor,
                new String[]{"Code",});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
        ProfileCommon.getDescriptor();
    }

    public interface RejectionReasonOrBuilder extends
            MessageOrBuilder {
    }

    public interface SetGroupProfileRequestOrBuilder extends
            MessageOrBuilder {
    }

    public interface SetUserProfileResponseOrBuilder extends
            MessageOrBuilder {
    }

    public interface SetUserProfileRequestOrBuilder extends
            MessageOrBuilder {
    }

    public static final class RejectionReason extends
            GeneratedMessageV3 implements
            RejectionReasonOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final RejectionReason defaultInstance = new RejectionReason();
        private static final Parser<RejectionReason> parser = new AbstractParser<RejectionReason>() {
            @Override
            public RejectionReason parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RejectionReason(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int code_;

        private RejectionReason(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

        }

        private RejectionReason() {
            code_ = 0;

        }


        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private RejectionReason(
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
                        case 8: {
                            int rawValue = input.readEnum();
                            code_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return ProfileService.internal_static_mobile_profile_v1_RejectionReason_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProfileService.internal_static_mobile_profile_v1_RejectionReason_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RejectionReason.class, RejectionReasonBuilder.class);
        }

        public int getCodeValue() {
            return code_;
        }

        public RejectionReason.Code getCode() {
            RejectionReason.Code result = RejectionReason.Code.valueOf(code_);
            return result == null ? RejectionReason.Code.UNRECOGNIZED : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (code_ != RejectionReason.Code.FORBIDDEN.getNumber()) {
                output.writeEnum(1, code_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (code_ != RejectionReason.Code.FORBIDDEN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, code_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RejectionReason)) {
                return super.equals(obj);
            }
            RejectionReason other = (RejectionReason) obj;

            boolean result = true;
            result = result && code_ == other.code_;

            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + code_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Parser<RejectionReason> parser() {
            return parser;
        }

        private RejectionReasonBuilder createBuilder() {
            return this == defaultInstance ? new RejectionReasonBuilder() : new RejectionReasonBuilder().mergeReason(this);
        }

        @Override
        public final Parser<RejectionReason> getParserForType() {
            return parser;
        }

        public static RejectionReason getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RejectionReason getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public RejectionReasonBuilder newBuilderForType() {
            return (defaultInstance).createBuilder();
        }

        @Override
        protected RejectionReasonBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new RejectionReasonBuilder(parent);
        }

        @Override
        public RejectionReasonBuilder toBuilder() {
            return createBuilder();
        }

        public enum Code
                implements ProtocolMessageEnum {
            FORBIDDEN(0),
            REJECTED_BIO_BY_MODERATION(1),
            REJECTED_ORIGINAL_PROFILE_PIC_EXTENSION_BY_MODERATION(2),
            REJECTED_BACKGROUND_PROFILE_PIC_EXTENSION_BY_MODERATION(3),
            UNRECOGNIZED(-1),;

            public static final int FORBIDDEN_VALUE = 0;
            public static final int REJECTED_BIO_BY_MODERATION_VALUE = 1;
            public static final int REJECTED_ORIGINAL_PROFILE_PIC_EXTENSION_BY_MODERATION_VALUE = 2;
            public static final int REJECTED_BACKGROUND_PROFILE_PIC_EXTENSION_BY_MODERATION_VALUE = 3;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Code valueOf(int value) {
                return forNumber(value);
            }

            public static Code forNumber(int value) {
                switch (value) {
                    case 0:
                        return FORBIDDEN;
                    case 1:
                        return REJECTED_BIO_BY_MODERATION;
                    case 2:
                        return REJECTED_ORIGINAL_PROFILE_PIC_EXTENSION_BY_MODERATION;
                    case 3:
                        return REJECTED_BACKGROUND_PROFILE_PIC_EXTENSION_BY_MODERATION;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Code>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal
                    .EnumLiteMap<Code> internalValueMap = new Internal
                    .EnumLiteMap<Code>() {
                @Override
                public Code findValueByNumber(int number) {
                    return Code.forNumber(number);
                }
            };

            public final Descriptors
                    .EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors
                    .EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors
                    .EnumDescriptor getDescriptor() {
                return RejectionReason.getDescriptor().getEnumTypes().get(0);
            }

            private static final Code[] VALUES = values();

            public static Code valueOf(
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

            private Code(int value) {
                this.value = value;
            }
        }

        public static final class RejectionReasonBuilder extends
                GeneratedMessageV3.Builder<RejectionReasonBuilder> implements
                RejectionReasonOrBuilder {
            private int code = 0;

            private RejectionReasonBuilder(

                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public final RejectionReasonBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (RejectionReasonBuilder) super.setField(field, value);
            }

            @Override
            public final RejectionReasonBuilder clearField(
                    Descriptors.FieldDescriptor field) {
                return (RejectionReasonBuilder) super.clearField(field);
            }

            @Override
            public final RejectionReasonBuilder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (RejectionReasonBuilder) super.clearOneof(oneof);
            }

            @Override
            public final RejectionReasonBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (RejectionReasonBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final RejectionReasonBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (RejectionReasonBuilder) super.addRepeatedField(field, value);
            }

            private RejectionReasonBuilder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return ProfileService.internal_static_mobile_profile_v1_RejectionReason_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProfileService.internal_static_mobile_profile_v1_RejectionReason_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RejectionReason.class, RejectionReasonBuilder.class);
            }


            @Override
            public RejectionReason getDefaultInstanceForType() {
                return RejectionReason.getDefaultInstance();
            }

            @Override
            public RejectionReason build() {
                RejectionReason result = buildChecked();
                return result;
            }

            private RejectionReason buildChecked() {
                RejectionReason result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RejectionReason buildPartial() {
                RejectionReason result = buildUnchecked();
                return result;
            }

            private RejectionReason buildUnchecked() {
                RejectionReason result = new RejectionReason(this);
                result.code_ = code;
                onBuilt();
                return result;
            }

            @Override
            public final RejectionReasonBuilder clear() {
                return resetState();
            }

            @Override
            public final RejectionReasonBuilder clone() {
                return (RejectionReasonBuilder) super.clone();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final RejectionReasonBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final RejectionReasonBuilder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            @Override
            public final RejectionReasonBuilder mergeFrom(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final RejectionReasonBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            private RejectionReasonBuilder mergeFromMessage(Message other) {
                if (other instanceof RejectionReason) {
                    mergeReason((RejectionReason) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            private RejectionReasonBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RejectionReason parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RejectionReason) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeReason(parsedMessage);
                    }
                }
                return this;
            }

            public final RejectionReasonBuilder mergeReason(RejectionReason other) {
                if (other == RejectionReason.getDefaultInstance()) return this;
                if (other.code_ != 0) {
                    code = other.getCodeValue();
                    onChanged();
                }
                onChanged();
                return this;
            }

            private RejectionReasonBuilder resetState() {
                super.clear();
                code = 0;
                return this;
            }

        }
    }

    public static final class SetGroupProfileRequest extends
            GeneratedMessageV3 implements
            SetGroupProfileRequestOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int BIO_FIELD_NUMBER = 2;
        public static final int ORIGINAL_PROFILE_PIC_EXTENSION_ACTION_FIELD_NUMBER = 3;
        public static final int BACKGROUND_PROFILE_PIC_EXTENSION_ACTION_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final SetGroupProfileRequest DEFAULT_INSTANCE = new SetGroupProfileRequest();
        private static final Parser<SetGroupProfileRequest> PARSER = new AbstractParser<SetGroupProfileRequest>() {
            @Override
            public SetGroupProfileRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SetGroupProfileRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private XiGroupJid id_;
        private ProfileCommon.BioAction bio_;
        private ProfileCommon.OriginalProfilePicExtensionAction originalProfilePicExtensionAction_;
        private ProfileCommon.BackgroundProfilePicExtensionAction backgroundProfilePicExtensionAction_;

        private SetGroupProfileRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

        }

        private SetGroupProfileRequest() {
        }


        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SetGroupProfileRequest(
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
                            XiGroupJid.Builder subBuilder = null;
                            if (id_ != null) {
                                subBuilder = id_.toBuilder();
                            }
                            id_ = input.readMessage(XiGroupJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(id_);
                                id_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            ProfileCommon.BioAction.BioActionBuilder subBuilder = null;
                            if (bio_ != null) {
                                subBuilder = bio_.toBuilder();
                            }
                            bio_ = input.readMessage(ProfileCommon.BioAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(bio_);
                                bio_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            ProfileCommon.OriginalProfilePicExtensionAction.OriginalProfilePicExtensionActionBuilder subBuilder = null;
                            if (originalProfilePicExtensionAction_ != null) {
                                subBuilder = originalProfilePicExtensionAction_.toBuilder();
                            }
                            originalProfilePicExtensionAction_ = input.readMessage(ProfileCommon.OriginalProfilePicExtensionAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(originalProfilePicExtensionAction_);
                                originalProfilePicExtensionAction_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            ProfileCommon.BackgroundProfilePicExtensionAction.BackgroundProfilePicExtensionActionBuilder subBuilder = null;
                            if (backgroundProfilePicExtensionAction_ != null) {
                                subBuilder = backgroundProfilePicExtensionAction_.toBuilder();
                            }
                            backgroundProfilePicExtensionAction_ = input.readMessage(ProfileCommon.BackgroundProfilePicExtensionAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(backgroundProfilePicExtensionAction_);
                                backgroundProfilePicExtensionAction_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return ProfileService.internal_static_mobile_profile_v1_SetGroupProfileRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProfileService.internal_static_mobile_profile_v1_SetGroupProfileRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SetGroupProfileRequest.class, SetGroupProfileRequestBuilder.class);
        }

        public boolean hasId() {
            return id_ != null;
        }

        public XiGroupJid getId() {
            return id_ == null ? XiGroupJid.getDefaultInstance() : id_;
        }

        public XiGroupJidOrBuilder getIdOrBuilder() {
            return getId();
        }

        public boolean hasBio() {
            return bio_ != null;
        }

        public ProfileCommon.BioAction getBio() {
            return bio_ == null ? ProfileCommon.BioAction.getDefaultInstance() : bio_;
        }

        public ProfileCommon.BioActionOrBuilder getBioOrBuilder() {
            return getBio();
        }

        public boolean hasOriginalProfilePicExtensionAction() {
            return originalProfilePicExtensionAction_ != null;
        }

        public ProfileCommon.OriginalProfilePicExtensionAction getOriginalProfilePicExtensionAction() {
            return originalProfilePicExtensionAction_ == null ? ProfileCommon.OriginalProfilePicExtensionAction.getDefaultInstance() : originalProfilePicExtensionAction_;
        }

        public ProfileCommon.OriginalProfilePicExtensionActionOrBuilder getOriginalProfilePicExtensionActionOrBuilder() {
            return getOriginalProfilePicExtensionAction();
        }

        public boolean hasBackgroundProfilePicExtensionAction() {
            return backgroundProfilePicExtensionAction_ != null;
        }

        public ProfileCommon.BackgroundProfilePicExtensionAction getBackgroundProfilePicExtensionAction() {
            return backgroundProfilePicExtensionAction_ == null ? ProfileCommon.BackgroundProfilePicExtensionAction.getDefaultInstance() : backgroundProfilePicExtensionAction_;
        }

        public ProfileCommon.BackgroundProfilePicExtensionActionOrBuilder getBackgroundProfilePicExtensionActionOrBuilder() {
            return getBackgroundProfilePicExtensionAction();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id_ != null) {
                output.writeMessage(1, getId());
            }
            if (bio_ != null) {
                output.writeMessage(2, getBio());
            }
            if (originalProfilePicExtensionAction_ != null) {
                output.writeMessage(3, getOriginalProfilePicExtensionAction());
            }
            if (backgroundProfilePicExtensionAction_ != null) {
                output.writeMessage(4, getBackgroundProfilePicExtensionAction());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (id_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getId());
            }
            if (bio_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getBio());
            }
            if (originalProfilePicExtensionAction_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getOriginalProfilePicExtensionAction());
            }
            if (backgroundProfilePicExtensionAction_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getBackgroundProfilePicExtensionAction());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetGroupProfileRequest)) {
                return super.equals(obj);
            }
            SetGroupProfileRequest other = (SetGroupProfileRequest) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && getId()
                        .equals(other.getId());
            }
            result = result && (hasBio() == other.hasBio());
            if (hasBio()) {
                result = result && getBio()
                        .equals(other.getBio());
            }
            result = result && (hasOriginalProfilePicExtensionAction() == other.hasOriginalProfilePicExtensionAction());
            if (hasOriginalProfilePicExtensionAction()) {
                result = result && getOriginalProfilePicExtensionAction()
                        .equals(other.getOriginalProfilePicExtensionAction());
            }
            result = result && (hasBackgroundProfilePicExtensionAction() == other.hasBackgroundProfilePicExtensionAction());
            if (hasBackgroundProfilePicExtensionAction()) {
                result = result && getBackgroundProfilePicExtensionAction()
                        .equals(other.getBackgroundProfilePicExtensionAction());
            }

            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasId()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getId().hashCode();
            }
            if (hasBio()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getBio().hashCode();
            }
            if (hasOriginalProfilePicExtensionAction()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getOriginalProfilePicExtensionAction().hashCode();
            }
            if (hasBackgroundProfilePicExtensionAction()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getBackgroundProfilePicExtensionAction().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SetGroupProfileRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetGroupProfileRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetGroupProfileRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetGroupProfileRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetGroupProfileRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SetGroupProfileRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetGroupProfileRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SetGroupProfileRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetGroupProfileRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SetGroupProfileRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<SetGroupProfileRequest> parser() {
            return PARSER;
        }

        public static SetGroupProfileRequestBuilder newBuilder() {
            return (DEFAULT_INSTANCE).toBuilder();
        }

        public static SetGroupProfileRequestBuilder newBuilder(SetGroupProfileRequest copyFrom) {
            return (DEFAULT_INSTANCE).toBuilder().mergeRequest(copyFrom);
        }

        @Override
        public final Parser<SetGroupProfileRequest> getParserForType() {
            return PARSER;
        }

        public static SetGroupProfileRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SetGroupProfileRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SetGroupProfileRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected SetGroupProfileRequestBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SetGroupProfileRequestBuilder(parent);
        }

        @Override
        public SetGroupProfileRequestBuilder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new SetGroupProfileRequestBuilder() : (new SetGroupProfileRequestBuilder()).mergeRequest(this);
        }

        public static final class SetGroupProfileRequestBuilder extends
                GeneratedMessageV3.Builder<SetGroupProfileRequestBuilder> implements
                SetGroupProfileRequestOrBuilder {
            private SingleFieldBuilderV3<
                    XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> idBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.BioAction, ProfileCommon.BioAction.BioActionBuilder, ProfileCommon.BioActionOrBuilder> bioBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.OriginalProfilePicExtensionAction, ProfileCommon.OriginalProfilePicExtensionAction.OriginalProfilePicExtensionActionBuilder, ProfileCommon.OriginalProfilePicExtensionActionOrBuilder> originalProfilePicExtensionActionBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.BackgroundProfilePicExtensionAction, ProfileCommon.BackgroundProfilePicExtensionAction.BackgroundProfilePicExtensionActionBuilder, ProfileCommon.BackgroundProfilePicExtensionActionOrBuilder> backgroundProfilePicExtensionActionBuilder;
            private XiGroupJid id = null;
            private ProfileCommon.BioAction bio = null;
            private ProfileCommon.OriginalProfilePicExtensionAction originalProfilePicExtensionAction = null;
            private ProfileCommon.BackgroundProfilePicExtensionAction backgroundProfilePicExtensionAction = null;

            private SetGroupProfileRequestBuilder(

                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public final SetGroupProfileRequestBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (SetGroupProfileRequestBuilder) super.setField(field, value);
            }

            @Override
            public final SetGroupProfileRequestBuilder clearField(
                    Descriptors.FieldDescriptor field) {
                return (SetGroupProfileRequestBuilder) super.clearField(field);
            }

            @Override
            public final SetGroupProfileRequestBuilder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (SetGroupProfileRequestBuilder) super.clearOneof(oneof);
            }

            @Override
            public final SetGroupProfileRequestBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (SetGroupProfileRequestBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final SetGroupProfileRequestBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (SetGroupProfileRequestBuilder) super.addRepeatedField(field, value);
            }

            private SetGroupProfileRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return ProfileService.internal_static_mobile_profile_v1_SetGroupProfileRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProfileService.internal_static_mobile_profile_v1_SetGroupProfileRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SetGroupProfileRequest.class, SetGroupProfileRequestBuilder.class);
            }


            @Override
            public SetGroupProfileRequest getDefaultInstanceForType() {
                return SetGroupProfileRequest.getDefaultInstance();
            }

            @Override
            public SetGroupProfileRequest build() {
                SetGroupProfileRequest result = buildChecked();
                return result;
            }

            private SetGroupProfileRequest buildChecked() {
                SetGroupProfileRequest result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetGroupProfileRequest buildPartial() {
                SetGroupProfileRequest result = buildUnchecked();
                return result;
            }

            private SetGroupProfileRequest buildUnchecked() {
                SetGroupProfileRequest result = new SetGroupProfileRequest(this);
                if (idBuilder == null) {
                    result.id_ = id;
                } else {
                    result.id_ = idBuilder.build();
                }
                if (bioBuilder == null) {
                    result.bio_ = bio;
                } else {
                    result.bio_ = bioBuilder.build();
                }
                if (originalProfilePicExtensionActionBuilder == null) {
                    result.originalProfilePicExtensionAction_ = originalProfilePicExtensionAction;
                } else {
                    result.originalProfilePicExtensionAction_ = originalProfilePicExtensionActionBuilder.build();
                }
                if (backgroundProfilePicExtensionActionBuilder == null) {
                    result.backgroundProfilePicExtensionAction_ = backgroundProfilePicExtensionAction;
                } else {
                    result.backgroundProfilePicExtensionAction_ = backgroundProfilePicExtensionActionBuilder.build();
                }
                onBuilt();
                return result;
            }

            private SetGroupProfileRequestBuilder mergeFromMessage(Message other) {
                if (other instanceof SetGroupProfileRequest) {
                    mergeRequest((SetGroupProfileRequest) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            private SetGroupProfileRequestBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetGroupProfileRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetGroupProfileRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeRequest(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final SetGroupProfileRequestBuilder clear() {
                return resetState();
            }

            @Override
            public final SetGroupProfileRequestBuilder clone() {
                return (SetGroupProfileRequestBuilder) super.clone();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final SetGroupProfileRequestBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final SetGroupProfileRequestBuilder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            @Override
            public final SetGroupProfileRequestBuilder mergeFrom(CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final SetGroupProfileRequestBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final SetGroupProfileRequestBuilder mergeRequest(SetGroupProfileRequest other) {
                if (other == SetGroupProfileRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    XiGroupJid otherId = other.getId();
                    if (idBuilder == null) {
                        if (id != null) {
                            id = XiGroupJid.newBuilder(id).mergeFrom(otherId).buildPartial();
                        } else {
                            id = otherId;
                        }
                        onChanged();
                    } else {
                        idBuilder.mergeFrom(otherId);
                    }
                }
                if (other.hasBio()) {
                    ProfileCommon.BioAction otherBio = other.getBio();
                    if (bioBuilder == null) {
                        if (bio != null) {
                            bio = ProfileCommon.BioAction.newBuilderFrom(bio).mergeAction(otherBio).buildPartial();
                        } else {
                            bio = otherBio;
                        }
                        onChanged();
                    } else {
                        bioBuilder.mergeFrom(otherBio);
                    }
                }
                if (other.hasOriginalProfilePicExtensionAction()) {
                    ProfileCommon.OriginalProfilePicExtensionAction otherOriginalAction = other.getOriginalProfilePicExtensionAction();
                    if (originalProfilePicExtensionActionBuilder == null) {
                        if (originalProfilePicExtensionAction != null) {
                            originalProfilePicExtensionAction = ProfileCommon.OriginalProfilePicExtensionAction.newBuilderFrom(originalProfilePicExtensionAction)
                                    .mergeAction(otherOriginalAction).buildPartial();
                        } else {
                            originalProfilePicExtensionAction = otherOriginalAction;
                        }
                        onChanged();
                    } else {
                        originalProfilePicExtensionActionBuilder.mergeFrom(otherOriginalAction);
                    }
                }
                if (other.hasBackgroundProfilePicExtensionAction()) {
                    ProfileCommon.BackgroundProfilePicExtensionAction otherBackgroundAction = other.getBackgroundProfilePicExtensionAction();
                    if (backgroundProfilePicExtensionActionBuilder == null) {
                        if (backgroundProfilePicExtensionAction != null) {
                            backgroundProfilePicExtensionAction = ProfileCommon.BackgroundProfilePicExtensionAction.newBuilderFrom(backgroundProfilePicExtensionAction)
                                    .mergeAction(otherBackgroundAction).buildPartial();
                        } else {
                            backgroundProfilePicExtensionAction = otherBackgroundAction;
                        }
                        onChanged();
                    } else {
                        backgroundProfilePicExtensionActionBuilder.mergeFrom(otherBackgroundAction);
                    }
                }
                onChanged();
                return this;
            }

            private SetGroupProfileRequestBuilder resetState() {
                super.clear();
                if (idBuilder == null) {
                    id = null;
                } else {
                    id = null;
                    idBuilder = null;
                }
                if (bioBuilder == null) {
                    bio = null;
                } else {
                    bio = null;
                    bioBuilder = null;
                }
                if (originalProfilePicExtensionActionBuilder == null) {
                    originalProfilePicExtensionAction = null;
                } else {
                    originalProfilePicExtensionAction = null;
                    originalProfilePicExtensionActionBuilder = null;
                }
                if (backgroundProfilePicExtensionActionBuilder == null) {
                    backgroundProfilePicExtensionAction = null;
                } else {
                    backgroundProfilePicExtensionAction = null;
                    backgroundProfilePicExtensionActionBuilder = null;
                }
                return this;
            }

        }
    }

    public static final class SetUserProfileResponse extends GeneratedMessageV3 implements
            SetUserProfileResponseOrBuilder {

        private static final long serialVersionUID = 0L;
        private static final SetUserProfileResponse defaultInstance = new SetUserProfileResponse();
        private static final Parser<SetUserProfileResponse> parser = new AbstractParser<SetUserProfileResponse>() {
            @Override
            public SetUserProfileResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SetUserProfileResponse(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private int result_;
        private List<RejectionReason> rejectionReasons_;

        private SetUserProfileResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

        }

        private SetUserProfileResponse() {
            result_ = 0;
            rejectionReasons_ = Collections.emptyList();

        }


        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SetUserProfileResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();

            boolean done = false;
            int mutable_bitField0_ = 0;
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
                        case 8: {

                            result_ = input.readEnum();
                            break;
                        }
                        case 18: {
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                                rejectionReasons_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            rejectionReasons_.add(input.readMessage(RejectionReason.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    rejectionReasons_ = Collections.unmodifiableList(rejectionReasons_);
                }
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return ProfileService.internal_static_mobile_profile_v1_SetUserProfileResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProfileService.internal_static_mobile_profile_v1_SetUserProfileResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SetUserProfileResponse.class, SetUserProfileResponseBuilder.class);
        }

        public int getResultValue() {
            return result_;
        }

        public SetUserProfileResponse.Result getResult() {
            SetUserProfileResponse.Result result = SetUserProfileResponse.Result.valueOf(result_);
            return result == null ? SetUserProfileResponse.Result.UNRECOGNIZED : result;
        }

        public List<RejectionReason> getRejectionReasonsList() {
            return rejectionReasons_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (result_ != SetUserProfileResponse.Result.OK.getNumber()) {
                output.writeEnum(1, result_);
            }
            for (int i = 0; i < rejectionReasons_.size(); i++) {
                output.writeMessage(2, rejectionReasons_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (result_ != SetUserProfileResponse.Result.OK.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, result_);
            }
            for (int i = 0; i < rejectionReasons_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, rejectionReasons_.get(i));
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetUserProfileResponse)) {
                return super.equals(obj);
            }
            SetUserProfileResponse other = (SetUserProfileResponse) obj;

            boolean result = true;
            result = result && result_ == other.result_;
            result = result && rejectionReasons_
                    .equals(other.rejectionReasons_);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + result_;
            if (rejectionReasons_.size() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + rejectionReasons_.hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Parser<SetUserProfileResponse> parser() {
            return parser;
        }

        private SetUserProfileResponseBuilder createBuilder() {
            return this == defaultInstance ? new SetUserProfileResponseBuilder() : new SetUserProfileResponseBuilder().mergeResponse(this);
        }

        @Override
        public final Parser<SetUserProfileResponse> getParserForType() {
            return parser;
        }

        public static SetUserProfileResponse getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public SetUserProfileResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public SetUserProfileResponseBuilder newBuilderForType() {
            return (defaultInstance).createBuilder();
        }

        @Override
        protected SetUserProfileResponseBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SetUserProfileResponseBuilder(parent);
        }

        @Override
        public SetUserProfileResponseBuilder toBuilder() {
            return createBuilder();
        }

        public static final class SetUserProfileResponseBuilder extends
                GeneratedMessageV3.Builder<SetUserProfileResponseBuilder> implements
                SetUserProfileResponseOrBuilder {
            private int bitField0;

            private RepeatedFieldBuilderV3<
                    RejectionReason, RejectionReason.RejectionReasonBuilder, RejectionReasonOrBuilder> rejectionReasonsBuilder;
            private int result = 0;
            private List<RejectionReason> rejectionReasons = Collections.emptyList();

            private SetUserProfileResponseBuilder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public final SetUserProfileResponseBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (SetUserProfileResponseBuilder) super.setField(field, value);
            }

            @Override
            public final SetUserProfileResponseBuilder clearField(
                    Descriptors.FieldDescriptor field) {
                return (SetUserProfileResponseBuilder) super.clearField(field);
            }

            @Override
            public final SetUserProfileResponseBuilder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (SetUserProfileResponseBuilder) super.clearOneof(oneof);
            }

            @Override
            public final SetUserProfileResponseBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (SetUserProfileResponseBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final SetUserProfileResponseBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (SetUserProfileResponseBuilder) super.addRepeatedField(field, value);
            }

            private SetUserProfileResponseBuilder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return ProfileService.internal_static_mobile_profile_v1_SetUserProfileResponse_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProfileService.internal_static_mobile_profile_v1_SetUserProfileResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SetUserProfileResponse.class, SetUserProfileResponseBuilder.class);
            }


            @Override
            public SetUserProfileResponse getDefaultInstanceForType() {
                return SetUserProfileResponse.getDefaultInstance();
            }

            @Override
            public SetUserProfileResponse build() {
                SetUserProfileResponse result = buildChecked();
                return result;
            }

            private SetUserProfileResponse buildChecked() {
                SetUserProfileResponse result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetUserProfileResponse buildPartial() {
                SetUserProfileResponse result = buildUnchecked();
                return result;
            }

            private SetUserProfileResponse buildUnchecked() {
                SetUserProfileResponse result = new SetUserProfileResponse(this);
                result.result_ = this.result;
                if (rejectionReasonsBuilder == null) {
                    if ((bitField0 & 0x00000002) == 0x00000002) {
                        rejectionReasons = Collections.unmodifiableList(rejectionReasons);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    result.rejectionReasons_ = rejectionReasons;
                } else {
                    result.rejectionReasons_ = rejectionReasonsBuilder.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public final SetUserProfileResponseBuilder clear() {
                return resetState();
            }

            @Override
            public final SetUserProfileResponseBuilder clone() {
                return (SetUserProfileResponseBuilder) super.clone();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getRejectionReasonsFieldBuilder();
                }
            }

            @Override
            public final SetUserProfileResponseBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final SetUserProfileResponseBuilder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            @Override
            public final SetUserProfileResponseBuilder mergeFrom(CodedInputStream input,
                                                                 ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final SetUserProfileResponseBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            private SetUserProfileResponseBuilder mergeFromMessage(Message other) {
                if (other instanceof SetUserProfileResponse) {
                    mergeResponse((SetUserProfileResponse) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            private SetUserProfileResponseBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetUserProfileResponse parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetUserProfileResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeResponse(parsedMessage);
                    }
                }
                return this;
            }

            public final SetUserProfileResponseBuilder mergeResponse(SetUserProfileResponse other) {
                if (other == SetUserProfileResponse.getDefaultInstance()) return this;
                if (other.result_ != 0) {
                    result = other.getResultValue();
                    onChanged();
                }
                if (rejectionReasonsBuilder == null) {
                    if (!other.rejectionReasons_.isEmpty()) {
                        if (rejectionReasons.isEmpty()) {
                            rejectionReasons = other.rejectionReasons_;
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            if ((bitField0 & 0x00000002) != 0x00000002) {
                                rejectionReasons =
                                        new ArrayList<>(rejectionReasons);
                                bitField0 |= 0x00000002;
                            }
                            rejectionReasons.addAll(other.rejectionReasons_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.rejectionReasons_.isEmpty()) {
                        if (rejectionReasonsBuilder.isEmpty()) {
                            rejectionReasonsBuilder.dispose();
                            rejectionReasonsBuilder = null;
                            rejectionReasons = other.rejectionReasons_;
                            bitField0 = (bitField0 & ~0x00000002);
                            rejectionReasonsBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ? getRejectionReasonsFieldBuilder() : null;
                        } else {
                            rejectionReasonsBuilder.addAllMessages(other.rejectionReasons_);
                        }
                    }
                }
                onChanged();
                return this;
            }

            private SetUserProfileResponseBuilder resetState() {
                super.clear();
                result = 0;
                if (rejectionReasonsBuilder == null) {
                    rejectionReasons = Collections.emptyList();
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    rejectionReasonsBuilder.clear();
                }
                return this;
            }

            private RepeatedFieldBuilderV3<
                    RejectionReason, RejectionReason.RejectionReasonBuilder, RejectionReasonOrBuilder>
            getRejectionReasonsFieldBuilder() {
                if (rejectionReasonsBuilder == null) {
                    rejectionReasonsBuilder = new RepeatedFieldBuilderV3<>(
                            rejectionReasons,
                            (bitField0 & 0x00000002) == 0x00000002,
                            this .getParentForChildren(),
                            this .isClean());
                    rejectionReasons = null;
                }
                return rejectionReasonsBuilder;
            }
        }

        public enum Result
                implements com.google.protobuf.ProtocolMessageEnum {
            OK(0),
            VALIDATION_ERROR(1),
            UNRECOGNIZED(-1),;

            public static final int OK_VALUE = 0;
            public static final int VALIDATION_ERROR_VALUE = 1;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            public static Result forNumber(int value) {
                switch (value) {
                    case 0:
                        return OK;
                    case 1:
                        return VALIDATION_ERROR;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal
                    .EnumLiteMap<Result> internalValueMap = new Internal
                    .EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };

            public final Descriptors
                    .EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors
                    .EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors
                    .EnumDescriptor getDescriptor() {
                return SetUserProfileResponse.getDescriptor().getEnumTypes().get(0);
            }

            private static final Result[] VALUES = values();

            public static Result valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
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

            private Result(int value) {
                this.value = value;
            }
        }
    }

    public static final class SetUserProfileRequest extends GeneratedMessageV3 implements
            SetUserProfileRequestOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int BIO_FIELD_NUMBER = 2;
        public static final int ORIGINAL_PROFILE_PIC_EXTENSION_ACTION_FIELD_NUMBER = 3;
        public static final int BACKGROUND_PROFILE_PIC_EXTENSION_ACTION_FIELD_NUMBER = 4;
        public static final int EMOJI_STATUS_FIELD_NUMBER = 5;
        private static final SetUserProfileRequest DEFAULT_INSTANCE = new SetUserProfileRequest();
        private static final Parser<SetUserProfileRequest> PARSER = new AbstractParser<SetUserProfileRequest>() {
            @Override
            public SetUserProfileRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SetUserProfileRequest(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private XiBareUserJid id_;
        private ProfileCommon.BioAction bio_;
        private ProfileCommon.OriginalProfilePicExtensionAction originalProfilePicExtensionAction_;
        private ProfileCommon.BackgroundProfilePicExtensionAction backgroundProfilePicExtensionAction_;
        private ProfileCommon.EmojiStatusAction emojiStatus_;

        private SetUserProfileRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

        }

        private SetUserProfileRequest() {
        }


        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SetUserProfileRequest(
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
                            if (id_ != null) {
                                subBuilder = id_.toBuilder();
                            }
                            id_ = input.readMessage(XiBareUserJid.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(id_);
                                id_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            ProfileCommon.BioAction.BioActionBuilder subBuilder = null;
                            if (bio_ != null) {
                                subBuilder = bio_.toBuilder();
                            }
                            bio_ = input.readMessage(ProfileCommon.BioAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(bio_);
                                bio_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            ProfileCommon.OriginalProfilePicExtensionAction.OriginalProfilePicExtensionActionBuilder subBuilder = null;
                            if (originalProfilePicExtensionAction_ != null) {
                                subBuilder = originalProfilePicExtensionAction_.toBuilder();
                            }
                            originalProfilePicExtensionAction_ = input.readMessage(ProfileCommon.OriginalProfilePicExtensionAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(originalProfilePicExtensionAction_);
                                originalProfilePicExtensionAction_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            ProfileCommon.BackgroundProfilePicExtensionAction.BackgroundProfilePicExtensionActionBuilder subBuilder = null;
                            if (backgroundProfilePicExtensionAction_ != null) {
                                subBuilder = backgroundProfilePicExtensionAction_.toBuilder();
                            }
                            backgroundProfilePicExtensionAction_ = input.readMessage(ProfileCommon.BackgroundProfilePicExtensionAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(backgroundProfilePicExtensionAction_);
                                backgroundProfilePicExtensionAction_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 42: {
                            ProfileCommon.EmojiStatusAction.EmojiStatusActionBuilder subBuilder = null;
                            if (emojiStatus_ != null) {
                                subBuilder = emojiStatus_.toBuilder();
                            }
                            emojiStatus_ = input.readMessage(ProfileCommon.EmojiStatusAction.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeAction(emojiStatus_);
                                emojiStatus_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            return ProfileService.internal_static_mobile_profile_v1_SetUserProfileRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProfileService.internal_static_mobile_profile_v1_SetUserProfileRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SetUserProfileRequest.class, SetUserProfileRequestBuilder.class);
        }

        public boolean hasId() {
            return id_ != null;
        }

        public XiBareUserJid getId() {
            return id_ == null ? XiBareUserJid.getDefaultInstance() : id_;
        }

        public XiBareUserJidOrBuilder getIdOrBuilder() {
            return getId();
        }

        public boolean hasBio() {
            return bio_ != null;
        }

        public ProfileCommon.BioAction getBio() {
            return bio_ == null ? ProfileCommon.BioAction.getDefaultInstance() : bio_;
        }

        public ProfileCommon.BioActionOrBuilder getBioOrBuilder() {
            return getBio();
        }

        public boolean hasOriginalProfilePicExtensionAction() {
            return originalProfilePicExtensionAction_ != null;
        }

        public ProfileCommon.OriginalProfilePicExtensionAction getOriginalProfilePicExtensionAction() {
            return originalProfilePicExtensionAction_ == null ? ProfileCommon.OriginalProfilePicExtensionAction.getDefaultInstance() : originalProfilePicExtensionAction_;
        }

        public ProfileCommon.OriginalProfilePicExtensionActionOrBuilder getOriginalProfilePicExtensionActionOrBuilder() {
            return getOriginalProfilePicExtensionAction();
        }

        public boolean hasBackgroundProfilePicExtensionAction() {
            return backgroundProfilePicExtensionAction_ != null;
        }

        public ProfileCommon.BackgroundProfilePicExtensionAction getBackgroundProfilePicExtensionAction() {
            return backgroundProfilePicExtensionAction_ == null ? ProfileCommon.BackgroundProfilePicExtensionAction.getDefaultInstance() : backgroundProfilePicExtensionAction_;
        }

        public ProfileCommon.BackgroundProfilePicExtensionActionOrBuilder getBackgroundProfilePicExtensionActionOrBuilder() {
            return getBackgroundProfilePicExtensionAction();
        }

        public boolean hasEmojiStatus() {
            return emojiStatus_ != null;
        }

        public ProfileCommon.EmojiStatusAction getEmojiStatus() {
            return emojiStatus_ == null ? ProfileCommon.EmojiStatusAction.getDefaultInstance() : emojiStatus_;
        }

        public ProfileCommon.EmojiStatusActionOrBuilder getEmojiStatusOrBuilder() {
            return getEmojiStatus();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id_ != null) {
                output.writeMessage(1, getId());
            }
            if (bio_ != null) {
                output.writeMessage(2, getBio());
            }
            if (originalProfilePicExtensionAction_ != null) {
                output.writeMessage(3, getOriginalProfilePicExtensionAction());
            }
            if (backgroundProfilePicExtensionAction_ != null) {
                output.writeMessage(4, getBackgroundProfilePicExtensionAction());
            }
            if (emojiStatus_ != null) {
                output.writeMessage(5, getEmojiStatus());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (id_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getId());
            }
            if (bio_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getBio());
            }
            if (originalProfilePicExtensionAction_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getOriginalProfilePicExtensionAction());
            }
            if (backgroundProfilePicExtensionAction_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getBackgroundProfilePicExtensionAction());
            }
            if (emojiStatus_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getEmojiStatus());
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetUserProfileRequest)) {
                return super.equals(obj);
            }
            SetUserProfileRequest other = (SetUserProfileRequest) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && getId()
                        .equals(other.getId());
            }
            result = result && (hasBio() == other.hasBio());
            if (hasBio()) {
                result = result && getBio()
                        .equals(other.getBio());
            }
            result = result && (hasOriginalProfilePicExtensionAction() == other.hasOriginalProfilePicExtensionAction());
            if (hasOriginalProfilePicExtensionAction()) {
                result = result && getOriginalProfilePicExtensionAction()
                        .equals(other.getOriginalProfilePicExtensionAction());
            }
            result = result && (hasBackgroundProfilePicExtensionAction() == other.hasBackgroundProfilePicExtensionAction());
            if (hasBackgroundProfilePicExtensionAction()) {
                result = result && getBackgroundProfilePicExtensionAction()
                        .equals(other.getBackgroundProfilePicExtensionAction());
            }
            result = result && (hasEmojiStatus() == other.hasEmojiStatus());
            if (hasEmojiStatus()) {
                result = result && getEmojiStatus()
                        .equals(other.getEmojiStatus());
            }

            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasId()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getId().hashCode();
            }
            if (hasBio()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getBio().hashCode();
            }
            if (hasOriginalProfilePicExtensionAction()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getOriginalProfilePicExtensionAction().hashCode();
            }
            if (hasBackgroundProfilePicExtensionAction()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getBackgroundProfilePicExtensionAction().hashCode();
            }
            if (hasEmojiStatus()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getEmojiStatus().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SetUserProfileRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetUserProfileRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetUserProfileRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetUserProfileRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetUserProfileRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SetUserProfileRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetUserProfileRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SetUserProfileRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetUserProfileRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SetUserProfileRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<SetUserProfileRequest> parser() {
            return PARSER;
        }

        public static SetUserProfileRequestBuilder newBuilder() {
            return (DEFAULT_INSTANCE).toBuilder();
        }

        public static SetUserProfileRequestBuilder newBuilder(SetUserProfileRequest copyFrom) {
            return (DEFAULT_INSTANCE).toBuilder().mergeRequest(copyFrom);
        }

        @Override
        public final Parser<SetUserProfileRequest> getParserForType() {
            return PARSER;
        }

        public static SetUserProfileRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SetUserProfileRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SetUserProfileRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected SetUserProfileRequestBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SetUserProfileRequestBuilder(parent);
        }

        @Override
        public SetUserProfileRequestBuilder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new SetUserProfileRequestBuilder() : (new SetUserProfileRequestBuilder()).mergeRequest(this);
        }

        public static final class SetUserProfileRequestBuilder extends
                GeneratedMessageV3.Builder<SetUserProfileRequestBuilder> implements
                SetUserProfileRequestOrBuilder {
            private SingleFieldBuilderV3<
                    XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> idBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.BioAction, ProfileCommon.BioAction.BioActionBuilder, ProfileCommon.BioActionOrBuilder> bioBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.OriginalProfilePicExtensionAction, ProfileCommon.OriginalProfilePicExtensionAction.OriginalProfilePicExtensionActionBuilder, ProfileCommon.OriginalProfilePicExtensionActionOrBuilder> originalProfilePicExtensionActionBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.BackgroundProfilePicExtensionAction, ProfileCommon.BackgroundProfilePicExtensionAction.BackgroundProfilePicExtensionActionBuilder, ProfileCommon.BackgroundProfilePicExtensionActionOrBuilder> backgroundProfilePicExtensionActionBuilder;
            private SingleFieldBuilderV3<
                    ProfileCommon.EmojiStatusAction, ProfileCommon.EmojiStatusAction.EmojiStatusActionBuilder, ProfileCommon.EmojiStatusActionOrBuilder> emojiStatusBuilder;
            private XiBareUserJid id = null;
            private ProfileCommon.BioAction bio = null;
            private ProfileCommon.OriginalProfilePicExtensionAction originalProfilePicExtensionAction = null;
            private ProfileCommon.BackgroundProfilePicExtensionAction backgroundProfilePicExtensionAction = null;
            private ProfileCommon.EmojiStatusAction emojiStatus = null;

            private SetUserProfileRequestBuilder(

                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public final SetUserProfileRequestBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (SetUserProfileRequestBuilder) super.setField(field, value);
            }

            @Override
            public final SetUserProfileRequestBuilder clearField(
                    Descriptors.FieldDescriptor field) {
                return (SetUserProfileRequestBuilder) super.clearField(field);
            }

            @Override
            public final SetUserProfileRequestBuilder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (SetUserProfileRequestBuilder) super.clearOneof(oneof);
            }

            @Override
            public final SetUserProfileRequestBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (SetUserProfileRequestBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final SetUserProfileRequestBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (SetUserProfileRequestBuilder) super.addRepeatedField(field, value);
            }

            private SetUserProfileRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return ProfileService.internal_static_mobile_profile_v1_SetUserProfileRequest_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProfileService.internal_static_mobile_profile_v1_SetUserProfileRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SetUserProfileRequest.class, SetUserProfileRequestBuilder.class);
            }


            @Override
            public SetUserProfileRequest getDefaultInstanceForType() {
                return SetUserProfileRequest.getDefaultInstance();
            }

            @Override
            public SetUserProfileRequest build() {
                SetUserProfileRequest result = buildChecked();
                return result;
            }

            private SetUserProfileRequest buildChecked() {
                SetUserProfileRequest result = buildUnchecked();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetUserProfileRequest buildPartial() {
                SetUserProfileRequest result = buildUnchecked();
                return result;
            }

            private SetUserProfileRequest buildUnchecked() {
                SetUserProfileRequest result = new SetUserProfileRequest(this);
                if (idBuilder == null) {
                    result.id_ = id;
                } else {
                    result.id_ = idBuilder.build();
                }
                if (bioBuilder == null) {
                    result.bio_ = bio;
                } else {
                    result.bio_ = bioBuilder.build();
                }
                if (originalProfilePicExtensionActionBuilder == null) {
                    result.originalProfilePicExtensionAction_ = originalProfilePicExtensionAction;
                } else {
                    result.originalProfilePicExtensionAction_ = originalProfilePicExtensionActionBuilder.build();
                }
                if (backgroundProfilePicExtensionActionBuilder == null) {
                    result.backgroundProfilePicExtensionAction_ = backgroundProfilePicExtensionAction;
                } else {
                    result.backgroundProfilePicExtensionAction_ = backgroundProfilePicExtensionActionBuilder.build();
                }
                if (emojiStatusBuilder == null) {
                    result.emojiStatus_ = emojiStatus;
                } else {
                    result.emojiStatus_ = emojiStatusBuilder.build();
                }
                onBuilt();
                return result;
            }

            private SetUserProfileRequestBuilder mergeFromMessage(Message other) {
                if (other instanceof SetUserProfileRequest) {
                    mergeRequest((SetUserProfileRequest) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            private SetUserProfileRequestBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetUserProfileRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetUserProfileRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeRequest(parsedMessage);
                    }
                }
                return this;
            }

            public final SetUserProfileRequestBuilder mergeRequest(SetUserProfileRequest other) {
                if (other == SetUserProfileRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    XiBareUserJid otherId = other.getId();
                    if (idBuilder == null) {
                        if (id != null) {
                            id = XiBareUserJid.newBuilder(id).mergeFrom(otherId).buildPartial();
                        } else {
                            id = otherId;
                        }
                        onChanged();
                    } else {
                        idBuilder.mergeFrom(otherId);
                    }
                }
                if (other.hasBio()) {
                    ProfileCommon.BioAction otherBio = other.getBio();
                    if (bioBuilder == null) {
                        if (bio != null) {
                            bio = ProfileCommon.BioAction.newBuilderFrom(bio).mergeAction(otherBio).buildPartial();
                        } else {
                            bio = otherBio;
                        }
                        onChanged();
                    } else {
                        bioBuilder.mergeFrom(otherBio);
                    }
                }
                if (other.hasOriginalProfilePicExtensionAction()) {
                    ProfileCommon.OriginalProfilePicExtensionAction otherOriginalAction = other.getOriginalProfilePicExtensionAction();
                    if (originalProfilePicExtensionActionBuilder == null) {
                        if (originalProfilePicExtensionAction != null) {
                            originalProfilePicExtensionAction = ProfileCommon.OriginalProfilePicExtensionAction.newBuilderFrom(originalProfilePicExtensionAction)
                                    .mergeAction(otherOriginalAction).buildPartial();
                        } else {
                            originalProfilePicExtensionAction = otherOriginalAction;
                        }
                        onChanged();
                    } else {
                        originalProfilePicExtensionActionBuilder.mergeFrom(otherOriginalAction);
                    }
                }
                if (other.hasBackgroundProfilePicExtensionAction()) {
                    ProfileCommon.BackgroundProfilePicExtensionAction otherBackgroundAction = other.getBackgroundProfilePicExtensionAction();
                    if (backgroundProfilePicExtensionActionBuilder == null) {
                        if (backgroundProfilePicExtensionAction != null) {
                            backgroundProfilePicExtensionAction = ProfileCommon.BackgroundProfilePicExtensionAction.newBuilderFrom(backgroundProfilePicExtensionAction)
                                    .mergeAction(otherBackgroundAction).buildPartial();
                        } else {
                            backgroundProfilePicExtensionAction = otherBackgroundAction;
                        }
                        onChanged();
                    } else {
                        backgroundProfilePicExtensionActionBuilder.mergeFrom(otherBackgroundAction);
                    }
                }
                if (other.hasEmojiStatus()) {
                    ProfileCommon.EmojiStatusAction otherEmojiStatus = other.getEmojiStatus();
                    if (emojiStatusBuilder == null) {
                        if (emojiStatus != null) {
                            emojiStatus = ProfileCommon.EmojiStatusAction.newBuilderFrom(emojiStatus).mergeAction(otherEmojiStatus).buildPartial();
                        } else {
                            emojiStatus = otherEmojiStatus;
                        }
                        onChanged();
                    } else {
                        emojiStatusBuilder.mergeFrom(otherEmojiStatus);
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public final SetUserProfileRequestBuilder clear() {
                return resetState();
            }

            @Override
            public final SetUserProfileRequestBuilder clone() {
                return (SetUserProfileRequestBuilder) super.clone();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final SetUserProfileRequestBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final SetUserProfileRequestBuilder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            @Override
            public final SetUserProfileRequestBuilder mergeFrom(CodedInputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final SetUserProfileRequestBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            private SetUserProfileRequestBuilder resetState() {
                super.clear();
                if (idBuilder == null) {
                    id = null;
                } else {
                    id = null;
                    idBuilder = null;
                }
                if (bioBuilder == null) {
                    bio = null;
                } else {
                    bio = null;
                    bioBuilder = null;
                }
                if (originalProfilePicExtensionActionBuilder == null) {
                    originalProfilePicExtensionAction = null;
                } else {
                    originalProfilePicExtensionAction = null;
                    originalProfilePicExtensionActionBuilder = null;
                }
                if (backgroundProfilePicExtensionActionBuilder == null) {
                    backgroundProfilePicExtensionAction = null;
                } else {
                    backgroundProfilePicExtensionAction = null;
                    backgroundProfilePicExtensionActionBuilder = null;
                }
                if (emojiStatusBuilder == null) {
                    emojiStatus = null;
                } else {
                    emojiStatus = null;
                    emojiStatusBuilder = null;
                }
                return this;
            }

            public SetUserProfileRequestBuilder setId(XiBareUserJid value) {
                if (this.idBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    id = value;
                    onChanged();
                } else {
                    idBuilder.setMessage(value);
                }

                return this;
            }

            public SetUserProfileRequestBuilder setBio(ProfileCommon.BioAction value) {
                if (this.bioBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bio = value;
                    onChanged();
                } else {
                    bioBuilder.setMessage(value);
                }

                return this;
            }

            public SetUserProfileRequestBuilder setBackgroundProfilePicExtensionAction(ProfileCommon.BackgroundProfilePicExtensionAction value) {
                if (this.backgroundProfilePicExtensionActionBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    backgroundProfilePicExtensionAction = value;
                    onChanged();
                } else {
                    backgroundProfilePicExtensionActionBuilder.setMessage(value);
                }

                return this;
            }

            public SetUserProfileRequestBuilder setEmojiStatus(ProfileCommon.EmojiStatusAction value) {
                if (this.emojiStatusBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    emojiStatus = value;
                    onChanged();
                } else {
                    emojiStatusBuilder.setMessage(value);
                }

                return this;
            }

        }
    }
}
