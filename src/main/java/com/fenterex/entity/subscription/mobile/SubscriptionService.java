package com.fenterex.entity.subscription.mobile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.entity.model.SubscriptionCommon;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;

import java.io.IOException;
import java.io.InputStream;

public final class SubscriptionService {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor syncMyRosterDataRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable syncMyRosterDataRequestFieldAccessorTable;
    private static final Descriptors.Descriptor syncMyRosterDataResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable syncMyRosterDataResponseFieldAccessorTable;

    static {
        String str = "\n\u001asubscription_service.proto\u0012\u0010mobile.entity.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\u001a\u001dentity/v1/entity_common.proto\u001a#entity/v1/subscription_common.proto\"K\n\u0017SyncMyRosterDataRequest\u00120\n\u0005token\u0018\u0001 \u0001(\u000b2!.common.entity.v1.RosterSyncToken\"\u008f\u0002\n\u0018SyncMyRosterDataResponse\u0012A\n\u0006result\u0018\u0001 \u0001(\u000e21.mobile.entity.v1.SyncMyRosterDataResponse.Result\u0012<\n\u000broster_data\u0018\u0002 \u0003(\u000b2\u001d.common.entity.v1.RosterEntryB\b\u00ca\u009d%\u0004\u0080\u0001\u00f4\u0003\u00120\n\u0005token\u0018\u0003 \u0001(\u000b2!.common.entity.v1.RosterSyncToken\u0012\u0010\n\bhas_more\u0018\u0004 \u0001(\b\".\n\u0006Result\u0012\u0006\n\u0002OK\u0010\u0000\u0012\u000f\n\u000bNOT_ALLOWED\u0010\u0001\u0012\u000b\n\u0007DELAYED\u0010\u00022y\n\fSubscription\u0012i\n\u0010SyncMyRosterData\u0012).mobile.entity.v1.SyncMyRosterDataRequest\u001a*.mobile.entity.v1.SyncMyRosterDataResponseBp\n\"com.kik.entity.subscription.mobileZJgit.example/example-org/messaging-api-mobile/generated/go/entity/v1;entityb\u0006proto3";
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                SubscriptionService.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{str}, new Descriptors.FileDescriptor[]{CommonModelProto.getDescriptor(), ProtobufValidation.getDescriptor(), EntityCommon.getDescriptor(), SubscriptionCommon.getDescriptor()}, assigner);
        syncMyRosterDataRequestDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(0);
        syncMyRosterDataRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(syncMyRosterDataRequestDescriptor, new String[]{"Token"});
        syncMyRosterDataResponseDescriptor = (Descriptors.Descriptor) descriptor.getMessageTypes().get(1);
        syncMyRosterDataResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(syncMyRosterDataResponseDescriptor, new String[]{"Result", "RosterData", "Token", "HasMore"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
        EntityCommon.getDescriptor();
        SubscriptionCommon.getDescriptor();
    }

    public static final class SyncMyRosterDataRequest extends GeneratedMessageV3 implements SyncMyRosterDataRequestOrBuilder {
        public static final int TOKEN_FIELD_NUMBER = 1;
        private static final SyncMyRosterDataRequest DEFAULT_INSTANCE = new SyncMyRosterDataRequest();
        private static final Parser<SyncMyRosterDataRequest> PARSER = new AbstractParser<SyncMyRosterDataRequest>() {
            @Override
            public final SyncMyRosterDataRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SyncMyRosterDataRequest(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private SubscriptionCommon.RosterSyncToken token_;

        private SyncMyRosterDataRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SyncMyRosterDataRequest() {
            this.memoizedIsInitialized = -1;
        }

        // Unknown fields are not retained.
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SyncMyRosterDataRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder subBuilder = null;
                                if (this.token_ != null) {
                                    subBuilder = this.token_.toBuilder();
                                }
                                this.token_ = input.readMessage(SubscriptionCommon.RosterSyncToken.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeRosterSyncToken(this.token_);
                                    this.token_ = subBuilder.buildPartial();
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SubscriptionService.syncMyRosterDataRequestDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubscriptionService.syncMyRosterDataRequestFieldAccessorTable.ensureFieldAccessorsInitialized(SyncMyRosterDataRequest.class, Builder.class);
        }

        public final boolean hasToken() {
            return this.token_ != null;
        }

        public final SubscriptionCommon.RosterSyncToken getToken() {
            return this.token_ == null ? SubscriptionCommon.RosterSyncToken.getDefaultInstance() : this.token_;
        }

        public final SubscriptionCommon.RosterSyncTokenOrBuilder getTokenOrBuilder() {
            return getToken();
        }

        @Override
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

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.token_ != null) {
                output.writeMessage(1, getToken());
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.token_ != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getToken());
            }
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SyncMyRosterDataRequest)) {
                return super.equals(obj);
            }
            SyncMyRosterDataRequest other = (SyncMyRosterDataRequest) obj;
            boolean result2 = hasToken() == other.hasToken();
            if (!hasToken()) {
                result = result2;
            } else if (!result2 || !getToken().equals(other.getToken())) {
                result = false;
            } else {
                result = true;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode2 = 779 + getDescriptorForType().hashCode();
            if (hasToken()) {
                hashCode2 = (((hashCode2 * 37) + 1) * 53) + getToken().hashCode();
            }
            int hashCode3 = (hashCode2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode3;
            return hashCode3;
        }

        public static SyncMyRosterDataRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncMyRosterDataRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncMyRosterDataRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SyncMyRosterDataRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SyncMyRosterDataRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SyncMyRosterDataRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SyncMyRosterDataRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SyncMyRosterDataRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SyncMyRosterDataRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SyncMyRosterDataRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SyncMyRosterDataRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromRequest(prototype);
        }

        @Override
        public final Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromRequest(this);
        }

        public static SyncMyRosterDataRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SyncMyRosterDataRequest> parser() {
            return PARSER;
        }

        @Override
        public final Parser<SyncMyRosterDataRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public final SyncMyRosterDataRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SyncMyRosterDataRequestOrBuilder {
            private SingleFieldBuilderV3<SubscriptionCommon.RosterSyncToken, SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder, SubscriptionCommon.RosterSyncTokenOrBuilder> tokenBuilder_;
            private SubscriptionCommon.RosterSyncToken token_;

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public final SyncMyRosterDataRequest build() {
                return buildChecked();
            }

            @Override
            public final SyncMyRosterDataRequest buildPartial() {
                return buildPartialRequest();
            }

            @Override
            public final Builder clear() {
                return resetBuilder();
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofValue(oneof);
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final SyncMyRosterDataRequest getDefaultInstanceForType() {
                return SyncMyRosterDataRequest.getDefaultInstance();
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            // Unknown fields are not retained.
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldValue(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SubscriptionService.syncMyRosterDataRequestFieldAccessorTable.ensureFieldAccessorsInitialized(SyncMyRosterDataRequest.class, Builder.class);
            }

            private Builder() {
                this.token_ = null;
                boolean useFieldBuilders = SyncMyRosterDataRequest.alwaysUseFieldBuilders;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.token_ = null;
                boolean useFieldBuilders = SyncMyRosterDataRequest.alwaysUseFieldBuilders;
            }

            private Builder resetBuilder() {
                super.clear();
                if (this.tokenBuilder_ == null) {
                    this.token_ = null;
                } else {
                    this.token_ = null;
                    this.tokenBuilder_ = null;
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return SubscriptionService.syncMyRosterDataRequestDescriptor;
            }

            private SyncMyRosterDataRequest buildChecked() {
                SyncMyRosterDataRequest result = buildPartialRequest();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            private SyncMyRosterDataRequest buildPartialRequest() {
                SyncMyRosterDataRequest result = new SyncMyRosterDataRequest(this);
                if (this.tokenBuilder_ == null) {
                    result.token_ = this.token_;
                } else {
                    result.token_ = this.tokenBuilder_.build();
                }
                onBuilt();
                return result;
            }

            private Builder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private Builder clearFieldValue(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            private Builder clearOneofValue(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private Builder setRepeatedFieldValue(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedFieldValue(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Builder mergeFromRequest(SyncMyRosterDataRequest other) {
                if (other != SyncMyRosterDataRequest.getDefaultInstance()) {
                    if (other.hasToken()) {
                        SubscriptionCommon.RosterSyncToken value = other.getToken();
                        if (this.tokenBuilder_ == null) {
                            if (this.token_ != null) {
                                this.token_ = SubscriptionCommon.RosterSyncToken.newBuilder(this.token_).mergeRosterSyncToken(value).buildPartial();
                            } else {
                                this.token_ = value;
                            }
                            onChanged();
                        } else {
                            this.tokenBuilder_.mergeFrom(value);
                        }
                    }
                    onChanged();
                }
                return this;
            }

            private Builder mergeFromMessage(Message other) {
                if (other instanceof SyncMyRosterDataRequest) {
                    return mergeFromRequest((SyncMyRosterDataRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SyncMyRosterDataRequest parsedMessage = null;
                try {
                    parsedMessage = SyncMyRosterDataRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SyncMyRosterDataRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromRequest(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    public interface SyncMyRosterDataRequestOrBuilder extends MessageOrBuilder {
    }
}
