package com.fenterex.entity.model;

import com.google.protobuf.AbstractParser;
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
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiGroupJidOrBuilder;

import java.io.IOException;

public final class EntityCommon {
  public interface EntityGroupOrBuilder extends MessageOrBuilder {
  }

  public static final class EntityGroup extends GeneratedMessageV3 implements EntityGroupOrBuilder {
    private static final long serialVersionUID = 0L;

    private EntityGroup(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();

      try {
        boolean done = false;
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
            case 802: {
              ElementCommon.BioElement.Builder subBuilder = null;
              if (bioElement_ != null) {
                subBuilder = bioElement_.toBuilder();
              }
              bioElement_ = input.readMessage(ElementCommon.BioElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bioElement_);
                bioElement_ = subBuilder.buildPartial();
              }

              break;
            }
            case 810: {
              ElementCommon.OriginalProfilePicExtensionElement.Builder subBuilder = null;
              if (originalProfilePicExtension_ != null) {
                subBuilder = originalProfilePicExtension_.toBuilder();
              }
              originalProfilePicExtension_ = input.readMessage(ElementCommon.OriginalProfilePicExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(originalProfilePicExtension_);
                originalProfilePicExtension_ = subBuilder.buildPartial();
              }

              break;
            }
            case 818: {
              ElementCommon.BackgroundProfilePicExtensionElement.Builder subBuilder = null;
              if (backgroundProfilePicExtension_ != null) {
                subBuilder = backgroundProfilePicExtension_.toBuilder();
              }
              backgroundProfilePicExtension_ = input.readMessage(ElementCommon.BackgroundProfilePicExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backgroundProfilePicExtension_);
                backgroundProfilePicExtension_ = subBuilder.buildPartial();
              }

              break;
            }
            case 826: {
              ElementCommon.MaxGroupSizeElement.Builder subBuilder = null;
              if (maxGroupSizeElement_ != null) {
                subBuilder = maxGroupSizeElement_.toBuilder();
              }
              maxGroupSizeElement_ = input.readMessage(ElementCommon.MaxGroupSizeElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(maxGroupSizeElement_);
                maxGroupSizeElement_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.makeExtensionsImmutable();
      }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return EntityCommon.entityGroupFieldAccessors
              .ensureFieldAccessorsInitialized(
                      EntityGroup.class, Builder.class);
    }

    private XiGroupJid id_;
    public boolean hasId() {
      return id_ != null;
    }
    public XiGroupJid getId() {
      return id_ == null ? XiGroupJid.getDefaultInstance() : id_;
    }

    private ElementCommon.BioElement bioElement_;
    public boolean hasBioElement() {
      return bioElement_ != null;
    }
    public ElementCommon.BioElement getBioElement() {
      return bioElement_ == null ? ElementCommon.BioElement.getDefaultInstance() : bioElement_;
    }

    private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_;
    public boolean hasOriginalProfilePicExtension() {
      return originalProfilePicExtension_ != null;
    }
    public ElementCommon.OriginalProfilePicExtensionElement getOriginalProfilePicExtension() {
      return originalProfilePicExtension_ == null ? ElementCommon.OriginalProfilePicExtensionElement.getDefaultInstance() : originalProfilePicExtension_;
    }

    private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_;
    public boolean hasBackgroundProfilePicExtension() {
      return backgroundProfilePicExtension_ != null;
    }
    public ElementCommon.BackgroundProfilePicExtensionElement getBackgroundProfilePicExtension() {
      return backgroundProfilePicExtension_ == null ? ElementCommon.BackgroundProfilePicExtensionElement.getDefaultInstance() : backgroundProfilePicExtension_;
    }

    private ElementCommon.MaxGroupSizeElement maxGroupSizeElement_;
    public boolean hasMaxGroupSizeElement() {
      return maxGroupSizeElement_ != null;
    }
    public ElementCommon.MaxGroupSizeElement getMaxGroupSizeElement() {
      return maxGroupSizeElement_ == null ? ElementCommon.MaxGroupSizeElement.getDefaultInstance() : maxGroupSizeElement_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (id_ != null) {
        output.writeMessage(1, getId());
      }
      if (bioElement_ != null) {
        output.writeMessage(100, getBioElement());
      }
      if (originalProfilePicExtension_ != null) {
        output.writeMessage(101, getOriginalProfilePicExtension());
      }
      if (backgroundProfilePicExtension_ != null) {
        output.writeMessage(102, getBackgroundProfilePicExtension());
      }
      if (maxGroupSizeElement_ != null) {
        output.writeMessage(103, getMaxGroupSizeElement());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != null) {
        size += CodedOutputStream
                .computeMessageSize(1, getId());
      }
      if (bioElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(100, getBioElement());
      }
      if (originalProfilePicExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(101, getOriginalProfilePicExtension());
      }
      if (backgroundProfilePicExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(102, getBackgroundProfilePicExtension());
      }
      if (maxGroupSizeElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(103, getMaxGroupSizeElement());
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof EntityGroup)) {
        return super.equals(obj);
      }
      EntityGroup other = (EntityGroup) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && getId()
                .equals(other.getId());
      }
      result = result && (hasBioElement() == other.hasBioElement());
      if (hasBioElement()) {
        result = result && getBioElement()
                .equals(other.getBioElement());
      }
      result = result && (hasOriginalProfilePicExtension() == other.hasOriginalProfilePicExtension());
      if (hasOriginalProfilePicExtension()) {
        result = result && getOriginalProfilePicExtension()
                .equals(other.getOriginalProfilePicExtension());
      }
      result = result && (hasBackgroundProfilePicExtension() == other.hasBackgroundProfilePicExtension());
      if (hasBackgroundProfilePicExtension()) {
        result = result && getBackgroundProfilePicExtension()
                .equals(other.getBackgroundProfilePicExtension());
      }
      result = result && (hasMaxGroupSizeElement() == other.hasMaxGroupSizeElement());
      if (hasMaxGroupSizeElement()) {
        result = result && getMaxGroupSizeElement()
                .equals(other.getMaxGroupSizeElement());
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
      if (hasBioElement()) {
        hash = (37 * hash) + 100;
        hash = (53 * hash) + getBioElement().hashCode();
      }
      if (hasOriginalProfilePicExtension()) {
        hash = (37 * hash) + 101;
        hash = (53 * hash) + getOriginalProfilePicExtension().hashCode();
      }
      if (hasBackgroundProfilePicExtension()) {
        hash = (37 * hash) + 102;
        hash = (53 * hash) + getBackgroundProfilePicExtension().hashCode();
      }
      if (hasMaxGroupSizeElement()) {
        hash = (37 * hash) + 103;
        hash = (53 * hash) + getMaxGroupSizeElement().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Builder newBuilderForType() {
      return defaultInstance.createBuilder();
    }
    @Override
    public Builder toBuilder() {
      return createBuilder();
    }
    private Builder createBuilder() {
      return this == defaultInstance
              ? new Builder() : new Builder().mergeFromGroup(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            EntityGroupOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return EntityCommon.entityGroupFieldAccessors
                .ensureFieldAccessorsInitialized(
                        EntityGroup.class, Builder.class);
      }
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (EntityGroup.alwaysUseFieldBuilders) {
          // no field builders are created eagerly
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        if (idBuilder_ == null) {
          id_ = null;
        } else {
          id_ = null;
          idBuilder_ = null;
        }
        if (bioElementBuilder_ == null) {
          bioElement_ = null;
        } else {
          bioElement_ = null;
          bioElementBuilder_ = null;
        }
        if (originalProfilePicExtensionBuilder_ == null) {
          originalProfilePicExtension_ = null;
        } else {
          originalProfilePicExtension_ = null;
          originalProfilePicExtensionBuilder_ = null;
        }
        if (backgroundProfilePicExtensionBuilder_ == null) {
          backgroundProfilePicExtension_ = null;
        } else {
          backgroundProfilePicExtension_ = null;
          backgroundProfilePicExtensionBuilder_ = null;
        }
        if (maxGroupSizeElementBuilder_ == null) {
          maxGroupSizeElement_ = null;
        } else {
          maxGroupSizeElement_ = null;
          maxGroupSizeElementBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return EntityCommon.entityGroupDescriptor;
      }

      @Override
      public EntityGroup getDefaultInstanceForType() {
        return EntityGroup.getDefaultInstance();
      }

      @Override
      public EntityGroup build() {
        EntityGroup result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EntityGroup buildPartial() {
        EntityGroup result = new EntityGroup(this);
        if (idBuilder_ == null) {
          result.id_ = id_;
        } else {
          result.id_ = idBuilder_.build();
        }
        if (bioElementBuilder_ == null) {
          result.bioElement_ = bioElement_;
        } else {
          result.bioElement_ = bioElementBuilder_.build();
        }
        if (originalProfilePicExtensionBuilder_ == null) {
          result.originalProfilePicExtension_ = originalProfilePicExtension_;
        } else {
          result.originalProfilePicExtension_ = originalProfilePicExtensionBuilder_.build();
        }
        if (backgroundProfilePicExtensionBuilder_ == null) {
          result.backgroundProfilePicExtension_ = backgroundProfilePicExtension_;
        } else {
          result.backgroundProfilePicExtension_ = backgroundProfilePicExtensionBuilder_.build();
        }
        if (maxGroupSizeElementBuilder_ == null) {
          result.maxGroupSizeElement_ = maxGroupSizeElement_;
        } else {
          result.maxGroupSizeElement_ = maxGroupSizeElementBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EntityGroup) {
          return mergeFromGroup((EntityGroup)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFromGroup(EntityGroup other) {
        if (other == EntityGroup.getDefaultInstance()) return this;
        if (other.hasId()) {
          XiGroupJid value = other.getId();
          if (idBuilder_ == null) {
            if (id_ != null) {
              id_ =
                  XiGroupJid.newBuilder(id_).mergeFrom(value).buildPartial();
            } else {
              id_ = value;
            }
            onChanged();
          } else {
            idBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBioElement()) {
          ElementCommon.BioElement value = other.getBioElement();
          if (bioElementBuilder_ == null) {
            if (bioElement_ != null) {
              bioElement_ =
                      ElementCommon.BioElement.newBuilder(bioElement_).mergeFrom(value).buildPartial();
            } else {
              bioElement_ = value;
            }
            onChanged();
          } else {
            bioElementBuilder_.mergeFrom(value);
          }
        }
        if (other.hasOriginalProfilePicExtension()) {
          ElementCommon.OriginalProfilePicExtensionElement value = other.getOriginalProfilePicExtension();
          if (originalProfilePicExtensionBuilder_ == null) {
            if (originalProfilePicExtension_ != null) {
              originalProfilePicExtension_ =
                      ElementCommon.OriginalProfilePicExtensionElement.newBuilder(originalProfilePicExtension_).mergeFrom(value).buildPartial();
            } else {
              originalProfilePicExtension_ = value;
            }
            onChanged();
          } else {
            originalProfilePicExtensionBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBackgroundProfilePicExtension()) {
          ElementCommon.BackgroundProfilePicExtensionElement value = other.getBackgroundProfilePicExtension();
          if (backgroundProfilePicExtensionBuilder_ == null) {
            if (backgroundProfilePicExtension_ != null) {
              backgroundProfilePicExtension_ =
                      ElementCommon.BackgroundProfilePicExtensionElement.newBuilder(backgroundProfilePicExtension_).mergeFrom(value).buildPartial();
            } else {
              backgroundProfilePicExtension_ = value;
            }
            onChanged();
          } else {
            backgroundProfilePicExtensionBuilder_.mergeFrom(value);
          }
        }
        if (other.hasMaxGroupSizeElement()) {
          ElementCommon.MaxGroupSizeElement value = other.getMaxGroupSizeElement();
          if (maxGroupSizeElementBuilder_ == null) {
            if (maxGroupSizeElement_ != null) {
              maxGroupSizeElement_ =
                      ElementCommon.MaxGroupSizeElement.newBuilder(maxGroupSizeElement_).mergeFrom(value).buildPartial();
            } else {
              maxGroupSizeElement_ = value;
            }
            onChanged();
          } else {
            maxGroupSizeElementBuilder_.mergeFrom(value);
          }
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
              throws IOException {
        EntityGroup parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EntityGroup) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromGroup(parsedMessage);
          }
        }
        return this;
      }

      private XiGroupJid id_ = null;
      private SingleFieldBuilderV3<
              XiGroupJid, XiGroupJid.Builder, XiGroupJidOrBuilder> idBuilder_;

      private ElementCommon.BioElement bioElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BioElement, ElementCommon.BioElement.Builder, ElementCommon.BioElementOrBuilder> bioElementBuilder_;

      private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.OriginalProfilePicExtensionElement, ElementCommon.OriginalProfilePicExtensionElement.Builder, ElementCommon.OriginalProfilePicExtensionElementOrBuilder> originalProfilePicExtensionBuilder_;

      private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BackgroundProfilePicExtensionElement, ElementCommon.BackgroundProfilePicExtensionElement.Builder, ElementCommon.BackgroundProfilePicExtensionElementOrBuilder> backgroundProfilePicExtensionBuilder_;

      private ElementCommon.MaxGroupSizeElement maxGroupSizeElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.MaxGroupSizeElement, ElementCommon.MaxGroupSizeElement.Builder, ElementCommon.MaxGroupSizeElementOrBuilder> maxGroupSizeElementBuilder_;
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

    private EntityGroup(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private EntityGroup() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    public static EntityGroup getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public EntityGroup getDefaultInstanceForType() {
      return defaultInstance;
    }

    private static final EntityGroup defaultInstance;
    static {
      defaultInstance = new EntityGroup();
    }

    private static final Parser<EntityGroup>
            PARSER = new AbstractParser<EntityGroup>() {
      @Override
      public EntityGroup parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new EntityGroup(input, extensionRegistry);
      }
    };

    public static Parser<EntityGroup> parser() {
      return PARSER;
    }

    @Override
    public Parser<EntityGroup> getParserForType() {
      return PARSER;
    }
  }

  private static final Descriptors.Descriptor
          entityGroupDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
          entityGroupFieldAccessors;
  public interface EntityUserOrBuilder extends MessageOrBuilder {
  }

  public static final class EntityUser extends GeneratedMessageV3 implements EntityUserOrBuilder {
    private static final long serialVersionUID = 0L;

    private EntityUser(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();

      try {
        boolean done = false;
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
            case 802: {
              ElementCommon.BioElement.Builder subBuilder = null;
              if (bioElement_ != null) {
                subBuilder = bioElement_.toBuilder();
              }
              bioElement_ = input.readMessage(ElementCommon.BioElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bioElement_);
                bioElement_ = subBuilder.buildPartial();
              }

              break;
            }
            case 810: {
              ElementCommon.OriginalProfilePicExtensionElement.Builder subBuilder = null;
              if (originalProfilePicExtension_ != null) {
                subBuilder = originalProfilePicExtension_.toBuilder();
              }
              originalProfilePicExtension_ = input.readMessage(ElementCommon.OriginalProfilePicExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(originalProfilePicExtension_);
                originalProfilePicExtension_ = subBuilder.buildPartial();
              }

              break;
            }
            case 818: {
              ElementCommon.BackgroundProfilePicExtensionElement.Builder subBuilder = null;
              if (backgroundProfilePicExtension_ != null) {
                subBuilder = backgroundProfilePicExtension_.toBuilder();
              }
              backgroundProfilePicExtension_ = input.readMessage(ElementCommon.BackgroundProfilePicExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backgroundProfilePicExtension_);
                backgroundProfilePicExtension_ = subBuilder.buildPartial();
              }

              break;
            }
            case 826: {
              ElementCommon.RegistrationElement.Builder subBuilder = null;
              if (registrationElement_ != null) {
                subBuilder = registrationElement_.toBuilder();
              }
              registrationElement_ = input.readMessage(ElementCommon.RegistrationElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(registrationElement_);
                registrationElement_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.makeExtensionsImmutable();
      }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return EntityCommon.entityUserFieldAccessors
              .ensureFieldAccessorsInitialized(
                      EntityUser.class, Builder.class);
    }

    private XiBareUserJid id_;
    public boolean hasId() {
      return id_ != null;
    }
    public XiBareUserJid getId() {
      return id_ == null ? XiBareUserJid.getDefaultInstance() : id_;
    }

    private ElementCommon.BioElement bioElement_;
    public boolean hasBioElement() {
      return bioElement_ != null;
    }
    public ElementCommon.BioElement getBioElement() {
      return bioElement_ == null ? ElementCommon.BioElement.getDefaultInstance() : bioElement_;
    }

    private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_;
    public boolean hasOriginalProfilePicExtension() {
      return originalProfilePicExtension_ != null;
    }
    public ElementCommon.OriginalProfilePicExtensionElement getOriginalProfilePicExtension() {
      return originalProfilePicExtension_ == null ? ElementCommon.OriginalProfilePicExtensionElement.getDefaultInstance() : originalProfilePicExtension_;
    }

    private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_;
    public boolean hasBackgroundProfilePicExtension() {
      return backgroundProfilePicExtension_ != null;
    }
    public ElementCommon.BackgroundProfilePicExtensionElement getBackgroundProfilePicExtension() {
      return backgroundProfilePicExtension_ == null ? ElementCommon.BackgroundProfilePicExtensionElement.getDefaultInstance() : backgroundProfilePicExtension_;
    }

    private ElementCommon.RegistrationElement registrationElement_;
    public boolean hasRegistrationElement() {
      return registrationElement_ != null;
    }
    public ElementCommon.RegistrationElement getRegistrationElement() {
      return registrationElement_ == null ? ElementCommon.RegistrationElement.getDefaultInstance() : registrationElement_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (id_ != null) {
        output.writeMessage(1, getId());
      }
      if (bioElement_ != null) {
        output.writeMessage(100, getBioElement());
      }
      if (originalProfilePicExtension_ != null) {
        output.writeMessage(101, getOriginalProfilePicExtension());
      }
      if (backgroundProfilePicExtension_ != null) {
        output.writeMessage(102, getBackgroundProfilePicExtension());
      }
      if (registrationElement_ != null) {
        output.writeMessage(103, getRegistrationElement());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != null) {
        size += CodedOutputStream
                .computeMessageSize(1, getId());
      }
      if (bioElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(100, getBioElement());
      }
      if (originalProfilePicExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(101, getOriginalProfilePicExtension());
      }
      if (backgroundProfilePicExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(102, getBackgroundProfilePicExtension());
      }
      if (registrationElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(103, getRegistrationElement());
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof EntityUser)) {
        return super.equals(obj);
      }
      EntityUser other = (EntityUser) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && getId()
                .equals(other.getId());
      }
      result = result && (hasBioElement() == other.hasBioElement());
      if (hasBioElement()) {
        result = result && getBioElement()
                .equals(other.getBioElement());
      }
      result = result && (hasOriginalProfilePicExtension() == other.hasOriginalProfilePicExtension());
      if (hasOriginalProfilePicExtension()) {
        result = result && getOriginalProfilePicExtension()
                .equals(other.getOriginalProfilePicExtension());
      }
      result = result && (hasBackgroundProfilePicExtension() == other.hasBackgroundProfilePicExtension());
      if (hasBackgroundProfilePicExtension()) {
        result = result && getBackgroundProfilePicExtension()
                .equals(other.getBackgroundProfilePicExtension());
      }
      result = result && (hasRegistrationElement() == other.hasRegistrationElement());
      if (hasRegistrationElement()) {
        result = result && getRegistrationElement()
                .equals(other.getRegistrationElement());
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
      if (hasBioElement()) {
        hash = (37 * hash) + 100;
        hash = (53 * hash) + getBioElement().hashCode();
      }
      if (hasOriginalProfilePicExtension()) {
        hash = (37 * hash) + 101;
        hash = (53 * hash) + getOriginalProfilePicExtension().hashCode();
      }
      if (hasBackgroundProfilePicExtension()) {
        hash = (37 * hash) + 102;
        hash = (53 * hash) + getBackgroundProfilePicExtension().hashCode();
      }
      if (hasRegistrationElement()) {
        hash = (37 * hash) + 103;
        hash = (53 * hash) + getRegistrationElement().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Builder newBuilderForType() {
      return defaultInstance.createBuilder();
    }
    @Override
    public Builder toBuilder() {
      return createBuilder();
    }
    private Builder createBuilder() {
      return this == defaultInstance
              ? new Builder() : new Builder().mergeFromUser(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            EntityUserOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return EntityCommon.entityUserFieldAccessors
                .ensureFieldAccessorsInitialized(
                        EntityUser.class, Builder.class);
      }
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (EntityUser.alwaysUseFieldBuilders) {
          // no field builders are created eagerly
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        if (idBuilder_ == null) {
          id_ = null;
        } else {
          id_ = null;
          idBuilder_ = null;
        }
        if (bioElementBuilder_ == null) {
          bioElement_ = null;
        } else {
          bioElement_ = null;
          bioElementBuilder_ = null;
        }
        if (originalProfilePicExtensionBuilder_ == null) {
          originalProfilePicExtension_ = null;
        } else {
          originalProfilePicExtension_ = null;
          originalProfilePicExtensionBuilder_ = null;
        }
        if (backgroundProfilePicExtensionBuilder_ == null) {
          backgroundProfilePicExtension_ = null;
        } else {
          backgroundProfilePicExtension_ = null;
          backgroundProfilePicExtensionBuilder_ = null;
        }
        if (registrationElementBuilder_ == null) {
          registrationElement_ = null;
        } else {
          registrationElement_ = null;
          registrationElementBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return EntityCommon.entityUserDescriptor;
      }

      @Override
      public EntityUser getDefaultInstanceForType() {
        return EntityUser.getDefaultInstance();
      }

      @Override
      public EntityUser build() {
        EntityUser result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EntityUser buildPartial() {
        EntityUser result = new EntityUser(this);
        if (idBuilder_ == null) {
          result.id_ = id_;
        } else {
          result.id_ = idBuilder_.build();
        }
        if (bioElementBuilder_ == null) {
          result.bioElement_ = bioElement_;
        } else {
          result.bioElement_ = bioElementBuilder_.build();
        }
        if (originalProfilePicExtensionBuilder_ == null) {
          result.originalProfilePicExtension_ = originalProfilePicExtension_;
        } else {
          result.originalProfilePicExtension_ = originalProfilePicExtensionBuilder_.build();
        }
        if (backgroundProfilePicExtensionBuilder_ == null) {
          result.backgroundProfilePicExtension_ = backgroundProfilePicExtension_;
        } else {
          result.backgroundProfilePicExtension_ = backgroundProfilePicExtensionBuilder_.build();
        }
        if (registrationElementBuilder_ == null) {
          result.registrationElement_ = registrationElement_;
        } else {
          result.registrationElement_ = registrationElementBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EntityUser) {
          return mergeFromUser((EntityUser)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFromUser(EntityUser other) {
        if (other == EntityUser.getDefaultInstance()) return this;
        if (other.hasId()) {
          XiBareUserJid value = other.getId();
          if (idBuilder_ == null) {
            if (id_ != null) {
              id_ =
                  XiBareUserJid.newBuilder(id_).mergeFrom(value).buildPartial();
            } else {
              id_ = value;
            }
            onChanged();
          } else {
            idBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBioElement()) {
          ElementCommon.BioElement value = other.getBioElement();
          if (bioElementBuilder_ == null) {
            if (bioElement_ != null) {
              bioElement_ =
                      ElementCommon.BioElement.newBuilder(bioElement_).mergeFrom(value).buildPartial();
            } else {
              bioElement_ = value;
            }
            onChanged();
          } else {
            bioElementBuilder_.mergeFrom(value);
          }
        }
        if (other.hasOriginalProfilePicExtension()) {
          ElementCommon.OriginalProfilePicExtensionElement value = other.getOriginalProfilePicExtension();
          if (originalProfilePicExtensionBuilder_ == null) {
            if (originalProfilePicExtension_ != null) {
              originalProfilePicExtension_ =
                      ElementCommon.OriginalProfilePicExtensionElement.newBuilder(originalProfilePicExtension_).mergeFrom(value).buildPartial();
            } else {
              originalProfilePicExtension_ = value;
            }
            onChanged();
          } else {
            originalProfilePicExtensionBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBackgroundProfilePicExtension()) {
          ElementCommon.BackgroundProfilePicExtensionElement value = other.getBackgroundProfilePicExtension();
          if (backgroundProfilePicExtensionBuilder_ == null) {
            if (backgroundProfilePicExtension_ != null) {
              backgroundProfilePicExtension_ =
                      ElementCommon.BackgroundProfilePicExtensionElement.newBuilder(backgroundProfilePicExtension_).mergeFrom(value).buildPartial();
            } else {
              backgroundProfilePicExtension_ = value;
            }
            onChanged();
          } else {
            backgroundProfilePicExtensionBuilder_.mergeFrom(value);
          }
        }
        if (other.hasRegistrationElement()) {
          ElementCommon.RegistrationElement value = other.getRegistrationElement();
          if (registrationElementBuilder_ == null) {
            if (registrationElement_ != null) {
              registrationElement_ =
                      ElementCommon.RegistrationElement.newBuilder(registrationElement_).mergeFrom(value).buildPartial();
            } else {
              registrationElement_ = value;
            }
            onChanged();
          } else {
            registrationElementBuilder_.mergeFrom(value);
          }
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
              throws IOException {
        EntityUser parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EntityUser) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromUser(parsedMessage);
          }
        }
        return this;
      }

      private XiBareUserJid id_ = null;
      private SingleFieldBuilderV3<
              XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> idBuilder_;

      private ElementCommon.BioElement bioElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BioElement, ElementCommon.BioElement.Builder, ElementCommon.BioElementOrBuilder> bioElementBuilder_;

      private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.OriginalProfilePicExtensionElement, ElementCommon.OriginalProfilePicExtensionElement.Builder, ElementCommon.OriginalProfilePicExtensionElementOrBuilder> originalProfilePicExtensionBuilder_;

      private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BackgroundProfilePicExtensionElement, ElementCommon.BackgroundProfilePicExtensionElement.Builder, ElementCommon.BackgroundProfilePicExtensionElementOrBuilder> backgroundProfilePicExtensionBuilder_;

      private ElementCommon.RegistrationElement registrationElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.RegistrationElement, ElementCommon.RegistrationElement.Builder, ElementCommon.RegistrationElementOrBuilder> registrationElementBuilder_;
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

    private EntityUser(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private EntityUser() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    public static EntityUser getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public EntityUser getDefaultInstanceForType() {
      return defaultInstance;
    }

    private static final EntityUser defaultInstance;
    static {
      defaultInstance = new EntityUser();
    }

    private static final Parser<EntityUser>
            PARSER = new AbstractParser<EntityUser>() {
      @Override
      public EntityUser parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new EntityUser(input, extensionRegistry);
      }
    };

    public static Parser<EntityUser> parser() {
      return PARSER;
    }

    @Override
    public Parser<EntityUser> getParserForType() {
      return PARSER;
    }
  }

  private static final Descriptors.Descriptor
          entityUserDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
          entityUserFieldAccessors;
  public interface EntityUserRosterEntryOrBuilder extends MessageOrBuilder {
  }

  public static final class EntityUserRosterEntry extends GeneratedMessageV3 implements EntityUserRosterEntryOrBuilder {
    private static final long serialVersionUID = 0L;

    private EntityUserRosterEntry(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();

      try {
        boolean done = false;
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
              ElementCommon.EmojiStatusElement.Builder subBuilder = null;
              if (emojiStatusElement_ != null) {
                subBuilder = emojiStatusElement_.toBuilder();
              }
              emojiStatusElement_ = input.readMessage(ElementCommon.EmojiStatusElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(emojiStatusElement_);
                emojiStatusElement_ = subBuilder.buildPartial();
              }

              break;
            }
            case 26: {
              ElementCommon.UsernameElement.Builder subBuilder = null;
              if (username_ != null) {
                subBuilder = username_.toBuilder();
              }
              username_ = input.readMessage(ElementCommon.UsernameElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(username_);
                username_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              ElementCommon.DisplayNameElement.Builder subBuilder = null;
              if (displayName_ != null) {
                subBuilder = displayName_.toBuilder();
              }
              displayName_ = input.readMessage(ElementCommon.DisplayNameElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(displayName_);
                displayName_ = subBuilder.buildPartial();
              }

              break;
            }
            case 42: {
              ElementCommon.ProfilePicElement.Builder subBuilder = null;
              if (profilePic_ != null) {
                subBuilder = profilePic_.toBuilder();
              }
              profilePic_ = input.readMessage(ElementCommon.ProfilePicElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(profilePic_);
                profilePic_ = subBuilder.buildPartial();
              }

              break;
            }
            case 50: {
              ElementCommon.BotExtensionElement.Builder subBuilder = null;
              if (botExtension_ != null) {
                subBuilder = botExtension_.toBuilder();
              }
              botExtension_ = input.readMessage(ElementCommon.BotExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(botExtension_);
                botExtension_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.makeExtensionsImmutable();
      }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return EntityCommon.entityUserRosterEntryFieldAccessors
              .ensureFieldAccessorsInitialized(
                      EntityUserRosterEntry.class, Builder.class);
    }

    private XiBareUserJid id_;
    public boolean hasId() {
      return id_ != null;
    }
    public XiBareUserJid getId() {
      return id_ == null ? XiBareUserJid.getDefaultInstance() : id_;
    }

    private ElementCommon.EmojiStatusElement emojiStatusElement_;
    public boolean hasEmojiStatusElement() {
      return emojiStatusElement_ != null;
    }
    public ElementCommon.EmojiStatusElement getEmojiStatusElement() {
      return emojiStatusElement_ == null ? ElementCommon.EmojiStatusElement.getDefaultInstance() : emojiStatusElement_;
    }

    private ElementCommon.UsernameElement username_;
    public boolean hasUsername() {
      return username_ != null;
    }
    public ElementCommon.UsernameElement getUsername() {
      return username_ == null ? ElementCommon.UsernameElement.getDefaultInstance() : username_;
    }

    private ElementCommon.DisplayNameElement displayName_;
    public boolean hasDisplayName() {
      return displayName_ != null;
    }
    public ElementCommon.DisplayNameElement getDisplayName() {
      return displayName_ == null ? ElementCommon.DisplayNameElement.getDefaultInstance() : displayName_;
    }

    private ElementCommon.ProfilePicElement profilePic_;
    public boolean hasProfilePic() {
      return profilePic_ != null;
    }
    public ElementCommon.ProfilePicElement getProfilePic() {
      return profilePic_ == null ? ElementCommon.ProfilePicElement.getDefaultInstance() : profilePic_;
    }

    private ElementCommon.BotExtensionElement botExtension_;
    public boolean hasBotExtension() {
      return botExtension_ != null;
    }
    public ElementCommon.BotExtensionElement getBotExtension() {
      return botExtension_ == null ? ElementCommon.BotExtensionElement.getDefaultInstance() : botExtension_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (id_ != null) {
        output.writeMessage(1, getId());
      }
      if (emojiStatusElement_ != null) {
        output.writeMessage(2, getEmojiStatusElement());
      }
      if (username_ != null) {
        output.writeMessage(3, getUsername());
      }
      if (displayName_ != null) {
        output.writeMessage(4, getDisplayName());
      }
      if (profilePic_ != null) {
        output.writeMessage(5, getProfilePic());
      }
      if (botExtension_ != null) {
        output.writeMessage(6, getBotExtension());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != null) {
        size += CodedOutputStream
                .computeMessageSize(1, getId());
      }
      if (emojiStatusElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(2, getEmojiStatusElement());
      }
      if (username_ != null) {
        size += CodedOutputStream
                .computeMessageSize(3, getUsername());
      }
      if (displayName_ != null) {
        size += CodedOutputStream
                .computeMessageSize(4, getDisplayName());
      }
      if (profilePic_ != null) {
        size += CodedOutputStream
                .computeMessageSize(5, getProfilePic());
      }
      if (botExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(6, getBotExtension());
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof EntityUserRosterEntry)) {
        return super.equals(obj);
      }
      EntityUserRosterEntry other = (EntityUserRosterEntry) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && getId()
                .equals(other.getId());
      }
      result = result && (hasEmojiStatusElement() == other.hasEmojiStatusElement());
      if (hasEmojiStatusElement()) {
        result = result && getEmojiStatusElement()
                .equals(other.getEmojiStatusElement());
      }
      result = result && (hasUsername() == other.hasUsername());
      if (hasUsername()) {
        result = result && getUsername()
                .equals(other.getUsername());
      }
      result = result && (hasDisplayName() == other.hasDisplayName());
      if (hasDisplayName()) {
        result = result && getDisplayName()
                .equals(other.getDisplayName());
      }
      result = result && (hasProfilePic() == other.hasProfilePic());
      if (hasProfilePic()) {
        result = result && getProfilePic()
                .equals(other.getProfilePic());
      }
      result = result && (hasBotExtension() == other.hasBotExtension());
      if (hasBotExtension()) {
        result = result && getBotExtension()
                .equals(other.getBotExtension());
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
      if (hasEmojiStatusElement()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getEmojiStatusElement().hashCode();
      }
      if (hasUsername()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getUsername().hashCode();
      }
      if (hasDisplayName()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getDisplayName().hashCode();
      }
      if (hasProfilePic()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getProfilePic().hashCode();
      }
      if (hasBotExtension()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getBotExtension().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EntityUserRosterEntry parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType() {
      return defaultInstance.createBuilder();
    }
    @Override
    public Builder toBuilder() {
      return createBuilder();
    }
    private Builder createBuilder() {
      return this == defaultInstance
              ? new Builder() : new Builder().mergeFromRosterEntry(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            EntityUserRosterEntryOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return EntityCommon.entityUserRosterEntryFieldAccessors
                .ensureFieldAccessorsInitialized(
                        EntityUserRosterEntry.class, Builder.class);
      }
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (EntityUserRosterEntry.alwaysUseFieldBuilders) {
          // no field builders are created eagerly
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        if (idBuilder_ == null) {
          id_ = null;
        } else {
          id_ = null;
          idBuilder_ = null;
        }
        if (emojiStatusElementBuilder_ == null) {
          emojiStatusElement_ = null;
        } else {
          emojiStatusElement_ = null;
          emojiStatusElementBuilder_ = null;
        }
        if (usernameBuilder_ == null) {
          username_ = null;
        } else {
          username_ = null;
          usernameBuilder_ = null;
        }
        if (displayNameBuilder_ == null) {
          displayName_ = null;
        } else {
          displayName_ = null;
          displayNameBuilder_ = null;
        }
        if (profilePicBuilder_ == null) {
          profilePic_ = null;
        } else {
          profilePic_ = null;
          profilePicBuilder_ = null;
        }
        if (botExtensionBuilder_ == null) {
          botExtension_ = null;
        } else {
          botExtension_ = null;
          botExtensionBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return EntityCommon.entityUserRosterEntryDescriptor;
      }

      @Override
      public EntityUserRosterEntry getDefaultInstanceForType() {
        return EntityUserRosterEntry.getDefaultInstance();
      }

      @Override
      public EntityUserRosterEntry build() {
        EntityUserRosterEntry result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EntityUserRosterEntry buildPartial() {
        EntityUserRosterEntry result = new EntityUserRosterEntry(this);
        if (idBuilder_ == null) {
          result.id_ = id_;
        } else {
          result.id_ = idBuilder_.build();
        }
        if (emojiStatusElementBuilder_ == null) {
          result.emojiStatusElement_ = emojiStatusElement_;
        } else {
          result.emojiStatusElement_ = emojiStatusElementBuilder_.build();
        }
        if (usernameBuilder_ == null) {
          result.username_ = username_;
        } else {
          result.username_ = usernameBuilder_.build();
        }
        if (displayNameBuilder_ == null) {
          result.displayName_ = displayName_;
        } else {
          result.displayName_ = displayNameBuilder_.build();
        }
        if (profilePicBuilder_ == null) {
          result.profilePic_ = profilePic_;
        } else {
          result.profilePic_ = profilePicBuilder_.build();
        }
        if (botExtensionBuilder_ == null) {
          result.botExtension_ = botExtension_;
        } else {
          result.botExtension_ = botExtensionBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EntityUserRosterEntry) {
          return mergeFromRosterEntry((EntityUserRosterEntry)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFromRosterEntry(EntityUserRosterEntry other) {
        if (other == EntityUserRosterEntry.getDefaultInstance()) return this;
        if (other.hasId()) {
          XiBareUserJid value = other.getId();
          if (idBuilder_ == null) {
            if (id_ != null) {
              id_ =
                  XiBareUserJid.newBuilder(id_).mergeFrom(value).buildPartial();
            } else {
              id_ = value;
            }
            onChanged();
          } else {
            idBuilder_.mergeFrom(value);
          }
        }
        if (other.hasEmojiStatusElement()) {
          ElementCommon.EmojiStatusElement value = other.getEmojiStatusElement();
          if (emojiStatusElementBuilder_ == null) {
            if (emojiStatusElement_ != null) {
              emojiStatusElement_ =
                      ElementCommon.EmojiStatusElement.newBuilder(emojiStatusElement_).mergeFrom(value).buildPartial();
            } else {
              emojiStatusElement_ = value;
            }
            onChanged();
          } else {
            emojiStatusElementBuilder_.mergeFrom(value);
          }
        }
        if (other.hasUsername()) {
          ElementCommon.UsernameElement value = other.getUsername();
          if (usernameBuilder_ == null) {
            if (username_ != null) {
              username_ =
                      ElementCommon.UsernameElement.newBuilder(username_).mergeFrom(value).buildPartial();
            } else {
              username_ = value;
            }
            onChanged();
          } else {
            usernameBuilder_.mergeFrom(value);
          }
        }
        if (other.hasDisplayName()) {
          ElementCommon.DisplayNameElement value = other.getDisplayName();
          if (displayNameBuilder_ == null) {
            if (displayName_ != null) {
              displayName_ =
                      ElementCommon.DisplayNameElement.newBuilder(displayName_).mergeFrom(value).buildPartial();
            } else {
              displayName_ = value;
            }
            onChanged();
          } else {
            displayNameBuilder_.mergeFrom(value);
          }
        }
        if (other.hasProfilePic()) {
          ElementCommon.ProfilePicElement value = other.getProfilePic();
          if (profilePicBuilder_ == null) {
            if (profilePic_ != null) {
              profilePic_ =
                      ElementCommon.ProfilePicElement.newBuilder(profilePic_).mergeFrom(value).buildPartial();
            } else {
              profilePic_ = value;
            }
            onChanged();
          } else {
            profilePicBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBotExtension()) {
          ElementCommon.BotExtensionElement value = other.getBotExtension();
          if (botExtensionBuilder_ == null) {
            if (botExtension_ != null) {
              botExtension_ =
                      ElementCommon.BotExtensionElement.newBuilder(botExtension_).mergeFrom(value).buildPartial();
            } else {
              botExtension_ = value;
            }
            onChanged();
          } else {
            botExtensionBuilder_.mergeFrom(value);
          }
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
              throws IOException {
        EntityUserRosterEntry parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EntityUserRosterEntry) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromRosterEntry(parsedMessage);
          }
        }
        return this;
      }

      private XiBareUserJid id_ = null;
      private SingleFieldBuilderV3<
              XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> idBuilder_;

      private ElementCommon.EmojiStatusElement emojiStatusElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.EmojiStatusElement, ElementCommon.EmojiStatusElement.Builder, ElementCommon.EmojiStatusElementOrBuilder> emojiStatusElementBuilder_;

      private ElementCommon.UsernameElement username_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.UsernameElement, ElementCommon.UsernameElement.Builder, ElementCommon.UsernameElementOrBuilder> usernameBuilder_;

      private ElementCommon.DisplayNameElement displayName_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.DisplayNameElement, ElementCommon.DisplayNameElement.Builder, ElementCommon.DisplayNameElementOrBuilder> displayNameBuilder_;

      private ElementCommon.ProfilePicElement profilePic_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.ProfilePicElement, ElementCommon.ProfilePicElement.Builder, ElementCommon.ProfilePicElementOrBuilder> profilePicBuilder_;

      private ElementCommon.BotExtensionElement botExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BotExtensionElement, ElementCommon.BotExtensionElement.Builder, ElementCommon.BotExtensionElementOrBuilder> botExtensionBuilder_;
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

    private EntityUserRosterEntry(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private EntityUserRosterEntry() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    public static EntityUserRosterEntry getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public EntityUserRosterEntry getDefaultInstanceForType() {
      return defaultInstance;
    }

    private static final EntityUserRosterEntry defaultInstance;
    static {
      defaultInstance = new EntityUserRosterEntry();
    }

    private static final Parser<EntityUserRosterEntry>
            PARSER = new AbstractParser<EntityUserRosterEntry>() {
      @Override
      public EntityUserRosterEntry parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new EntityUserRosterEntry(input, extensionRegistry);
      }
    };

    public static Parser<EntityUserRosterEntry> parser() {
      return PARSER;
    }

    @Override
    public Parser<EntityUserRosterEntry> getParserForType() {
      return PARSER;
    }
  }

  private static final Descriptors.Descriptor
          entityUserRosterEntryDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
          entityUserRosterEntryFieldAccessors;

  private static final Descriptors.Descriptor
          entityGroupRosterEntryDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
          entityGroupRosterEntryFieldAccessors;
  public interface EntityBotOrBuilder extends MessageOrBuilder {
  }

  public static final class EntityBot extends GeneratedMessageV3 implements EntityBotOrBuilder {
    private static final long serialVersionUID = 0L;

    private EntityBot(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();

      try {
        boolean done = false;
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
            case 802: {
              ElementCommon.BioElement.Builder subBuilder = null;
              if (bioElement_ != null) {
                subBuilder = bioElement_.toBuilder();
              }
              bioElement_ = input.readMessage(ElementCommon.BioElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bioElement_);
                bioElement_ = subBuilder.buildPartial();
              }

              break;
            }
            case 810: {
              ElementCommon.OriginalProfilePicExtensionElement.Builder subBuilder = null;
              if (originalProfilePicExtension_ != null) {
                subBuilder = originalProfilePicExtension_.toBuilder();
              }
              originalProfilePicExtension_ = input.readMessage(ElementCommon.OriginalProfilePicExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(originalProfilePicExtension_);
                originalProfilePicExtension_ = subBuilder.buildPartial();
              }

              break;
            }
            case 818: {
              ElementCommon.BackgroundProfilePicExtensionElement.Builder subBuilder = null;
              if (backgroundProfilePicExtension_ != null) {
                subBuilder = backgroundProfilePicExtension_.toBuilder();
              }
              backgroundProfilePicExtension_ = input.readMessage(ElementCommon.BackgroundProfilePicExtensionElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(backgroundProfilePicExtension_);
                backgroundProfilePicExtension_ = subBuilder.buildPartial();
              }

              break;
            }
            case 826: {
              ElementCommon.RegistrationElement.Builder subBuilder = null;
              if (registrationElement_ != null) {
                subBuilder = registrationElement_.toBuilder();
              }
              registrationElement_ = input.readMessage(ElementCommon.RegistrationElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(registrationElement_);
                registrationElement_ = subBuilder.buildPartial();
              }

              break;
            }
            case 1602: {
              ElementCommon.BylineElement.Builder subBuilder = null;
              if (bylineElement_ != null) {
                subBuilder = bylineElement_.toBuilder();
              }
              bylineElement_ = input.readMessage(ElementCommon.BylineElement.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bylineElement_);
                bylineElement_ = subBuilder.buildPartial();
              }

              break;
            }
            case 1610: {
              ElementCommon.RatingSummary.Builder subBuilder = null;
              if (ratingSummary_ != null) {
                subBuilder = ratingSummary_.toBuilder();
              }
              ratingSummary_ = input.readMessage(ElementCommon.RatingSummary.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ratingSummary_);
                ratingSummary_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.makeExtensionsImmutable();
      }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return EntityCommon.entityBotFieldAccessors
              .ensureFieldAccessorsInitialized(
                      EntityBot.class, Builder.class);
    }

    private XiBareUserJid id_;
    public boolean hasId() {
      return id_ != null;
    }
    public XiBareUserJid getId() {
      return id_ == null ? XiBareUserJid.getDefaultInstance() : id_;
    }

    private ElementCommon.BioElement bioElement_;
    public boolean hasBioElement() {
      return bioElement_ != null;
    }
    public ElementCommon.BioElement getBioElement() {
      return bioElement_ == null ? ElementCommon.BioElement.getDefaultInstance() : bioElement_;
    }

    private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_;
    public boolean hasOriginalProfilePicExtension() {
      return originalProfilePicExtension_ != null;
    }
    public ElementCommon.OriginalProfilePicExtensionElement getOriginalProfilePicExtension() {
      return originalProfilePicExtension_ == null ? ElementCommon.OriginalProfilePicExtensionElement.getDefaultInstance() : originalProfilePicExtension_;
    }

    private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_;
    public boolean hasBackgroundProfilePicExtension() {
      return backgroundProfilePicExtension_ != null;
    }
    public ElementCommon.BackgroundProfilePicExtensionElement getBackgroundProfilePicExtension() {
      return backgroundProfilePicExtension_ == null ? ElementCommon.BackgroundProfilePicExtensionElement.getDefaultInstance() : backgroundProfilePicExtension_;
    }

    private ElementCommon.RegistrationElement registrationElement_;
    public boolean hasRegistrationElement() {
      return registrationElement_ != null;
    }
    public ElementCommon.RegistrationElement getRegistrationElement() {
      return registrationElement_ == null ? ElementCommon.RegistrationElement.getDefaultInstance() : registrationElement_;
    }

    private ElementCommon.BylineElement bylineElement_;
    public boolean hasBylineElement() {
      return bylineElement_ != null;
    }
    public ElementCommon.BylineElement getBylineElement() {
      return bylineElement_ == null ? ElementCommon.BylineElement.getDefaultInstance() : bylineElement_;
    }

    private ElementCommon.RatingSummary ratingSummary_;
    public boolean hasRatingSummary() {
      return ratingSummary_ != null;
    }
    public ElementCommon.RatingSummary getRatingSummary() {
      return ratingSummary_ == null ? ElementCommon.RatingSummary.getDefaultInstance() : ratingSummary_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (id_ != null) {
        output.writeMessage(1, getId());
      }
      if (bioElement_ != null) {
        output.writeMessage(100, getBioElement());
      }
      if (originalProfilePicExtension_ != null) {
        output.writeMessage(101, getOriginalProfilePicExtension());
      }
      if (backgroundProfilePicExtension_ != null) {
        output.writeMessage(102, getBackgroundProfilePicExtension());
      }
      if (registrationElement_ != null) {
        output.writeMessage(103, getRegistrationElement());
      }
      if (bylineElement_ != null) {
        output.writeMessage(200, getBylineElement());
      }
      if (ratingSummary_ != null) {
        output.writeMessage(201, getRatingSummary());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != null) {
        size += CodedOutputStream
                .computeMessageSize(1, getId());
      }
      if (bioElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(100, getBioElement());
      }
      if (originalProfilePicExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(101, getOriginalProfilePicExtension());
      }
      if (backgroundProfilePicExtension_ != null) {
        size += CodedOutputStream
                .computeMessageSize(102, getBackgroundProfilePicExtension());
      }
      if (registrationElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(103, getRegistrationElement());
      }
      if (bylineElement_ != null) {
        size += CodedOutputStream
                .computeMessageSize(200, getBylineElement());
      }
      if (ratingSummary_ != null) {
        size += CodedOutputStream
                .computeMessageSize(201, getRatingSummary());
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof EntityBot)) {
        return super.equals(obj);
      }
      EntityBot other = (EntityBot) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && getId()
                .equals(other.getId());
      }
      result = result && (hasBioElement() == other.hasBioElement());
      if (hasBioElement()) {
        result = result && getBioElement()
                .equals(other.getBioElement());
      }
      result = result && (hasOriginalProfilePicExtension() == other.hasOriginalProfilePicExtension());
      if (hasOriginalProfilePicExtension()) {
        result = result && getOriginalProfilePicExtension()
                .equals(other.getOriginalProfilePicExtension());
      }
      result = result && (hasBackgroundProfilePicExtension() == other.hasBackgroundProfilePicExtension());
      if (hasBackgroundProfilePicExtension()) {
        result = result && getBackgroundProfilePicExtension()
                .equals(other.getBackgroundProfilePicExtension());
      }
      result = result && (hasRegistrationElement() == other.hasRegistrationElement());
      if (hasRegistrationElement()) {
        result = result && getRegistrationElement()
                .equals(other.getRegistrationElement());
      }
      result = result && (hasBylineElement() == other.hasBylineElement());
      if (hasBylineElement()) {
        result = result && getBylineElement()
                .equals(other.getBylineElement());
      }
      result = result && (hasRatingSummary() == other.hasRatingSummary());
      if (hasRatingSummary()) {
        result = result && getRatingSummary()
                .equals(other.getRatingSummary());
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
      if (hasBioElement()) {
        hash = (37 * hash) + 100;
        hash = (53 * hash) + getBioElement().hashCode();
      }
      if (hasOriginalProfilePicExtension()) {
        hash = (37 * hash) + 101;
        hash = (53 * hash) + getOriginalProfilePicExtension().hashCode();
      }
      if (hasBackgroundProfilePicExtension()) {
        hash = (37 * hash) + 102;
        hash = (53 * hash) + getBackgroundProfilePicExtension().hashCode();
      }
      if (hasRegistrationElement()) {
        hash = (37 * hash) + 103;
        hash = (53 * hash) + getRegistrationElement().hashCode();
      }
      if (hasBylineElement()) {
        hash = (37 * hash) + 200;
        hash = (53 * hash) + getBylineElement().hashCode();
      }
      if (hasRatingSummary()) {
        hash = (37 * hash) + 201;
        hash = (53 * hash) + getRatingSummary().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public Builder newBuilderForType() {
      return defaultInstance.createBuilder();
    }
    @Override
    public Builder toBuilder() {
      return createBuilder();
    }
    private Builder createBuilder() {
      return this == defaultInstance
              ? new Builder() : new Builder().mergeFromBot(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            EntityBotOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return EntityCommon.entityBotFieldAccessors
                .ensureFieldAccessorsInitialized(
                        EntityBot.class, Builder.class);
      }
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (EntityBot.alwaysUseFieldBuilders) {
          // no field builders are created eagerly
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        if (idBuilder_ == null) {
          id_ = null;
        } else {
          id_ = null;
          idBuilder_ = null;
        }
        if (bioElementBuilder_ == null) {
          bioElement_ = null;
        } else {
          bioElement_ = null;
          bioElementBuilder_ = null;
        }
        if (originalProfilePicExtensionBuilder_ == null) {
          originalProfilePicExtension_ = null;
        } else {
          originalProfilePicExtension_ = null;
          originalProfilePicExtensionBuilder_ = null;
        }
        if (backgroundProfilePicExtensionBuilder_ == null) {
          backgroundProfilePicExtension_ = null;
        } else {
          backgroundProfilePicExtension_ = null;
          backgroundProfilePicExtensionBuilder_ = null;
        }
        if (registrationElementBuilder_ == null) {
          registrationElement_ = null;
        } else {
          registrationElement_ = null;
          registrationElementBuilder_ = null;
        }
        if (bylineElementBuilder_ == null) {
          bylineElement_ = null;
        } else {
          bylineElement_ = null;
          bylineElementBuilder_ = null;
        }
        if (ratingSummaryBuilder_ == null) {
          ratingSummary_ = null;
        } else {
          ratingSummary_ = null;
          ratingSummaryBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return EntityCommon.entityBotDescriptor;
      }

      @Override
      public EntityBot getDefaultInstanceForType() {
        return EntityBot.getDefaultInstance();
      }

      @Override
      public EntityBot build() {
        EntityBot result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EntityBot buildPartial() {
        EntityBot result = new EntityBot(this);
        if (idBuilder_ == null) {
          result.id_ = id_;
        } else {
          result.id_ = idBuilder_.build();
        }
        if (bioElementBuilder_ == null) {
          result.bioElement_ = bioElement_;
        } else {
          result.bioElement_ = bioElementBuilder_.build();
        }
        if (originalProfilePicExtensionBuilder_ == null) {
          result.originalProfilePicExtension_ = originalProfilePicExtension_;
        } else {
          result.originalProfilePicExtension_ = originalProfilePicExtensionBuilder_.build();
        }
        if (backgroundProfilePicExtensionBuilder_ == null) {
          result.backgroundProfilePicExtension_ = backgroundProfilePicExtension_;
        } else {
          result.backgroundProfilePicExtension_ = backgroundProfilePicExtensionBuilder_.build();
        }
        if (registrationElementBuilder_ == null) {
          result.registrationElement_ = registrationElement_;
        } else {
          result.registrationElement_ = registrationElementBuilder_.build();
        }
        if (bylineElementBuilder_ == null) {
          result.bylineElement_ = bylineElement_;
        } else {
          result.bylineElement_ = bylineElementBuilder_.build();
        }
        if (ratingSummaryBuilder_ == null) {
          result.ratingSummary_ = ratingSummary_;
        } else {
          result.ratingSummary_ = ratingSummaryBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EntityBot) {
          return mergeFromBot((EntityBot)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFromBot(EntityBot other) {
        if (other == EntityBot.getDefaultInstance()) return this;
        if (other.hasId()) {
          XiBareUserJid value = other.getId();
          if (idBuilder_ == null) {
            if (id_ != null) {
              id_ =
                  XiBareUserJid.newBuilder(id_).mergeFrom(value).buildPartial();
            } else {
              id_ = value;
            }
            onChanged();
          } else {
            idBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBioElement()) {
          ElementCommon.BioElement value = other.getBioElement();
          if (bioElementBuilder_ == null) {
            if (bioElement_ != null) {
              bioElement_ =
                      ElementCommon.BioElement.newBuilder(bioElement_).mergeFrom(value).buildPartial();
            } else {
              bioElement_ = value;
            }
            onChanged();
          } else {
            bioElementBuilder_.mergeFrom(value);
          }
        }
        if (other.hasOriginalProfilePicExtension()) {
          ElementCommon.OriginalProfilePicExtensionElement value = other.getOriginalProfilePicExtension();
          if (originalProfilePicExtensionBuilder_ == null) {
            if (originalProfilePicExtension_ != null) {
              originalProfilePicExtension_ =
                      ElementCommon.OriginalProfilePicExtensionElement.newBuilder(originalProfilePicExtension_).mergeFrom(value).buildPartial();
            } else {
              originalProfilePicExtension_ = value;
            }
            onChanged();
          } else {
            originalProfilePicExtensionBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBackgroundProfilePicExtension()) {
          ElementCommon.BackgroundProfilePicExtensionElement value = other.getBackgroundProfilePicExtension();
          if (backgroundProfilePicExtensionBuilder_ == null) {
            if (backgroundProfilePicExtension_ != null) {
              backgroundProfilePicExtension_ =
                      ElementCommon.BackgroundProfilePicExtensionElement.newBuilder(backgroundProfilePicExtension_).mergeFrom(value).buildPartial();
            } else {
              backgroundProfilePicExtension_ = value;
            }
            onChanged();
          } else {
            backgroundProfilePicExtensionBuilder_.mergeFrom(value);
          }
        }
        if (other.hasRegistrationElement()) {
          ElementCommon.RegistrationElement value = other.getRegistrationElement();
          if (registrationElementBuilder_ == null) {
            if (registrationElement_ != null) {
              registrationElement_ =
                      ElementCommon.RegistrationElement.newBuilder(registrationElement_).mergeFrom(value).buildPartial();
            } else {
              registrationElement_ = value;
            }
            onChanged();
          } else {
            registrationElementBuilder_.mergeFrom(value);
          }
        }
        if (other.hasBylineElement()) {
          ElementCommon.BylineElement value = other.getBylineElement();
          if (bylineElementBuilder_ == null) {
            if (bylineElement_ != null) {
              bylineElement_ =
                      ElementCommon.BylineElement.newBuilder(bylineElement_).mergeFrom(value).buildPartial();
            } else {
              bylineElement_ = value;
            }
            onChanged();
          } else {
            bylineElementBuilder_.mergeFrom(value);
          }
        }
        if (other.hasRatingSummary()) {
          ElementCommon.RatingSummary value = other.getRatingSummary();
          if (ratingSummaryBuilder_ == null) {
            if (ratingSummary_ != null) {
              ratingSummary_ =
                      ElementCommon.RatingSummary.newBuilder(ratingSummary_).mergeFrom(value).buildPartial();
            } else {
              ratingSummary_ = value;
            }
            onChanged();
          } else {
            ratingSummaryBuilder_.mergeFrom(value);
          }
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
              throws IOException {
        EntityBot parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EntityBot) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromBot(parsedMessage);
          }
        }
        return this;
      }

      private XiBareUserJid id_ = null;
      private SingleFieldBuilderV3<
              XiBareUserJid, XiBareUserJid.Builder, XiBareUserJidOrBuilder> idBuilder_;

      private ElementCommon.BioElement bioElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BioElement, ElementCommon.BioElement.Builder, ElementCommon.BioElementOrBuilder> bioElementBuilder_;

      private ElementCommon.OriginalProfilePicExtensionElement originalProfilePicExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.OriginalProfilePicExtensionElement, ElementCommon.OriginalProfilePicExtensionElement.Builder, ElementCommon.OriginalProfilePicExtensionElementOrBuilder> originalProfilePicExtensionBuilder_;

      private ElementCommon.BackgroundProfilePicExtensionElement backgroundProfilePicExtension_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BackgroundProfilePicExtensionElement, ElementCommon.BackgroundProfilePicExtensionElement.Builder, ElementCommon.BackgroundProfilePicExtensionElementOrBuilder> backgroundProfilePicExtensionBuilder_;

      private ElementCommon.RegistrationElement registrationElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.RegistrationElement, ElementCommon.RegistrationElement.Builder, ElementCommon.RegistrationElementOrBuilder> registrationElementBuilder_;

      private ElementCommon.BylineElement bylineElement_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.BylineElement, ElementCommon.BylineElement.Builder, ElementCommon.BylineElementOrBuilder> bylineElementBuilder_;

      private ElementCommon.RatingSummary ratingSummary_ = null;
      private SingleFieldBuilderV3<
              ElementCommon.RatingSummary, ElementCommon.RatingSummary.Builder, ElementCommon.RatingSummaryOrBuilder> ratingSummaryBuilder_;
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

    private EntityBot(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private EntityBot() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    public static EntityBot getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public EntityBot getDefaultInstanceForType() {
      return defaultInstance;
    }

    private static final EntityBot defaultInstance;
    static {
      defaultInstance = new EntityBot();
    }

    private static final Parser<EntityBot>
            PARSER = new AbstractParser<EntityBot>() {
      @Override
      public EntityBot parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new EntityBot(input, extensionRegistry);
      }
    };

    public static Parser<EntityBot> parser() {
      return PARSER;
    }

    @Override
    public Parser<EntityBot> getParserForType() {
      return PARSER;
    }
  }

  private static final Descriptors.Descriptor
          entityBotDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
          entityBotFieldAccessors;
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
          descriptor;
  static {
    String[] descriptorData = {"\n\u001dentity/v1/entity_common.proto\u0012\u0010common.entity.v1\u001a\u0019protobuf_validation.proto\u001a\u0012common_model.proto\u001a\u001eentity/v1/element_common.proto\"\u00ef\u0002\n\u000bEntityGroup\u0012&\n\u0002id\u0018\u0001 \u0001(\u000b2\u0012.common.XiGroupJidB\u0006\u00ca\u009d%\u0002\b\u0001\u00121\n\u000bbio_element\u0018d \u0001(\u000b2\u001c.common.entity.v1.BioElement\u0012\\\n\u001eoriginal_profile_pic_extension\u0018e \u0001(\u000b24.common.entity.v1.OriginalProfilePicExtensionElement\u0012`\n background_profile_pic_extension\u0018f \u0001(\u000b26.common.entity.v1.Backgroun",
            "dProfilePicExtensionElement\u0012E\n\u0016max_group_size_element\u0018g \u0001(\u000b2%.common.entity.v1.MaxGroupSizeElement\"\u00ef\u0002\n\nEntityUser\u0012)\n\u0002id\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\u0001\u00121\n\u000bbio_element\u0018d \u0001(\u000b2\u001c.common.entity.v1.BioElement\u0012\\\n\u001eoriginal_profile_pic_extension\u0018e \u0001(\u000b24.common.entity.v1.OriginalProfilePicExtensionElement\u0012`\n background_profile_pic_extension\u0018f \u0001(\u000b26.common.entity.v1.BackgroundProfilePicExtensionElement\u0012",
            "C\n\u0014registration_element\u0018g \u0001(\u000b2%.common.entity.v1.RegistrationElement\"\u00ef\u0002\n\u0015EntityUserRosterEntry\u0012)\n\u0002id\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\u0001\u0012B\n\u0014emoji_status_element\u0018\u0002 \u0001(\u000b2$.common.entity.v1.EmojiStatusElement\u00123\n\busername\u0018\u0003 \u0001(\u000b2!.common.entity.v1.UsernameElement\u0012:\n\fdisplay_name\u0018\u0004 \u0001(\u000b2$.common.entity.v1.DisplayNameElement\u00128\n\u000bprofile_pic\u0018\u0005 \u0001(\u000b2#.common.entity.v1.ProfilePicElement\u0012<\n\rbot_extension\u0018\u0006 \u0001(\u000b2",
            "%.common.entity.v1.BotExtensionElement\"\u00d6\u0002\n\u0016EntityGroupRosterEntry\u0012&\n\u0002id\u0018\u0001 \u0001(\u000b2\u0012.common.XiGroupJidB\u0006\u00ca\u009d%\u0002\b\u0001\u0012/\n\u0006public\u0018\u0002 \u0001(\u000b2\u001f.common.entity.v1.PublicElement\u00126\n\ngroup_code\u0018\u0003 \u0001(\u000b2\".common.entity.v1.GroupCodeElement\u00126\n\ngroup_name\u0018\u0004 \u0001(\u000b2\".common.entity.v1.GroupNameElement\u00128\n\u000bprofile_pic\u0018\u0005 \u0001(\u000b2#.common.entity.v1.ProfilePicElement\u00129\n\u0007members\u0018\u0006 \u0001(\u000b2(.common.entity.v1.GroupMemberListElement\"\u00e2\u0003\n\tEntityBot\u0012)\n",
            "\u0002id\u0018\u0001 \u0001(\u000b2\u0015.common.XiBareUserJidB\u0006\u00ca\u009d%\u0002\b\u0001\u00121\n\u000bbio_element\u0018d \u0001(\u000b2\u001c.common.entity.v1.BioElement\u0012\\\n\u001eoriginal_profile_pic_extension\u0018e \u0001(\u000b24.common.entity.v1.OriginalProfilePicExtensionElement\u0012`\n background_profile_pic_extension\u0018f \u0001(\u000b26.common.entity.v1.BackgroundProfilePicExtensionElement\u0012C\n\u0014registration_element\u0018g \u0001(\u000b2%.common.entity.v1.RegistrationElement\u00128\n\u000ebyline_element\u0018\u00c8\u0001 \u0001(\u000b2\u001f.common.entity.v1.Byl",
            "ineElement\u00128\n\u000erating_summary\u0018\u00c9\u0001 \u0001(\u000b2\u001f.common.entity.v1.RatingSummaryBm\n\u0014com.kik.entity.modelZLgithub.com/kikinteractive/xiphias-model-common/generated/go/entity/v1;entity\u00a0\u0001\u0001\u00a2\u0002\u0003ENTb\u0006proto3"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
              @Override
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
              }
            };
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                            ProtobufValidation.getDescriptor(), CommonModelProto.getDescriptor(), ElementCommon.getDescriptor(),
                    }, assigner);
    entityGroupDescriptor =
            getDescriptor().getMessageTypes().get(0);
    entityGroupFieldAccessors = new
            GeneratedMessageV3.FieldAccessorTable(
            entityGroupDescriptor,
            new String[] { "Id", "BioElement", "OriginalProfilePicExtension", "BackgroundProfilePicExtension", "MaxGroupSizeElement", });
    entityUserDescriptor =
            getDescriptor().getMessageTypes().get(1);
    entityUserFieldAccessors = new
            GeneratedMessageV3.FieldAccessorTable(
            entityUserDescriptor,
            new String[] { "Id", "BioElement", "OriginalProfilePicExtension", "BackgroundProfilePicExtension", "RegistrationElement", });
    entityUserRosterEntryDescriptor =
            getDescriptor().getMessageTypes().get(2);
    entityUserRosterEntryFieldAccessors = new
            GeneratedMessageV3.FieldAccessorTable(
            entityUserRosterEntryDescriptor,
            new String[] { "Id", "EmojiStatusElement", "Username", "DisplayName", "ProfilePic", "BotExtension", });
    entityGroupRosterEntryDescriptor =
            getDescriptor().getMessageTypes().get(3);
    entityGroupRosterEntryFieldAccessors = new
            GeneratedMessageV3.FieldAccessorTable(
            entityGroupRosterEntryDescriptor,
            new String[] { "Id", "Public", "GroupCode", "GroupName", "ProfilePic", "Members", });
    entityBotDescriptor =
            getDescriptor().getMessageTypes().get(4);
    entityBotFieldAccessors = new
            GeneratedMessageV3.FieldAccessorTable(
            entityBotDescriptor,
            new String[] { "Id", "BioElement", "OriginalProfilePicExtension", "BackgroundProfilePicExtension", "RegistrationElement", "BylineElement", "RatingSummary", });
    ExtensionRegistry registry =
            ExtensionRegistry.newInstance();
    registry.add(ProtobufValidation.fieldValidation);
    Descriptors.FileDescriptor
            .internalUpdateFileDescriptor(descriptor, registry);
    ProtobufValidation.getDescriptor();
    CommonModelProto.getDescriptor();
    ElementCommon.getDescriptor();
  }
}
