package com.fenterex.messagepath.model;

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
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;

import java.io.IOException;
import java.io.InputStream;

public final class TextMarkdown {

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static final class TextMarkdownAttachment extends
            com.google.protobuf.GeneratedMessageV3 implements
            TextMarkdown.TextMarkdownAttachmentOrBuilder {
        // Use TextMarkdownAttachment.newBuilder() to construct.
        private TextMarkdownAttachment(Builder builder) {
            super(builder);
        }

        private TextMarkdownAttachment() {
            markdown_ = "";
        }

        // Unknown fields are not retained.
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private TextMarkdownAttachment(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            String s = input.readStringRequireUtf8();

                            markdown_ = s;
                            break;
                        }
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
            return TextMarkdown.attachmentDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TextMarkdown.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TextMarkdownAttachment.class, Builder.class);
        }

        public static final int MARKDOWN_FIELD_NUMBER = 1;
        private volatile Object markdown_;

        public String getMarkdown() {
            Object ref = markdown_;
            if (ref instanceof String)
                return (String) ref;

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.markdown_ = s;
            return s;
        }

        public ByteString getMarkdownBytes() {
            Object ref = markdown_;
            if ((ref instanceof String)) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                markdown_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getMarkdownBytes().isEmpty())
                GeneratedMessageV3.writeString(output, 1, this.markdown_);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (!getMarkdownBytes().isEmpty())
                size += GeneratedMessageV3.computeStringSize(1, this.markdown_);

            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TextMarkdownAttachment)) {
                return super.equals(obj);
            }
            TextMarkdownAttachment other = (TextMarkdownAttachment) obj;

            boolean result = true;
            result = (result) && (getMarkdown()
                    .equals(other.getMarkdown()));
            return result;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptorForType().hashCode();
            hash = 37 * hash + MARKDOWN_FIELD_NUMBER;
            hash = 53 * hash + getMarkdown().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static TextMarkdownAttachment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (TextMarkdownAttachment) PARSER.parseFrom(data);
        }

        public static TextMarkdownAttachment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (TextMarkdownAttachment) PARSER.parseFrom(
                    data, extensionRegistry);
        }

        public static TextMarkdownAttachment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (TextMarkdownAttachment) PARSER.parseFrom(data);
        }

        public static TextMarkdownAttachment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (TextMarkdownAttachment) PARSER.parseFrom(
                    data, extensionRegistry);
        }

        public static TextMarkdownAttachment parseFrom(InputStream input)
                throws IOException {
            return (TextMarkdownAttachment) GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TextMarkdownAttachment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (TextMarkdownAttachment) GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TextMarkdownAttachment parseDelimitedFrom(InputStream input)
                throws IOException {
            return (TextMarkdownAttachment) GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TextMarkdownAttachment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (TextMarkdownAttachment) GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TextMarkdownAttachment parseFrom(
                CodedInputStream input)
                throws IOException {
            return (TextMarkdownAttachment) GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TextMarkdownAttachment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (TextMarkdownAttachment) GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TextMarkdownAttachment prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            return this == DEFAULT_INSTANCE ?
                    new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                TextMarkdown.TextMarkdownAttachmentOrBuilder {

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TextMarkdown.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TextMarkdownAttachment.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            private Builder resetBuilder() {
                super.clear();
                this.markdown_ = "";

                return this;
            }

            @Override
            public final Builder clear() {
                return resetBuilder();
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return TextMarkdown.attachmentDescriptor;
            }

            @Override
            public final TextMarkdownAttachment getDefaultInstanceForType() {
                return TextMarkdownAttachment.getDefaultInstance();
            }

            @Override
            public final TextMarkdownAttachment build() {
                TextMarkdownAttachment result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TextMarkdownAttachment buildPartial() {
                TextMarkdownAttachment result = new TextMarkdownAttachment(this);

                result.markdown_ = this.markdown_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return setFieldHelper(field, value);
            }

            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return clearFieldHelper(field);
            }

            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return clearOneofHelper(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return setRepeatedFieldHelper(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return addRepeatedFieldHelper(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                return mergeFromMessageHelper(other);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            private Builder setFieldHelper(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            private Builder clearFieldHelper(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            private Builder clearOneofHelper(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            private Builder setRepeatedFieldHelper(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedFieldHelper(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            private Builder mergeFromMessageHelper(Message other) {
                if ((other instanceof TextMarkdownAttachment)) {
                    return mergeFrom((TextMarkdownAttachment) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TextMarkdownAttachment other) {
                if (other == TextMarkdownAttachment.getDefaultInstance())
                    return this;
                if (!other.getMarkdown().isEmpty()) {
                    this.markdown_ = other.markdown_;
                    onChanged();
                }

                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TextMarkdownAttachment parsedMessage = null;
                try {
                    parsedMessage =
                            (TextMarkdownAttachment) TextMarkdownAttachment.PARSER
                                    .parsePartialFrom(
                                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TextMarkdownAttachment) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private Object markdown_ = "";

            public String getMarkdown() {
                Object ref = markdown_;
                if (ref instanceof String)
                    return (String) ref;

                String s = ((ByteString) ref).toStringUtf8();
                this.markdown_ = s;
                return s;
            }

            public ByteString getMarkdownBytes() {
                Object ref = markdown_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    markdown_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setMarkdown(String value) {
                this.markdown_ = value;
                onChanged();
                return this;
            }

            public Builder setMarkdownBytes(ByteString value) {
                this.markdown_ = value;
                onChanged();
                return this;
            }

            public Builder clearMarkdown() {
                this.markdown_ = TextMarkdownAttachment.getDefaultInstance().getMarkdown();
                onChanged();
                return this;
            }

            // Unknown fields are discarded.
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }

            // Unknown fields are discarded.
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this;
            }
        }

        private static final TextMarkdownAttachment DEFAULT_INSTANCE = new TextMarkdownAttachment();

        public static TextMarkdownAttachment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public TextMarkdownAttachment getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<TextMarkdownAttachment> PARSER = new AbstractParser() {
            @Override
            public TextMarkdown.TextMarkdownAttachment parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TextMarkdown.TextMarkdownAttachment(input,
                        extensionRegistry);
            }
        };

        public static Parser<TextMarkdownAttachment> parser() {
            return PARSER;
        }

        @Override
        public Parser<TextMarkdownAttachment> getParserForType() {
            return PARSER;
        }

        private static final long serialVersionUID = 0L;
    }

    public static abstract interface TextMarkdownAttachmentOrBuilder extends
            MessageOrBuilder {
    }

    private static final Descriptors.Descriptor attachmentDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = {
                "\n\"messagepath/v1/text_markdown.proto\u0012\u0015common.messagepath.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\"3\n\u0016TextMarkdownAttachment\u0012\u0019\n\bmarkdown\u0018\u0001 \u0001(\tB\u0007\u00ca\u009d%\u00030\u00c4\u0013Bw\n\u0019com.kik.messagepath.modelZSgit.example/example-team/example-models-common/generated/go/messagepath;messagepath\u00a2\u0002\u0004MPTHb\u0006proto3"};

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                TextMarkdown.fileDescriptor = root;
                return null;
            }
        };
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                        CommonModelProto.getDescriptor(),
                        ProtobufValidation.getDescriptor()
                }, assigner);
        attachmentDescriptor = fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                attachmentDescriptor,
                new String[]{"Markdown"});
        com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(ProtobufValidation.fieldValidation);
        com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
    }
}
