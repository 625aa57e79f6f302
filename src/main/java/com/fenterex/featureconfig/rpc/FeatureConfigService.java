package com.fenterex.featureconfig.rpc;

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
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;

public final class FeatureConfigService {

    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor requestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    private static final Descriptors.Descriptor responseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;

    public interface GetFeatureConfigsResponseOrBuilder extends MessageOrBuilder {}

    public static final class GetFeatureConfigsResponse extends GeneratedMessageV3 implements GetFeatureConfigsResponseOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int MAX_GROUP_SIZE_FIELD_NUMBER = 10;
        public static final int USER_ROSTER_ENTRY_UPDATES_LEGACY_ROSTER_TIMESTAMP_FIELD_NUMBER = 11;
        public static final int ENTITY_SERVICE_GET_TRUSTED_BOTS_ENABLED_FIELD_NUMBER = 12;
        private static final GetFeatureConfigsResponse DEFAULT_INSTANCE = new GetFeatureConfigsResponse();
        private static final Parser<GetFeatureConfigsResponse> PARSER = new AbstractParser<GetFeatureConfigsResponse>() {
            @Override
            public GetFeatureConfigsResponse parsePartialFrom(CodedInputStream _caInput, ExtensionRegistryLite _caExtensions)
                    throws InvalidProtocolBufferException {
                return new GetFeatureConfigsResponse(_caInput);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int maxGroupSize_;
        private boolean userRosterEntryUpdatesLegacyRosterTimestamp_;
        private boolean entityServiceGetTrustedBotsEnabled_;

        private GetFeatureConfigsResponse(GeneratedMessageV3.Builder<?> _builder) {
            super(_builder);
        }

        private GetFeatureConfigsResponse() {
            maxGroupSize_ = 0;
            userRosterEntryUpdatesLegacyRosterTimestamp_ = false;
            entityServiceGetTrustedBotsEnabled_ = false;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetFeatureConfigsResponse(CodedInputStream _caInput) throws InvalidProtocolBufferException {
            this();
            boolean _caDone = false;
            try {
                while (!_caDone) {
                    int _caTag = _caInput.readTag();
                    switch (_caTag) {
                        case 0:
                            _caDone = true;
                            break;
                        default: {
                            if (!_caInput.skipField(_caTag)) {
                                _caDone = true;
                            }
                            break;
                        }
                        case 80: {
                            maxGroupSize_ = _caInput.readUInt32();
                            break;
                        }
                        case 88: {
                            userRosterEntryUpdatesLegacyRosterTimestamp_ = _caInput.readBool();
                            break;
                        }
                        case 96: {
                            entityServiceGetTrustedBotsEnabled_ = _caInput.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FeatureConfigService.responseFieldAccessorTable.ensureFieldAccessorsInitialized(GetFeatureConfigsResponse.class, GetFeatureConfigsResponseBuilder.class);
        }

        public int getMaxGroupSize() {
            return maxGroupSize_;
        }

        public boolean getUserRosterEntryUpdatesLegacyRosterTimestamp() {
            return userRosterEntryUpdatesLegacyRosterTimestamp_;
        }

        public boolean getEntityServiceGetTrustedBotsEnabled() {
            return entityServiceGetTrustedBotsEnabled_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream _caOutput) throws IOException {
            if (maxGroupSize_ != 0)
                _caOutput.writeUInt32(10, maxGroupSize_);
            if (userRosterEntryUpdatesLegacyRosterTimestamp_ != false)
                _caOutput.writeBool(11, userRosterEntryUpdatesLegacyRosterTimestamp_);
            if (entityServiceGetTrustedBotsEnabled_ != false)
                _caOutput.writeBool(12, entityServiceGetTrustedBotsEnabled_);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if (maxGroupSize_ != 0)
                size += CodedOutputStream.computeUInt32Size(10, maxGroupSize_);
            if (userRosterEntryUpdatesLegacyRosterTimestamp_ != false)
                size += CodedOutputStream.computeBoolSize(11, userRosterEntryUpdatesLegacyRosterTimestamp_);
            if (entityServiceGetTrustedBotsEnabled_ != false)
                size += CodedOutputStream.computeBoolSize(12, entityServiceGetTrustedBotsEnabled_);
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetFeatureConfigsResponse)) {
                return super.equals(obj);
            }
            final GetFeatureConfigsResponse other_caa = (GetFeatureConfigsResponse) obj;
            boolean result = maxGroupSize_ == other_caa.maxGroupSize_;
            if (result) result = userRosterEntryUpdatesLegacyRosterTimestamp_ == other_caa.userRosterEntryUpdatesLegacyRosterTimestamp_;
            if (result) result = entityServiceGetTrustedBotsEnabled_ == other_caa.entityServiceGetTrustedBotsEnabled_;
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + MAX_GROUP_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getMaxGroupSize();

            hash = (37 * hash) + USER_ROSTER_ENTRY_UPDATES_LEGACY_ROSTER_TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getUserRosterEntryUpdatesLegacyRosterTimestamp());

            hash = (37 * hash) + ENTITY_SERVICE_GET_TRUSTED_BOTS_ENABLED_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getEntityServiceGetTrustedBotsEnabled());

            memoizedHashCode = (29 * hash) + unknownFields.hashCode();
            return memoizedHashCode;
        }

        public static GetFeatureConfigsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new GetFeatureConfigsResponseBuilder(parent);
        }

        public static Parser<GetFeatureConfigsResponse> parser() {
            return PARSER;
        }

        @Override
        public final Parser<GetFeatureConfigsResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.newBuilderCopy();
        }

        @Override
        public final Message.Builder toBuilder() {
            return newBuilderCopy();
        }

        private GetFeatureConfigsResponseBuilder newBuilderCopy() {
            return this == DEFAULT_INSTANCE ? new GetFeatureConfigsResponseBuilder() : new GetFeatureConfigsResponseBuilder().mergeResponse(this);
        }

        public static final class GetFeatureConfigsResponseBuilder extends GeneratedMessageV3.Builder<GetFeatureConfigsResponseBuilder> implements GetFeatureConfigsResponseOrBuilder {
            private int maxGroupSize;
            private boolean userRosterEntryUpdatesLegacyRosterTimestamp;
            private boolean entityServiceGetTrustedBotsEnabled;

            public int getMaxGroupSize() {
                return maxGroupSize;
            }

            public GetFeatureConfigsResponseBuilder setMaxGroupSize(int value) {
                maxGroupSize = value;
                onChanged();
                return this;
            }

            public GetFeatureConfigsResponseBuilder clearMaxGroupSize() {
                maxGroupSize = 0;
                onChanged();
                return this;
            }

            public boolean getUserRosterEntryUpdatesLegacyRosterTimestamp() {
                return userRosterEntryUpdatesLegacyRosterTimestamp;
            }

            public GetFeatureConfigsResponseBuilder setUserRosterEntryUpdatesLegacyRosterTimestamp(boolean value) {
                userRosterEntryUpdatesLegacyRosterTimestamp = value;
                onChanged();
                return this;
            }

            public GetFeatureConfigsResponseBuilder clearUserRosterEntryUpdatesLegacyRosterTimestamp() {
                userRosterEntryUpdatesLegacyRosterTimestamp = false;
                onChanged();
                return this;
            }

            public boolean getEntityServiceGetTrustedBotsEnabled() {
                return entityServiceGetTrustedBotsEnabled;
            }

            public GetFeatureConfigsResponseBuilder setEntityServiceGetTrustedBotsEnabled(boolean value) {
                entityServiceGetTrustedBotsEnabled = value;
                onChanged();
                return this;
            }

            public GetFeatureConfigsResponseBuilder clearEntityServiceGetTrustedBotsEnabled() {
                entityServiceGetTrustedBotsEnabled = false;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureConfigService.responseDescriptor;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return FeatureConfigService.responseFieldAccessorTable.ensureFieldAccessorsInitialized(GetFeatureConfigsResponse.class, GetFeatureConfigsResponseBuilder.class);
            }

            private GetFeatureConfigsResponseBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private GetFeatureConfigsResponseBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested field builders to create.
                boolean forceBuilders = GetFeatureConfigsResponse.alwaysUseFieldBuilders;
            }

            @Override
            public GetFeatureConfigsResponseBuilder clear() {
                super.clear();
                maxGroupSize = 0;
                userRosterEntryUpdatesLegacyRosterTimestamp = false;
                entityServiceGetTrustedBotsEnabled = false;
                return this;
            }

            @Override
            public GetFeatureConfigsResponseBuilder clone() {
                return (GetFeatureConfigsResponseBuilder) super.clone();
            }

            @Override
            public GetFeatureConfigsResponse getDefaultInstanceForType() {
                return GetFeatureConfigsResponse.getDefaultInstance();
            }

            @Override
            public GetFeatureConfigsResponse build() {
                GetFeatureConfigsResponse result = buildPartial();
                if (result.isInitialized() == false) throw newUninitializedMessageException(result);
                return result;
            }

            @Override
            public GetFeatureConfigsResponse buildPartial() {
                final GetFeatureConfigsResponse result = new GetFeatureConfigsResponse(this);
                result.maxGroupSize_ = maxGroupSize;
                result.userRosterEntryUpdatesLegacyRosterTimestamp_ = userRosterEntryUpdatesLegacyRosterTimestamp;
                result.entityServiceGetTrustedBotsEnabled_ = entityServiceGetTrustedBotsEnabled;
                onBuilt();
                return result;
            }

            @Override
            public GetFeatureConfigsResponseBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GetFeatureConfigsResponseBuilder) super.setField(field, value);
            }

            @Override
            public GetFeatureConfigsResponseBuilder clearField(Descriptors.FieldDescriptor field) {
                return (GetFeatureConfigsResponseBuilder) super.clearField(field);
            }

            @Override
            public GetFeatureConfigsResponseBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GetFeatureConfigsResponseBuilder) super.clearOneof(oneof);
            }

            @Override
            public GetFeatureConfigsResponseBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GetFeatureConfigsResponseBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public GetFeatureConfigsResponseBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GetFeatureConfigsResponseBuilder) super.addRepeatedField(field, value);
            }

            // Unknown fields are not kept by this message.
            @Override
            public GetFeatureConfigsResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public GetFeatureConfigsResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public GetFeatureConfigsResponseBuilder mergeFrom(Message other) {
                if (other instanceof GetFeatureConfigsResponse) return this.mergeResponse((GetFeatureConfigsResponse) other);
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetFeatureConfigsResponseBuilder mergeResponse(GetFeatureConfigsResponse other) {
                if (other == GetFeatureConfigsResponse.getDefaultInstance()) return this;
                if (other.getMaxGroupSize() != 0) {
                    maxGroupSize = other.getMaxGroupSize();
                    onChanged();
                }
                if (other.getUserRosterEntryUpdatesLegacyRosterTimestamp() != false) {
                    userRosterEntryUpdatesLegacyRosterTimestamp = other.getUserRosterEntryUpdatesLegacyRosterTimestamp();
                    onChanged();
                }
                if (other.getEntityServiceGetTrustedBotsEnabled() != false) {
                    entityServiceGetTrustedBotsEnabled = other.getEntityServiceGetTrustedBotsEnabled();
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
            public GetFeatureConfigsResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetFeatureConfigsResponse parsedMessage = null;
                try {
                    parsedMessage = (GetFeatureConfigsResponse) GetFeatureConfigsResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetFeatureConfigsResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeResponse(parsedMessage);
                }
                return this;
            }
        }
    }

    static {
        final String[] _caProtoString = {"\n\u001cfeature_config_service.proto\u0012\u0010mobile.config.v1\u001a\u0019protobuf_validation.proto\"\u001a\n\u0018GetFeatureConfigsRequest\"\u00b3\u0001\n\u0019GetFeatureConfigsResponse\u0012\u001c\n\u000emax_group_size\u0018\n \u0001(\rB\u0004\u00ca\u009d%\0\u00129\n1user_roster_entry_updates_legacy_roster_timestamp\u0018\u000b \u0001(\b\u0012/\n'entity_service_get_trusted_bots_enabled\u0018\f \u0001(\bJ\u0004\b\u0001\u0010\u0002R\u0006result2\u007f\n\rFeatureConfig\u0012n\n\u0011GetFeatureConfigs\u0012*.mobile.config.v1.GetFeatureConfigsRequest\u001a+.mobile.config.v1.GetFeatureCon",
                "figsResponse\"\0Bg\n\u0019com.kik.featureconfig.rpcZJgithub.com/exampleproject/xiphias-api-mobile/generated/go/config/v1;configb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner descriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                fileDescriptor = descriptor;
                return null;
            }
        };
        {
            String[] str = _caProtoString;
            Descriptors.FileDescriptor[] deps = new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor()};
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(str, deps, descriptorAssigner);
        }
        {
            {
                requestDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
                requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor, new String[]{});
            }
            {
                responseDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
                responseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor, new String[]{"MaxGroupSize", "UserRosterEntryUpdatesLegacyRosterTimestamp", "EntityServiceGetTrustedBotsEnabled"});
            }
            ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
            extensionRegistry.add(ProtobufValidation.fieldValidation);
            Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
            ProtobufValidation.getDescriptor();
        }
    }

    public interface GetFeatureConfigsRequestOrBuilder extends MessageOrBuilder {}

    public static final class GetFeatureConfigsRequest extends GeneratedMessageV3 implements GetFeatureConfigsRequestOrBuilder {

        private static final long serialVersionUID = 0L;
        private static final GetFeatureConfigsRequest DEFAULT_INSTANCE = new GetFeatureConfigsRequest();
        private static final Parser<GetFeatureConfigsRequest> PARSER = new AbstractParser<GetFeatureConfigsRequest>() {
            @Override
            public GetFeatureConfigsRequest parsePartialFrom(CodedInputStream _caInput, ExtensionRegistryLite _caExtensions)
                    throws InvalidProtocolBufferException {
                return new GetFeatureConfigsRequest(_caInput, _caExtensions);
            }
        };
        private byte memoizedIsInitialized = -1;

        private GetFeatureConfigsRequest(GeneratedMessageV3.Builder<?> _builder) {
            super(_builder);
        }

        private GetFeatureConfigsRequest() {}

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private GetFeatureConfigsRequest(CodedInputStream _caInput, ExtensionRegistryLite _caExtensions) throws InvalidProtocolBufferException {
            this();
            boolean _caDone = false;
            try {
                while (!_caDone) {
                    int _caTag = _caInput.readTag();
                    switch (_caTag) {
                        case 0:
                            _caDone = true;
                            break;
                        default: {
                            if (!_caInput.skipField(_caTag)) {
                                _caDone = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FeatureConfigService.requestDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FeatureConfigService.requestFieldAccessorTable.ensureFieldAccessorsInitialized(GetFeatureConfigsRequest.class, GetFeatureConfigsRequestBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream _caOutput) throws IOException {}

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetFeatureConfigsRequest)) {
                return super.equals(obj);
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            memoizedHashCode = (29 * hash) + unknownFields.hashCode();
            return memoizedHashCode;
        }

        public static GetFeatureConfigsRequest parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetFeatureConfigsRequest parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetFeatureConfigsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetFeatureConfigsRequest parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetFeatureConfigsRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetFeatureConfigsRequest parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetFeatureConfigsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GetFeatureConfigsRequest parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetFeatureConfigsRequest parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GetFeatureConfigsRequest parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetFeatureConfigsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected GetFeatureConfigsRequestBuilder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new GetFeatureConfigsRequestBuilder(parent);
        }

        public static Parser<GetFeatureConfigsRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<GetFeatureConfigsRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public GetFeatureConfigsRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        public static GetFeatureConfigsRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GetFeatureConfigsRequestBuilder newBuilder(final GetFeatureConfigsRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
        }

        @Override
        public GetFeatureConfigsRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GetFeatureConfigsRequestBuilder() : new GetFeatureConfigsRequestBuilder().mergeRequest(this);
        }

        @Override
        public GetFeatureConfigsRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class GetFeatureConfigsRequestBuilder extends GeneratedMessageV3.Builder<GetFeatureConfigsRequestBuilder> implements FeatureConfigService.GetFeatureConfigsRequestOrBuilder {
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureConfigService.requestDescriptor;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return FeatureConfigService.requestFieldAccessorTable.ensureFieldAccessorsInitialized(GetFeatureConfigsRequest.class, GetFeatureConfigsRequestBuilder.class);
            }

            private GetFeatureConfigsRequestBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private GetFeatureConfigsRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested field builders to create.
                boolean forceBuilders = GetFeatureConfigsRequest.alwaysUseFieldBuilders;
            }

            @Override
            public GetFeatureConfigsRequestBuilder clear() {
                super.clear();
                return this;
            }

            @Override
            public GetFeatureConfigsRequestBuilder clone() {
                return (GetFeatureConfigsRequestBuilder) super.clone();
            }

            @Override
            public GetFeatureConfigsRequest getDefaultInstanceForType() {
                return GetFeatureConfigsRequest.getDefaultInstance();
            }

            @Override
            public GetFeatureConfigsRequest build() {
                GetFeatureConfigsRequest result = buildPartial();
                if (result.isInitialized() == false) throw newUninitializedMessageException(result);
                return result;
            }

            @Override
            public GetFeatureConfigsRequest buildPartial() {
                final GetFeatureConfigsRequest result = new GetFeatureConfigsRequest(this);
                onBuilt();
                return result;
            }

            @Override
            public GetFeatureConfigsRequestBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GetFeatureConfigsRequestBuilder) super.setField(field, value);
            }

            @Override
            public GetFeatureConfigsRequestBuilder clearField(Descriptors.FieldDescriptor field) {
                return (GetFeatureConfigsRequestBuilder) super.clearField(field);
            }

            @Override
            public GetFeatureConfigsRequestBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GetFeatureConfigsRequestBuilder) super.clearOneof(oneof);
            }

            @Override
            public GetFeatureConfigsRequestBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GetFeatureConfigsRequestBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public GetFeatureConfigsRequestBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GetFeatureConfigsRequestBuilder) super.addRepeatedField(field, value);
            }

            // Unknown fields are not kept by this message.
            @Override
            public GetFeatureConfigsRequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public GetFeatureConfigsRequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public GetFeatureConfigsRequestBuilder mergeFrom(Message other) {
                if (other instanceof GetFeatureConfigsRequest) return this.mergeRequest((GetFeatureConfigsRequest) other);
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetFeatureConfigsRequestBuilder mergeRequest(GetFeatureConfigsRequest other) {
                if (other == GetFeatureConfigsRequest.getDefaultInstance()) return this;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GetFeatureConfigsRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetFeatureConfigsRequest parsedMessage = null;
                try {
                    parsedMessage = (GetFeatureConfigsRequest) GetFeatureConfigsRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetFeatureConfigsRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeRequest(parsedMessage);
                }
                return this;
            }
        }
    }
}
