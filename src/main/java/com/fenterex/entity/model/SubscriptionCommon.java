package com.fenterex.entity.model;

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

public final class SubscriptionCommon {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor rosterSyncTokenDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable rosterSyncTokenAccessorTable;
   private static final Descriptors.Descriptor rosterEntryDescriptor;
   private static final GeneratedMessageV3.FieldAccessorTable rosterEntryAccessorTable;

   static {
      // Serialized file descriptor, built against its dependency descriptors
      String[] descriptorData = new String[]{"\n#entity/v1/subscription_common.proto\u0012\u0010common.entity.v1\u001a\u0019protobuf_validation.proto\u001a\u0012common_model.proto\u001a\u001dentity/v1/entity_common.proto\"/\n\u000fRosterSyncToken\u0012\u001c\n\u0007payload\u0018\u0001 \u0001(\fB\u000b\u00ca\u009d%\u0007\b\u0001(\u00010\u0080(\"\u00b4\u0001\n\u000bRosterEntry\u0012<\n\tuser_data\u0018\u0001 \u0001(\u000b2'.common.entity.v1.EntityUserRosterEntryH\0\u0012>\n\ngroup_data\u0018\u0002 \u0001(\u000b2(.common.entity.v1.EntityGroupRosterEntryH\0\u0012\u0012\n\nis_blocked\u0018\u0003 \u0001(\bB\u0013\n\u0011roster_entry_kindBn\n\u0014com.kik.entity.modelZLgithub.co",
            "m/kikinteractive/xiphias-model-common/generated/go/entity/v1;entity\u00a0\u0001\u0001\u00a2\u0002\u0004SUBSb\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
            SubscriptionCommon.descriptor = fileDescriptor;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
         descriptorData, new Descriptors.FileDescriptor[]{ProtobufValidation.getDescriptor(), CommonModelProto.getDescriptor(), EntityCommon.getDescriptor()}, assigner
      );
      rosterSyncTokenDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(0);
      rosterSyncTokenAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rosterSyncTokenDescriptor, new String[]{"Payload"});
      rosterEntryDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(1);
      rosterEntryAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rosterEntryDescriptor, new String[]{"UserData", "GroupData", "IsBlocked", "RosterEntryKind"});
      ExtensionRegistry registry = ExtensionRegistry.newInstance();
      registry.add(ProtobufValidation.fieldValidation);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
      ProtobufValidation.getDescriptor();
      CommonModelProto.getDescriptor();
      EntityCommon.getDescriptor();
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public interface RosterSyncTokenOrBuilder extends MessageOrBuilder {
   }

   public static final class RosterSyncToken extends GeneratedMessageV3 implements SubscriptionCommon.RosterSyncTokenOrBuilder {
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private ByteString payload_;
      private static final SubscriptionCommon.RosterSyncToken DEFAULT_INSTANCE;
      private static final Parser<SubscriptionCommon.RosterSyncToken> PARSER;

      private RosterSyncToken(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RosterSyncToken() {
         this.memoizedIsInitialized = -1;
         this.payload_ = ByteString.EMPTY;
      }

      public final SubscriptionCommon.RosterSyncToken getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      protected final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder(parent);
      }

      // Unknown fields are skipped while parsing and never kept
      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private RosterSyncToken(CodedInputStream input) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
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
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SubscriptionCommon.rosterSyncTokenAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.RosterSyncToken.class, SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder.class);
      }

      public final ByteString getPayload() {
         return this.payload_;
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public final void writeTo(CodedOutputStream output) throws IOException {
         if (!this.payload_.isEmpty()) {
            output.writeBytes(1, this.payload_);
         }

      }

      public final int getSerializedSize() {
         int size = this.memoizedSize;
         if (size == -1) {
            size = 0;
            if (!this.payload_.isEmpty()) {
               size = 0 + CodedOutputStream.computeBytesSize(1, this.payload_);
            }

            this.memoizedSize = size;
         }

         return size;
      }

      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SubscriptionCommon.RosterSyncToken)) {
            return super.equals(obj);
         } else {
            SubscriptionCommon.RosterSyncToken other = (SubscriptionCommon.RosterSyncToken)obj;
            return this.payload_.equals(other.payload_);
         }
      }

      public final int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int seed = 779;
            int hash = seed + getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.payload_.hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
         }
      }

      public static SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder newBuilder(SubscriptionCommon.RosterSyncToken prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeRosterSyncToken(prototype);
      }

      public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder() : (new SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder()).mergeRosterSyncToken(this);
      }

      public static SubscriptionCommon.RosterSyncToken getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SubscriptionCommon.RosterSyncToken> parser() {
         return PARSER;
      }

      public final Parser<SubscriptionCommon.RosterSyncToken> getParserForType() {
         return PARSER;
      }

      static {
         DEFAULT_INSTANCE = new SubscriptionCommon.RosterSyncToken();
         PARSER = new AbstractParser<SubscriptionCommon.RosterSyncToken>() {
            public final SubscriptionCommon.RosterSyncToken parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new SubscriptionCommon.RosterSyncToken(input);
            }
         };
      }

      public static final class RosterSyncTokenBuilder extends GeneratedMessageV3.Builder<SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder> implements SubscriptionCommon.RosterSyncTokenOrBuilder {
         private ByteString payload;

         protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubscriptionCommon.rosterSyncTokenAccessorTable.ensureFieldAccessorsInitialized(SubscriptionCommon.RosterSyncToken.class, SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder.class);
         }

         private RosterSyncTokenBuilder() {
            this.payload = ByteString.EMPTY;
            boolean useFieldBuilders = SubscriptionCommon.RosterSyncToken.alwaysUseFieldBuilders;
         }

         private RosterSyncTokenBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.payload = ByteString.EMPTY;
            boolean useFieldBuilders = SubscriptionCommon.RosterSyncToken.alwaysUseFieldBuilders;
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder clear() {
            super.clear();
            this.payload = ByteString.EMPTY;
            return this;
         }

         public final Descriptors.Descriptor getDescriptorForType() {
            return SubscriptionCommon.rosterSyncTokenDescriptor;
         }

         public final SubscriptionCommon.RosterSyncToken getDefaultInstanceForType() {
            return SubscriptionCommon.RosterSyncToken.getDefaultInstance();
         }

         public final SubscriptionCommon.RosterSyncToken build() {
            SubscriptionCommon.RosterSyncToken result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public final SubscriptionCommon.RosterSyncToken buildPartial() {
            SubscriptionCommon.RosterSyncToken result = new SubscriptionCommon.RosterSyncToken(this);
            result.payload_ = this.payload;
            this.onBuilt();
            return result;
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder clone() {
            return (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.clone();
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            return (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.setField(field, value);
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder clearField(Descriptors.FieldDescriptor field) {
            return (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.clearField(field);
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.clearOneof(oneof);
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.setRepeatedField(field, index, value);
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.addRepeatedField(field, value);
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder mergeFrom(Message other) {
            return other instanceof SubscriptionCommon.RosterSyncToken ? this.mergeRosterSyncToken((SubscriptionCommon.RosterSyncToken)other) : (SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder)super.mergeFrom(other);
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder mergeRosterSyncToken(SubscriptionCommon.RosterSyncToken other) {
            if (other == SubscriptionCommon.RosterSyncToken.getDefaultInstance()) {
               return this;
            } else {
               if (other.getPayload() != ByteString.EMPTY) {
                  ByteString otherPayload = other.getPayload();
                  if (otherPayload == null) {
                     throw new NullPointerException();
                  }

                  this.payload = otherPayload;
                  this.onChanged();
               }

               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SubscriptionCommon.RosterSyncToken parsed = null;

            try {
               parsed = (SubscriptionCommon.RosterSyncToken)SubscriptionCommon.RosterSyncToken.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsed = (SubscriptionCommon.RosterSyncToken)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsed != null) {
                  this.mergeRosterSyncToken(parsed);
               }

            }

            return this;
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final SubscriptionCommon.RosterSyncToken.RosterSyncTokenBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }
}
