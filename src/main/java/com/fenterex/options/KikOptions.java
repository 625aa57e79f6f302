package com.fenterex.options;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class KikOptions {
    private static Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FileOptions, CheckStyleOptions> checkStyle = GeneratedMessage.newFileScopedGeneratedExtension(CheckStyleOptions.class, CheckStyleOptions.getDefaultInstance());
    private static final Descriptors.Descriptor checkStyleDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static final class CheckStyleOptions extends GeneratedMessageV3 implements CheckStyleOptionsOrBuilder {
        private static final CheckStyleOptions defaultInstance = new CheckStyleOptions();
        @Deprecated
        public static final Parser<CheckStyleOptions> parser = new AbstractParser<CheckStyleOptions>() {
            @Override
            public final CheckStyleOptions parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CheckStyleOptions(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private boolean ignorePackagePrefix_;
        private boolean ignorePath_;
        private boolean ignoreVersion_;
        private byte memoizedIsInitialized = -1;

        public static final class CheckStyleOptionsBuilder extends GeneratedMessageV3.Builder<CheckStyleOptionsBuilder> implements CheckStyleOptionsOrBuilder {
            private int bitField0;
            private boolean ignorePackagePrefix;
            private boolean ignorePath;
            private boolean ignoreVersion;

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return KikOptions.fieldAccessorTable.ensureFieldAccessorsInitialized(CheckStyleOptions.class, CheckStyleOptionsBuilder.class);
            }

            private CheckStyleOptionsBuilder() {
                boolean z = CheckStyleOptions.alwaysUseFieldBuilders;
            }

            private CheckStyleOptionsBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean z = CheckStyleOptions.alwaysUseFieldBuilders;
            }

            private CheckStyleOptionsBuilder clearFields() {
                super.clear();
                this.ignorePath = false;
                this.bitField0 &= -2;
                this.ignoreVersion = false;
                this.bitField0 &= -3;
                this.ignorePackagePrefix = false;
                this.bitField0 &= -5;
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return KikOptions.checkStyleDescriptor;
            }

            @Override
            public final CheckStyleOptions getDefaultInstanceForType() {
                return CheckStyleOptions.getDefaultInstance();
            }

            @Override
            public final CheckStyleOptions build() {
                CheckStyleOptions result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final CheckStyleOptions buildPartial() {
                int to_bitField0_ = 1;
                CheckStyleOptions result = new CheckStyleOptions(this);
                int from_bitField0_ = this.bitField0;
                if ((from_bitField0_ & 1) != 1) {
                    to_bitField0_ = 0;
                }
                result.ignorePath_ = this.ignorePath;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.ignoreVersion_ = this.ignoreVersion;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.ignorePackagePrefix_ = this.ignorePackagePrefix;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            private CheckStyleOptionsBuilder setFieldTyped(Descriptors.FieldDescriptor field, Object value) {
                return (CheckStyleOptionsBuilder) super.setField(field, value);
            }

            private CheckStyleOptionsBuilder clearFieldTyped(Descriptors.FieldDescriptor field) {
                return (CheckStyleOptionsBuilder) super.clearField(field);
            }

            private CheckStyleOptionsBuilder clearOneofTyped(Descriptors.OneofDescriptor oneof) {
                return (CheckStyleOptionsBuilder) super.clearOneof(oneof);
            }

            private CheckStyleOptionsBuilder setRepeatedFieldTyped(Descriptors.FieldDescriptor field, int index, Object value) {
                return (CheckStyleOptionsBuilder) super.setRepeatedField(field, index, value);
            }

            private CheckStyleOptionsBuilder addRepeatedFieldTyped(Descriptors.FieldDescriptor field, Object value) {
                return (CheckStyleOptionsBuilder) super.addRepeatedField(field, value);
            }

            private CheckStyleOptionsBuilder mergeFromMessage(Message other) {
                if (other instanceof CheckStyleOptions) {
                    return mergeFromOptions((CheckStyleOptions) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final CheckStyleOptionsBuilder mergeFromOptions(CheckStyleOptions other) {
                if (other != CheckStyleOptions.getDefaultInstance()) {
                    if (other.hasIgnorePath()) {
                        this.bitField0 |= 1;
                        this.ignorePath = other.getIgnorePath();
                        onChanged();
                    }
                    if (other.hasIgnoreVersion()) {
                        this.bitField0 |= 2;
                        this.ignoreVersion = other.getIgnoreVersion();
                        onChanged();
                    }
                    if (other.hasIgnorePackagePrefix()) {
                        this.bitField0 |= 4;
                        this.ignorePackagePrefix = other.getIgnorePackagePrefix();
                        onChanged();
                    }
                    mergeUnknownFieldsTyped(other.unknownFields);
                    onChanged();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private CheckStyleOptionsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CheckStyleOptions parsedMessage = null;
                try {
                    parsedMessage = (CheckStyleOptions) CheckStyleOptions.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CheckStyleOptions) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was read, even partially, is merged before the result or error leaves
                    if (parsedMessage != null) {
                        mergeFromOptions(parsedMessage);
                    }
                }
                return this;
            }

            private CheckStyleOptionsBuilder setUnknownFieldsTyped(UnknownFieldSet unknownFields) {
                return (CheckStyleOptionsBuilder) super.setUnknownFields(unknownFields);
            }

            private CheckStyleOptionsBuilder mergeUnknownFieldsTyped(UnknownFieldSet unknownFields) {
                return (CheckStyleOptionsBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final CheckStyleOptionsBuilder clone() {
                return (CheckStyleOptionsBuilder) super.clone();
            }

            @Override
            public final CheckStyleOptionsBuilder clear() {
                return clearFields();
            }

            @Override
            public final CheckStyleOptionsBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return mergeUnknownFieldsTyped(unknownFields);
            }

            @Override
            public final CheckStyleOptionsBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return setUnknownFieldsTyped(unknownFields);
            }

            @Override
            public final CheckStyleOptionsBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldTyped(field, value);
            }

            @Override
            public final CheckStyleOptionsBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneofTyped(oneof);
            }

            @Override
            public final CheckStyleOptionsBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldTyped(field, index, value);
            }

            @Override
            public final CheckStyleOptionsBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return setFieldTyped(field, value);
            }

            @Override
            public final CheckStyleOptionsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final CheckStyleOptionsBuilder clearField(Descriptors.FieldDescriptor field) {
                return clearFieldTyped(field);
            }

            @Override
            public final CheckStyleOptionsBuilder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return KikOptions.fieldAccessorTable.ensureFieldAccessorsInitialized(CheckStyleOptions.class, CheckStyleOptionsBuilder.class);
        }

        private CheckStyleOptions(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CheckStyleOptions() {
            this.ignorePath_ = false;
            this.ignoreVersion_ = false;
            this.ignorePackagePrefix_ = false;
        }

        private CheckStyleOptions(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.ignorePath_ = input.readBool();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.ignoreVersion_ = input.readBool();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.ignorePackagePrefix_ = input.readBool();
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static CheckStyleOptions getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final CheckStyleOptions getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public final boolean hasIgnorePath() {
            return (this.bitField0_ & 1) == 1;
        }

        public final boolean getIgnorePath() {
            return this.ignorePath_;
        }

        public final boolean hasIgnoreVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        public final boolean getIgnoreVersion() {
            return this.ignoreVersion_;
        }

        public final boolean hasIgnorePackagePrefix() {
            return (this.bitField0_ & 4) == 4;
        }

        public final boolean getIgnorePackagePrefix() {
            return this.ignorePackagePrefix_;
        }

        @Override
        public final boolean isInitialized() {
            boolean z = true;
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) 1) {
                if (isInitialized == (byte) 0) {
                    z = false;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                }
            }
            return z;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.ignorePath_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBool(2, this.ignoreVersion_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.ignorePackagePrefix_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBoolSize(1, this.ignorePath_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBoolSize(2, this.ignoreVersion_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, this.ignorePackagePrefix_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final Parser<CheckStyleOptions> getParserForType() {
            return parser;
        }

        @Override
        protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CheckStyleOptionsBuilder(parent);
        }

        private CheckStyleOptionsBuilder createBuilder() {
            return this == defaultInstance ? new CheckStyleOptionsBuilder() : new CheckStyleOptionsBuilder().mergeFromOptions(this);
        }

        @Override
        public final CheckStyleOptionsBuilder newBuilderForType() {
            return defaultInstance.createBuilder();
        }

        @Override
        public final CheckStyleOptionsBuilder toBuilder() {
            return createBuilder();
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CheckStyleOptions)) {
                return super.equals(obj);
            }
            CheckStyleOptions other = (CheckStyleOptions) obj;
            boolean result = hasIgnorePath() == other.hasIgnorePath();
            if (hasIgnorePath()) {
                if (!result || this.ignorePath_ != other.ignorePath_) {
                    z = false;
                }
                result = z;
            }
            result = result && hasIgnoreVersion() == other.hasIgnoreVersion();
            if (hasIgnoreVersion()) {
                if (!result || this.ignoreVersion_ != other.ignoreVersion_) {
                    z = false;
                }
                result = z;
            }
            result = result && hasIgnorePackagePrefix() == other.hasIgnorePackagePrefix();
            if (hasIgnorePackagePrefix()) {
                if (!result || this.ignorePackagePrefix_ != other.ignorePackagePrefix_) {
                    z = false;
                }
                result = z;
            }
            return result && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public final int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = getDescriptorForType().hashCode() + 779;
            if (hasIgnorePath()) {
                hash = (((hash * 37) + 1) * 53) + Internal.hashBoolean(getIgnorePath());
            }
            if (hasIgnoreVersion()) {
                hash = (((hash * 37) + 2) * 53) + Internal.hashBoolean(getIgnoreVersion());
            }
            if (hasIgnorePackagePrefix()) {
                hash = (((hash * 37) + 3) * 53) + Internal.hashBoolean(getIgnorePackagePrefix());
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public interface CheckStyleOptionsOrBuilder extends MessageOrBuilder {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011kik_options.proto\u0012\u0003kik\u001a google/protobuf/descriptor.proto\"t\n\u0011CheckStyleOptions\u0012\u001a\n\u000bignore_path\u0018\u0001 \u0001(\b:\u0005false\u0012\u001d\n\u000eignore_version\u0018\u0002 \u0001(\b:\u0005false\u0012$\n\u0015ignore_package_prefix\u0018\u0003 \u0001(\b:\u0005false:J\n\ncheckstyle\u0012\u001c.google.protobuf.FileOptions\u0018\u00b5\u00a4\u0005 \u0001(\u000b2\u0016.kik.CheckStyleOptionsBd\n\u000fcom.kik.optionsZQgit.example/metricsteam/shared-proto-models-go/generated/go/kikoptions;kikoptions"}, new Descriptors.FileDescriptor[]{DescriptorProtos.getDescriptor()}, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                KikOptions.fileDescriptor = root;
                return null;
            }
        });
        checkStyleDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(checkStyleDescriptor, new String[]{"IgnorePath", "IgnoreVersion", "IgnorePackagePrefix"});
        checkStyle.internalInit((Descriptors.FieldDescriptor) fileDescriptor.getExtensions().get(0));
        DescriptorProtos.getDescriptor();
    }
}
