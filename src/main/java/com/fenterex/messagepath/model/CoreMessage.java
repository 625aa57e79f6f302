// protoc 3.25.5 output for the CoreMessage of the descriptor that CoreMessageProto builds;
// its descriptor and accessor table are CoreMessageProto.coreMessageDescriptor and fieldAccessorTable.

// Protobuf Java Version: 3.25.5
package com.fenterex.messagepath.model;

/**
 * Protobuf type {@code common.messagepath.v1.CoreMessage}
 */
public final class CoreMessage extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:common.messagepath.v1.CoreMessage)
    CoreMessageOrBuilder {
private static final long serialVersionUID = 0L;
  // Use CoreMessage.newBuilder() to construct.
  private CoreMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for the default instance and by newInstance: every attachment is null and no presence bit
   * is set, so every has-method returns false.
   */
  private CoreMessage() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh empty message when the protobuf runtime asks for a new instance of this
    // type.
    return new CoreMessage();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The message and its Builder read the same descriptor, which hashCode also mixes into every
    // hash.
    return com.fenterex.messagepath.model.CoreMessageProto.coreMessageDescriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the shared accessor table to this class and its
    // Builder, which reflective calls such as getField and setField rely on.
    return com.fenterex.messagepath.model.CoreMessageProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.fenterex.messagepath.model.CoreMessage.class, com.fenterex.messagepath.model.CoreMessage.Builder.class);
  }

  /**
   * Presence bits, one per attachment in field-number order: 0x01 visibility rules, 0x02 mention
   * reply, 0x04 keyboard, 0x08 keyboard reply, 0x10 widget, 0x20 adaptive card, 0x40 text
   * markdown. The bit, not a non-null field, decides whether an attachment is present.
   */
  private int bitField0_;
  /**
   * Field numbers here are 1000 and 1002 through 1007; no field 1001 is declared.
   */
  public static final int VISIBILITY_RULES_ATTACHMENT_FIELD_NUMBER = 1000;
  /**
   * Null while unset; the getters below put the default instance in its place, so callers never
   * get null.
   */
  private com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment visibilityRulesAttachment_;
  /**
   * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
   * @return Whether the visibilityRulesAttachment field is set.
   */
  @java.lang.Override
  public boolean hasVisibilityRulesAttachment() {
    // Tests bit 0x01 only, so an attachment set to an empty message still counts as present.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
   * @return The visibilityRulesAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment getVisibilityRulesAttachment() {
    // Returns the shared default instance when unset, so use hasVisibilityRulesAttachment to tell
    // an empty attachment from a missing one.
    return visibilityRulesAttachment_ == null ? com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder getVisibilityRulesAttachmentOrBuilder() {
    // On a built message there is no nested builder, so this returns the same object as the
    // getter.
    return visibilityRulesAttachment_ == null ? com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
  }

  /**
   * On the wire its tag is (1002 << 3) | 2 = 8018, the case the builder's stream merge matches for
   * this field.
   */
  public static final int MENTION_REPLY_ATTACHMENT_FIELD_NUMBER = 1002;
  private com.fenterex.messagepath.model.Mentions.MentionReplyAttachment mentionReplyAttachment_;
  /**
   * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
   * @return Whether the mentionReplyAttachment field is set.
   */
  @java.lang.Override
  public boolean hasMentionReplyAttachment() {
    // Second presence bit, 0x02; set only through the builder.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
   * @return The mentionReplyAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Mentions.MentionReplyAttachment getMentionReplyAttachment() {
    // Default instance when unset, never null.
    return mentionReplyAttachment_ == null ? com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Mentions.MentionReplyAttachmentOrBuilder getMentionReplyAttachmentOrBuilder() {
    return mentionReplyAttachment_ == null ? com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
  }

  /**
   * Wire tag (1003 << 3) | 2 = 8026.
   */
  public static final int KEYBOARD_ATTACHMENT_FIELD_NUMBER = 1003;
  private com.fenterex.messagepath.model.Keyboards.KeyboardAttachment keyboardAttachment_;
  /**
   * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
   * @return Whether the keyboardAttachment field is set.
   */
  @java.lang.Override
  public boolean hasKeyboardAttachment() {
    // Third presence bit, 0x04.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
   * @return The keyboardAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Keyboards.KeyboardAttachment getKeyboardAttachment() {
    return keyboardAttachment_ == null ? com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Keyboards.KeyboardAttachmentOrBuilder getKeyboardAttachmentOrBuilder() {
    return keyboardAttachment_ == null ? com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
  }

  /**
   * Wire tag (1004 << 3) | 2 = 8034.
   */
  public static final int KEYBOARD_REPLY_ATTACHMENT_FIELD_NUMBER = 1004;
  private com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment keyboardReplyAttachment_;
  /**
   * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
   * @return Whether the keyboardReplyAttachment field is set.
   */
  @java.lang.Override
  public boolean hasKeyboardReplyAttachment() {
    // Fourth presence bit, 0x08.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
   * @return The keyboardReplyAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment getKeyboardReplyAttachment() {
    return keyboardReplyAttachment_ == null ? com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachmentOrBuilder getKeyboardReplyAttachmentOrBuilder() {
    return keyboardReplyAttachment_ == null ? com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
  }

  /**
   * Wire tag (1005 << 3) | 2 = 8042.
   */
  public static final int WIDGET_ATTACHMENT_FIELD_NUMBER = 1005;
  private com.fenterex.messagepath.model.Widgets.WidgetAttachment widgetAttachment_;
  /**
   * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
   * @return Whether the widgetAttachment field is set.
   */
  @java.lang.Override
  public boolean hasWidgetAttachment() {
    // Fifth presence bit, 0x10.
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
   * @return The widgetAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Widgets.WidgetAttachment getWidgetAttachment() {
    return widgetAttachment_ == null ? com.fenterex.messagepath.model.Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.Widgets.WidgetAttachmentOrBuilder getWidgetAttachmentOrBuilder() {
    return widgetAttachment_ == null ? com.fenterex.messagepath.model.Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
  }

  /**
   * Wire tag (1006 << 3) | 2 = 8050.
   */
  public static final int ADAPTIVE_CARD_ATTACHMENT_FIELD_NUMBER = 1006;
  private com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment adaptiveCardAttachment_;
  /**
   * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
   * @return Whether the adaptiveCardAttachment field is set.
   */
  @java.lang.Override
  public boolean hasAdaptiveCardAttachment() {
    // Sixth presence bit, 0x20.
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
   * @return The adaptiveCardAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment getAdaptiveCardAttachment() {
    return adaptiveCardAttachment_ == null ? com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachmentOrBuilder getAdaptiveCardAttachmentOrBuilder() {
    return adaptiveCardAttachment_ == null ? com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
  }

  /**
   * Wire tag (1007 << 3) | 2 = 8058, the highest tag this message reads.
   */
  public static final int TEXT_MARKDOWN_ATTACHMENT_FIELD_NUMBER = 1007;
  private com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment textMarkdownAttachment_;
  /**
   * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
   * @return Whether the textMarkdownAttachment field is set.
   */
  @java.lang.Override
  public boolean hasTextMarkdownAttachment() {
    // Seventh and last presence bit, 0x40.
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
   * @return The textMarkdownAttachment.
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment getTextMarkdownAttachment() {
    return textMarkdownAttachment_ == null ? com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
  }
  /**
   * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
   */
  @java.lang.Override
  public com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachmentOrBuilder getTextMarkdownAttachmentOrBuilder() {
    return textMarkdownAttachment_ == null ? com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
  }

  /**
   * -1 means not yet computed, 1 true and 0 false; this message has nothing to check, so the first
   * call stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing here stores 0, so after the first call the early return above always answers true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes the present attachments in ascending field number, each as a length-delimited nested
    // message, and nothing for absent ones.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1000, getVisibilityRulesAttachment());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(1002, getMentionReplyAttachment());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(1003, getKeyboardAttachment());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(1004, getKeyboardReplyAttachment());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(1005, getWidgetAttachment());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeMessage(1006, getAdaptiveCardAttachment());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      output.writeMessage(1007, getTextMarkdownAttachment());
    }
    // Unknown fields kept from parsing go last, after field 1007, so bytes this class does not
    // recognise survive a parse and rewrite.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; the first call stores the total, and since a built message does
    // not change the stored size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeMessageSize counts tag, length prefix and body: tag 8002 needs two varint bytes, so
      // an empty attachment costs 2 + 1 + 0 = 3 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1000, getVisibilityRulesAttachment());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Tag 8018 also takes two bytes; every tag here lies between 128 and 16383, so each field's
      // tag costs two bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1002, getMentionReplyAttachment());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1003, getKeyboardAttachment());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1004, getKeyboardReplyAttachment());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1005, getWidgetAttachment());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1006, getAdaptiveCardAttachment());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1007, getTextMarkdownAttachment());
    }
    // Unknown fields count too, matching what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Identity shortcut; otherwise every attachment must agree on presence and, where present, on
    // value.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.fenterex.messagepath.model.CoreMessage)) {
      // Anything that is not a CoreMessage is left to the superclass comparison.
      return super.equals(obj);
    }
    com.fenterex.messagepath.model.CoreMessage other = (com.fenterex.messagepath.model.CoreMessage) obj;

    // Presence is compared first, so a message with an empty attachment set differs from one
    // without it, although both getters return an equal default instance.
    if (hasVisibilityRulesAttachment() != other.hasVisibilityRulesAttachment()) return false;
    if (hasVisibilityRulesAttachment()) {
      if (!getVisibilityRulesAttachment()
          .equals(other.getVisibilityRulesAttachment())) return false;
    }
    if (hasMentionReplyAttachment() != other.hasMentionReplyAttachment()) return false;
    if (hasMentionReplyAttachment()) {
      if (!getMentionReplyAttachment()
          .equals(other.getMentionReplyAttachment())) return false;
    }
    if (hasKeyboardAttachment() != other.hasKeyboardAttachment()) return false;
    if (hasKeyboardAttachment()) {
      if (!getKeyboardAttachment()
          .equals(other.getKeyboardAttachment())) return false;
    }
    if (hasKeyboardReplyAttachment() != other.hasKeyboardReplyAttachment()) return false;
    if (hasKeyboardReplyAttachment()) {
      if (!getKeyboardReplyAttachment()
          .equals(other.getKeyboardReplyAttachment())) return false;
    }
    if (hasWidgetAttachment() != other.hasWidgetAttachment()) return false;
    if (hasWidgetAttachment()) {
      if (!getWidgetAttachment()
          .equals(other.getWidgetAttachment())) return false;
    }
    if (hasAdaptiveCardAttachment() != other.hasAdaptiveCardAttachment()) return false;
    if (hasAdaptiveCardAttachment()) {
      if (!getAdaptiveCardAttachment()
          .equals(other.getAdaptiveCardAttachment())) return false;
    }
    if (hasTextMarkdownAttachment() != other.hasTextMarkdownAttachment()) return false;
    if (hasTextMarkdownAttachment()) {
      if (!getTextMarkdownAttachment()
          .equals(other.getTextMarkdownAttachment())) return false;
    }
    // Unknown fields must match too, so two messages that differ only in unrecognised data are
    // unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means not yet computed; a hash that happened to come out as 0 would be recomputed on each
    // call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41, mixes in the descriptor times 19, then for each present attachment its field
    // number times 37 and its value times 53, and the unknown fields times 29 last; absent
    // attachments add nothing, in line with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasVisibilityRulesAttachment()) {
      // Mixing in the field number ties each value's hash to its slot.
      hash = (37 * hash) + VISIBILITY_RULES_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getVisibilityRulesAttachment().hashCode();
    }
    if (hasMentionReplyAttachment()) {
      hash = (37 * hash) + MENTION_REPLY_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getMentionReplyAttachment().hashCode();
    }
    if (hasKeyboardAttachment()) {
      hash = (37 * hash) + KEYBOARD_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getKeyboardAttachment().hashCode();
    }
    if (hasKeyboardReplyAttachment()) {
      hash = (37 * hash) + KEYBOARD_REPLY_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getKeyboardReplyAttachment().hashCode();
    }
    if (hasWidgetAttachment()) {
      hash = (37 * hash) + WIDGET_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getWidgetAttachment().hashCode();
    }
    if (hasAdaptiveCardAttachment()) {
      hash = (37 * hash) + ADAPTIVE_CARD_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getAdaptiveCardAttachment().hashCode();
    }
    if (hasTextMarkdownAttachment()) {
      hash = (37 * hash) + TEXT_MARKDOWN_ATTACHMENT_FIELD_NUMBER;
      hash = (53 * hash) + getTextMarkdownAttachment().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload goes through PARSER, which merges the bytes into a new builder;
   * malformed input throws InvalidProtocolBufferException.
   */
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  /**
   * The registry reaches the builder's stream merge, which throws NullPointerException when it is
   * null.
   */
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads go through parseWithIOException, so a read failure surfaces as the
    // underlying IOException rather than wrapped.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static com.fenterex.messagepath.model.CoreMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length first and then exactly that many bytes, so several messages can follow
    // one another in one stream; it returns null when the stream is already at its end.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.fenterex.messagepath.model.CoreMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from the current position of a CodedInputStream the caller already holds, until its end
   * or an end-group tag.
   */
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.fenterex.messagepath.model.CoreMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder, so this is simply an empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.fenterex.messagepath.model.CoreMessage prototype) {
    // Starts empty and merges the prototype in, so later edits to the builder do not touch the
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge; any other message is merged
    // field by field into a new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A builder with a parent notifies it through onChanged, so an enclosing message's builder
    // learns of edits made here.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code common.messagepath.v1.CoreMessage}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:common.messagepath.v1.CoreMessage)
      com.fenterex.messagepath.model.CoreMessageOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.fenterex.messagepath.model.CoreMessageProto.coreMessageDescriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Same accessor table as the message side, bound to both classes.
      return com.fenterex.messagepath.model.CoreMessageProto.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.fenterex.messagepath.model.CoreMessage.class, com.fenterex.messagepath.model.CoreMessage.Builder.class);
    }

    // Construct using com.fenterex.messagepath.model.CoreMessage.newBuilder()
    private Builder() {
      // No field builder exists yet unless the runtime switch below forces them.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // alwaysUseFieldBuilders is a runtime-wide switch; when set, all seven field builders are
      // made at once, moving every attachment out of its plain store, while the presence bits stay
      // as they are.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getVisibilityRulesAttachmentFieldBuilder();
        getMentionReplyAttachmentFieldBuilder();
        getKeyboardAttachmentFieldBuilder();
        getKeyboardReplyAttachmentFieldBuilder();
        getWidgetAttachmentFieldBuilder();
        getAdaptiveCardAttachmentFieldBuilder();
        getTextMarkdownAttachmentFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets the inherited unknown fields, then every presence bit and attachment.
      super.clear();
      bitField0_ = 0;
      visibilityRulesAttachment_ = null;
      // Disposing and dropping the field builder returns the field to plain storage, so a later
      // set writes visibilityRulesAttachment_ again.
      if (visibilityRulesAttachmentBuilder_ != null) {
        visibilityRulesAttachmentBuilder_.dispose();
        visibilityRulesAttachmentBuilder_ = null;
      }
      mentionReplyAttachment_ = null;
      // Same reset for mention reply; each of the seven attachments is cleared the same way.
      if (mentionReplyAttachmentBuilder_ != null) {
        mentionReplyAttachmentBuilder_.dispose();
        mentionReplyAttachmentBuilder_ = null;
      }
      keyboardAttachment_ = null;
      if (keyboardAttachmentBuilder_ != null) {
        keyboardAttachmentBuilder_.dispose();
        keyboardAttachmentBuilder_ = null;
      }
      keyboardReplyAttachment_ = null;
      if (keyboardReplyAttachmentBuilder_ != null) {
        keyboardReplyAttachmentBuilder_.dispose();
        keyboardReplyAttachmentBuilder_ = null;
      }
      widgetAttachment_ = null;
      if (widgetAttachmentBuilder_ != null) {
        widgetAttachmentBuilder_.dispose();
        widgetAttachmentBuilder_ = null;
      }
      adaptiveCardAttachment_ = null;
      if (adaptiveCardAttachmentBuilder_ != null) {
        adaptiveCardAttachmentBuilder_.dispose();
        adaptiveCardAttachmentBuilder_ = null;
      }
      textMarkdownAttachment_ = null;
      if (textMarkdownAttachmentBuilder_ != null) {
        textMarkdownAttachmentBuilder_.dispose();
        textMarkdownAttachmentBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.fenterex.messagepath.model.CoreMessageProto.coreMessageDescriptor;
    }

    @java.lang.Override
    public com.fenterex.messagepath.model.CoreMessage getDefaultInstanceForType() {
      return com.fenterex.messagepath.model.CoreMessage.getDefaultInstance();
    }

    @java.lang.Override
    public com.fenterex.messagepath.model.CoreMessage build() {
      // build adds the initialization check to buildPartial; isInitialized is always true here, so
      // it does not throw.
      com.fenterex.messagepath.model.CoreMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.fenterex.messagepath.model.CoreMessage buildPartial() {
      // The constructor copies no attachments; buildPartial0 moves them, and skipping it when no
      // bit is set leaves every attachment null.
      com.fenterex.messagepath.model.CoreMessage result = new com.fenterex.messagepath.model.CoreMessage(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.fenterex.messagepath.model.CoreMessage result) {
      // Copies each attachment whose bit is set and ORs those bits into the result; with bits 0x01
      // and 0x10 set, the result gets 0x11 and only the visibility rules and widget attachments.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // With a field builder, its build() supplies the message; without one, the plain value is
        // shared with the result as it is.
        result.visibilityRulesAttachment_ = visibilityRulesAttachmentBuilder_ == null
            ? visibilityRulesAttachment_
            : visibilityRulesAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.mentionReplyAttachment_ = mentionReplyAttachmentBuilder_ == null
            ? mentionReplyAttachment_
            : mentionReplyAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.keyboardAttachment_ = keyboardAttachmentBuilder_ == null
            ? keyboardAttachment_
            : keyboardAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.keyboardReplyAttachment_ = keyboardReplyAttachmentBuilder_ == null
            ? keyboardReplyAttachment_
            : keyboardReplyAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.widgetAttachment_ = widgetAttachmentBuilder_ == null
            ? widgetAttachment_
            : widgetAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.adaptiveCardAttachment_ = adaptiveCardAttachmentBuilder_ == null
            ? adaptiveCardAttachment_
            : adaptiveCardAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000020;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.textMarkdownAttachment_ = textMarkdownAttachmentBuilder_ == null
            ? textMarkdownAttachment_
            : textMarkdownAttachmentBuilder_.build();
        to_bitField0_ |= 0x00000040;
      }
      // OR rather than assignment keeps any bits already on result; a new result starts at 0.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These overrides only narrow the return type to Builder, so chained calls keep the concrete
     * type.
     */
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A CoreMessage takes the typed merge below; any other message is merged field by field
      // through reflection in the superclass.
      if (other instanceof com.fenterex.messagepath.model.CoreMessage) {
        return mergeFrom((com.fenterex.messagepath.model.CoreMessage)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.fenterex.messagepath.model.CoreMessage other) {
      // Identity check: merging the shared default changes nothing and also skips onChanged.
      if (other == com.fenterex.messagepath.model.CoreMessage.getDefaultInstance()) return this;
      // Only attachments present on other are merged; one present here but absent there is kept.
      if (other.hasVisibilityRulesAttachment()) {
        mergeVisibilityRulesAttachment(other.getVisibilityRulesAttachment());
      }
      if (other.hasMentionReplyAttachment()) {
        mergeMentionReplyAttachment(other.getMentionReplyAttachment());
      }
      if (other.hasKeyboardAttachment()) {
        mergeKeyboardAttachment(other.getKeyboardAttachment());
      }
      if (other.hasKeyboardReplyAttachment()) {
        mergeKeyboardReplyAttachment(other.getKeyboardReplyAttachment());
      }
      if (other.hasWidgetAttachment()) {
        mergeWidgetAttachment(other.getWidgetAttachment());
      }
      if (other.hasAdaptiveCardAttachment()) {
        mergeAdaptiveCardAttachment(other.getAdaptiveCardAttachment());
      }
      if (other.hasTextMarkdownAttachment()) {
        mergeTextMarkdownAttachment(other.getTextMarkdownAttachment());
      }
      // Unknown fields of other are merged into this builder's.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field has a check to run, so build never fails on initialization.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Checked before any bytes are read, so a null registry fails with nothing merged.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type; all seven attachments use wire type 2,
          // giving 1000 * 8 + 2 = 8002 up to 1007 * 8 + 2 = 8058. readTag returns 0 at end of
          // input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8002: {
              // Parses the nested bytes into the field's builder, which merges them with any value
              // already there, so a field that occurs twice on the wire combines both; the bit is
              // set after the read succeeds.
              input.readMessage(
                  getVisibilityRulesAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 8002
            case 8018: {
              input.readMessage(
                  getMentionReplyAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 8018
            case 8026: {
              input.readMessage(
                  getKeyboardAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 8026
            case 8034: {
              input.readMessage(
                  getKeyboardReplyAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 8034
            case 8042: {
              input.readMessage(
                  getWidgetAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 8042
            case 8050: {
              input.readMessage(
                  getAdaptiveCardAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 8050
            case 8058: {
              input.readMessage(
                  getTextMarkdownAttachmentFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            } // case 8058
            // Any other tag, including a known field number with another wire type, is kept as an
            // unknown field; false means an end-group tag, which ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Unwraps an underlying IOException when one caused the failure.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder learns of what was merged before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder copy of the presence bits, same layout as the message's.
     */
    private int bitField0_;

    /**
     * Plain store for field 1000, used until the field builder below exists; from then on the
     * field builder holds the value and this stays null.
     */
    private com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment visibilityRulesAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment, com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Builder, com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder> visibilityRulesAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     * @return Whether the visibilityRulesAttachment field is set.
     */
    public boolean hasVisibilityRulesAttachment() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     * @return The visibilityRulesAttachment.
     */
    public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment getVisibilityRulesAttachment() {
      // Reads whichever store is active and falls back to the default instance, so it never
      // returns null.
      if (visibilityRulesAttachmentBuilder_ == null) {
        return visibilityRulesAttachment_ == null ? com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
      } else {
        return visibilityRulesAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    public Builder setVisibilityRulesAttachment(com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment value) {
      // Null is rejected here only while no field builder exists; with one, the value goes
      // straight to setMessage.
      if (visibilityRulesAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        visibilityRulesAttachment_ = value;
      } else {
        visibilityRulesAttachmentBuilder_.setMessage(value);
      }
      // The bit is set after storing, whichever store took the value.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    public Builder setVisibilityRulesAttachment(
        com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Builder builderForValue) {
      if (visibilityRulesAttachmentBuilder_ == null) {
        // Builds builderForValue now, so later edits to it do not reach this field.
        visibilityRulesAttachment_ = builderForValue.build();
      } else {
        visibilityRulesAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    public Builder mergeVisibilityRulesAttachment(com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment value) {
      // When a non-default value is already set, the incoming one is merged into it through the
      // nested builder so fields of both survive; otherwise the incoming value replaces the field.
      if (visibilityRulesAttachmentBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
          visibilityRulesAttachment_ != null &&
          visibilityRulesAttachment_ != com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance()) {
          getVisibilityRulesAttachmentBuilder().mergeFrom(value);
        } else {
          visibilityRulesAttachment_ = value;
        }
      } else {
        visibilityRulesAttachmentBuilder_.mergeFrom(value);
      }
      // Sets the bit only when the plain store now holds a value: the merging branch above set it
      // through getVisibilityRulesAttachmentBuilder, and when a field builder already existed the
      // bit is left as it was.
      if (visibilityRulesAttachment_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    public Builder clearVisibilityRulesAttachment() {
      // Clears bit 0x01 and both stores; disposing the field builder sends the next set back to
      // plain storage.
      bitField0_ = (bitField0_ & ~0x00000001);
      visibilityRulesAttachment_ = null;
      if (visibilityRulesAttachmentBuilder_ != null) {
        visibilityRulesAttachmentBuilder_.dispose();
        visibilityRulesAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Builder getVisibilityRulesAttachmentBuilder() {
      // Marks the field present before handing out the nested builder, so merely asking for it
      // makes an empty attachment appear on build and on the wire.
      bitField0_ |= 0x00000001;
      onChanged();
      return getVisibilityRulesAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    public com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder getVisibilityRulesAttachmentOrBuilder() {
      // Returns the live nested builder when one exists, so the view follows later edits;
      // otherwise the stored or default message. It never creates the field builder.
      if (visibilityRulesAttachmentBuilder_ != null) {
        return visibilityRulesAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return visibilityRulesAttachment_ == null ?
            com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment, com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Builder, com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder> 
        getVisibilityRulesAttachmentFieldBuilder() {
      // Created lazily from the current value, default when unset, which then moves into the field
      // builder and leaves the plain store null; isClean passes on whether this builder is
      // unchanged since it last built.
      if (visibilityRulesAttachmentBuilder_ == null) {
        visibilityRulesAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment, com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment.Builder, com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder>(
                getVisibilityRulesAttachment(),
                getParentForChildren(),
                isClean());
        visibilityRulesAttachment_ = null;
      }
      return visibilityRulesAttachmentBuilder_;
    }

    /**
     * Plain store for field 1002, bit 0x02; null once mentionReplyAttachmentBuilder_ exists, which
     * then holds the value.
     */
    private com.fenterex.messagepath.model.Mentions.MentionReplyAttachment mentionReplyAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Mentions.MentionReplyAttachment, com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.Builder, com.fenterex.messagepath.model.Mentions.MentionReplyAttachmentOrBuilder> mentionReplyAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     * @return Whether the mentionReplyAttachment field is set.
     */
    public boolean hasMentionReplyAttachment() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     * @return The mentionReplyAttachment.
     */
    public com.fenterex.messagepath.model.Mentions.MentionReplyAttachment getMentionReplyAttachment() {
      // Prefers the field builder's message when there is one; unset reads as the default
      // instance.
      if (mentionReplyAttachmentBuilder_ == null) {
        return mentionReplyAttachment_ == null ? com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
      } else {
        return mentionReplyAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    public Builder setMentionReplyAttachment(com.fenterex.messagepath.model.Mentions.MentionReplyAttachment value) {
      // Without a field builder, null throws NullPointerException before anything changes, leaving
      // bit 0x02 untouched.
      if (mentionReplyAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        mentionReplyAttachment_ = value;
      } else {
        mentionReplyAttachmentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    public Builder setMentionReplyAttachment(
        com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.Builder builderForValue) {
      if (mentionReplyAttachmentBuilder_ == null) {
        // Snapshot of builderForValue taken now; editing that builder later leaves this field
        // unchanged.
        mentionReplyAttachment_ = builderForValue.build();
      } else {
        mentionReplyAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    public Builder mergeMentionReplyAttachment(com.fenterex.messagepath.model.Mentions.MentionReplyAttachment value) {
      if (mentionReplyAttachmentBuilder_ == null) {
        // Merges only when bit 0x02 is set, a value is stored and that value is not the shared
        // default; otherwise the incoming value simply replaces the field.
        if (((bitField0_ & 0x00000002) != 0) &&
          mentionReplyAttachment_ != null &&
          mentionReplyAttachment_ != com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.getDefaultInstance()) {
          getMentionReplyAttachmentBuilder().mergeFrom(value);
        } else {
          mentionReplyAttachment_ = value;
        }
      } else {
        mentionReplyAttachmentBuilder_.mergeFrom(value);
      }
      // Bit 0x02 is set here only when plain storage holds the result; the merging branch set it
      // already, and with an existing field builder it stays as it was.
      if (mentionReplyAttachment_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    public Builder clearMentionReplyAttachment() {
      // Masking with ~0x02 clears only this bit, so bits 0x07 become 0x05.
      bitField0_ = (bitField0_ & ~0x00000002);
      mentionReplyAttachment_ = null;
      if (mentionReplyAttachmentBuilder_ != null) {
        mentionReplyAttachmentBuilder_.dispose();
        mentionReplyAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    public com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.Builder getMentionReplyAttachmentBuilder() {
      // Setting 0x02 before returning makes even an unused nested builder count as a present
      // attachment.
      bitField0_ |= 0x00000002;
      onChanged();
      return getMentionReplyAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    public com.fenterex.messagepath.model.Mentions.MentionReplyAttachmentOrBuilder getMentionReplyAttachmentOrBuilder() {
      if (mentionReplyAttachmentBuilder_ != null) {
        return mentionReplyAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return mentionReplyAttachment_ == null ?
            com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Mentions.MentionReplyAttachment, com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.Builder, com.fenterex.messagepath.model.Mentions.MentionReplyAttachmentOrBuilder> 
        getMentionReplyAttachmentFieldBuilder() {
      // The first call moves the current value into a new field builder and nulls the plain store;
      // every later call returns that same builder.
      if (mentionReplyAttachmentBuilder_ == null) {
        mentionReplyAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.Mentions.MentionReplyAttachment, com.fenterex.messagepath.model.Mentions.MentionReplyAttachment.Builder, com.fenterex.messagepath.model.Mentions.MentionReplyAttachmentOrBuilder>(
                getMentionReplyAttachment(),
                getParentForChildren(),
                isClean());
        mentionReplyAttachment_ = null;
      }
      return mentionReplyAttachmentBuilder_;
    }

    /**
     * Field 1003, bit 0x04, kept in the same two stores as the attachments above.
     */
    private com.fenterex.messagepath.model.Keyboards.KeyboardAttachment keyboardAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Keyboards.KeyboardAttachment, com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.Builder, com.fenterex.messagepath.model.Keyboards.KeyboardAttachmentOrBuilder> keyboardAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     * @return Whether the keyboardAttachment field is set.
     */
    public boolean hasKeyboardAttachment() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     * @return The keyboardAttachment.
     */
    public com.fenterex.messagepath.model.Keyboards.KeyboardAttachment getKeyboardAttachment() {
      if (keyboardAttachmentBuilder_ == null) {
        // Default instance when nothing is stored; the field builder's message wins when it
        // exists.
        return keyboardAttachment_ == null ? com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
      } else {
        return keyboardAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    public Builder setKeyboardAttachment(com.fenterex.messagepath.model.Keyboards.KeyboardAttachment value) {
      // Null throws only on the plain-store path; the bit is not set in that case.
      if (keyboardAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        keyboardAttachment_ = value;
      } else {
        keyboardAttachmentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    public Builder setKeyboardAttachment(
        com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.Builder builderForValue) {
      if (keyboardAttachmentBuilder_ == null) {
        keyboardAttachment_ = builderForValue.build();
      } else {
        keyboardAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    public Builder mergeKeyboardAttachment(com.fenterex.messagepath.model.Keyboards.KeyboardAttachment value) {
      if (keyboardAttachmentBuilder_ == null) {
        // Merges into an existing non-default value through getKeyboardAttachmentBuilder, which
        // itself sets 0x04; otherwise the new value replaces the old one.
        if (((bitField0_ & 0x00000004) != 0) &&
          keyboardAttachment_ != null &&
          keyboardAttachment_ != com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.getDefaultInstance()) {
          getKeyboardAttachmentBuilder().mergeFrom(value);
        } else {
          keyboardAttachment_ = value;
        }
      } else {
        keyboardAttachmentBuilder_.mergeFrom(value);
      }
      // Covers the replacing branch: a non-null value stored here marks the field present.
      if (keyboardAttachment_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    public Builder clearKeyboardAttachment() {
      // Clearing 0x04 from bits 0x05 leaves 0x01, so only the visibility rules attachment stays
      // present.
      bitField0_ = (bitField0_ & ~0x00000004);
      keyboardAttachment_ = null;
      if (keyboardAttachmentBuilder_ != null) {
        keyboardAttachmentBuilder_.dispose();
        keyboardAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    public com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.Builder getKeyboardAttachmentBuilder() {
      // Like the other nested-builder getters, this marks the field present even if the builder is
      // never edited.
      bitField0_ |= 0x00000004;
      onChanged();
      return getKeyboardAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    public com.fenterex.messagepath.model.Keyboards.KeyboardAttachmentOrBuilder getKeyboardAttachmentOrBuilder() {
      // Read view that leaves the choice of store as it is, unlike getKeyboardAttachmentBuilder.
      if (keyboardAttachmentBuilder_ != null) {
        return keyboardAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return keyboardAttachment_ == null ?
            com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Keyboards.KeyboardAttachment, com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.Builder, com.fenterex.messagepath.model.Keyboards.KeyboardAttachmentOrBuilder> 
        getKeyboardAttachmentFieldBuilder() {
      // Lazy creation moves the value out of keyboardAttachment_, so after this only the field
      // builder holds the keyboard attachment.
      if (keyboardAttachmentBuilder_ == null) {
        keyboardAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.Keyboards.KeyboardAttachment, com.fenterex.messagepath.model.Keyboards.KeyboardAttachment.Builder, com.fenterex.messagepath.model.Keyboards.KeyboardAttachmentOrBuilder>(
                getKeyboardAttachment(),
                getParentForChildren(),
                isClean());
        keyboardAttachment_ = null;
      }
      return keyboardAttachmentBuilder_;
    }

    /**
     * Field 1004, bit 0x08, in the same two-store scheme.
     */
    private com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment keyboardReplyAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment, com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.Builder, com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachmentOrBuilder> keyboardReplyAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     * @return Whether the keyboardReplyAttachment field is set.
     */
    public boolean hasKeyboardReplyAttachment() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     * @return The keyboardReplyAttachment.
     */
    public com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment getKeyboardReplyAttachment() {
      if (keyboardReplyAttachmentBuilder_ == null) {
        // Never null: falls back to the default instance when unset.
        return keyboardReplyAttachment_ == null ? com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
      } else {
        return keyboardReplyAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    public Builder setKeyboardReplyAttachment(com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment value) {
      // Plain-store path rejects null; with a field builder the value is passed to setMessage.
      if (keyboardReplyAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        keyboardReplyAttachment_ = value;
      } else {
        keyboardReplyAttachmentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    public Builder setKeyboardReplyAttachment(
        com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.Builder builderForValue) {
      if (keyboardReplyAttachmentBuilder_ == null) {
        // builderForValue is built once here; later edits to it are not seen.
        keyboardReplyAttachment_ = builderForValue.build();
      } else {
        keyboardReplyAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    public Builder mergeKeyboardReplyAttachment(com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment value) {
      if (keyboardReplyAttachmentBuilder_ == null) {
        // An already stored non-default value absorbs the incoming one field by field; a missing
        // or default value is replaced outright.
        if (((bitField0_ & 0x00000008) != 0) &&
          keyboardReplyAttachment_ != null &&
          keyboardReplyAttachment_ != com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.getDefaultInstance()) {
          getKeyboardReplyAttachmentBuilder().mergeFrom(value);
        } else {
          keyboardReplyAttachment_ = value;
        }
      } else {
        keyboardReplyAttachmentBuilder_.mergeFrom(value);
      }
      // Sets 0x08 only when plain storage ended up holding the value.
      if (keyboardReplyAttachment_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    public Builder clearKeyboardReplyAttachment() {
      // Clears 0x08 and disposes any field builder, so the next set uses plain storage again.
      bitField0_ = (bitField0_ & ~0x00000008);
      keyboardReplyAttachment_ = null;
      if (keyboardReplyAttachmentBuilder_ != null) {
        keyboardReplyAttachmentBuilder_.dispose();
        keyboardReplyAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    public com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.Builder getKeyboardReplyAttachmentBuilder() {
      // Marks 0x08 before returning, so the attachment is written even if the nested builder stays
      // empty.
      bitField0_ |= 0x00000008;
      onChanged();
      return getKeyboardReplyAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    public com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachmentOrBuilder getKeyboardReplyAttachmentOrBuilder() {
      // Live view through the field builder when one exists, otherwise the stored or default
      // value.
      if (keyboardReplyAttachmentBuilder_ != null) {
        return keyboardReplyAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return keyboardReplyAttachment_ == null ?
            com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment, com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.Builder, com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachmentOrBuilder> 
        getKeyboardReplyAttachmentFieldBuilder() {
      // Made on first use from the current value, after which keyboardReplyAttachment_ stays null.
      if (keyboardReplyAttachmentBuilder_ == null) {
        keyboardReplyAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment, com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment.Builder, com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachmentOrBuilder>(
                getKeyboardReplyAttachment(),
                getParentForChildren(),
                isClean());
        keyboardReplyAttachment_ = null;
      }
      return keyboardReplyAttachmentBuilder_;
    }

    /**
     * Field 1005, bit 0x10; its builder type here is WidgetAttachment.WidgetAttachmentBuilder
     * rather than a type named Builder.
     */
    private com.fenterex.messagepath.model.Widgets.WidgetAttachment widgetAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Widgets.WidgetAttachment, com.fenterex.messagepath.model.Widgets.WidgetAttachment.WidgetAttachmentBuilder, com.fenterex.messagepath.model.Widgets.WidgetAttachmentOrBuilder> widgetAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     * @return Whether the widgetAttachment field is set.
     */
    public boolean hasWidgetAttachment() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     * @return The widgetAttachment.
     */
    public com.fenterex.messagepath.model.Widgets.WidgetAttachment getWidgetAttachment() {
      if (widgetAttachmentBuilder_ == null) {
        // Falls back to the default instance, so callers never see null.
        return widgetAttachment_ == null ? com.fenterex.messagepath.model.Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
      } else {
        return widgetAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    public Builder setWidgetAttachment(com.fenterex.messagepath.model.Widgets.WidgetAttachment value) {
      // Null is rejected only while no field builder exists.
      if (widgetAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        widgetAttachment_ = value;
      } else {
        widgetAttachmentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    public Builder setWidgetAttachment(
        com.fenterex.messagepath.model.Widgets.WidgetAttachment.WidgetAttachmentBuilder builderForValue) {
      if (widgetAttachmentBuilder_ == null) {
        // Builds the given builder immediately, detaching this field from its later edits.
        widgetAttachment_ = builderForValue.build();
      } else {
        widgetAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    public Builder mergeWidgetAttachment(com.fenterex.messagepath.model.Widgets.WidgetAttachment value) {
      if (widgetAttachmentBuilder_ == null) {
        // Merges into a stored non-default widget attachment through getWidgetAttachmentBuilder,
        // which sets 0x10; otherwise replaces it.
        if (((bitField0_ & 0x00000010) != 0) &&
          widgetAttachment_ != null &&
          widgetAttachment_ != com.fenterex.messagepath.model.Widgets.WidgetAttachment.getDefaultInstance()) {
          getWidgetAttachmentBuilder().mergeFrom(value);
        } else {
          widgetAttachment_ = value;
        }
      } else {
        widgetAttachmentBuilder_.mergeFrom(value);
      }
      // Sets 0x10 only when plain storage holds the widget attachment after the merge.
      if (widgetAttachment_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    public Builder clearWidgetAttachment() {
      // Clears 0x10; with bits 0x1F set, 0x0F remain.
      bitField0_ = (bitField0_ & ~0x00000010);
      widgetAttachment_ = null;
      if (widgetAttachmentBuilder_ != null) {
        widgetAttachmentBuilder_.dispose();
        widgetAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    public com.fenterex.messagepath.model.Widgets.WidgetAttachment.WidgetAttachmentBuilder getWidgetAttachmentBuilder() {
      // Marks 0x10 before returning, so the widget attachment is present even if the builder is
      // never touched.
      bitField0_ |= 0x00000010;
      onChanged();
      return getWidgetAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    public com.fenterex.messagepath.model.Widgets.WidgetAttachmentOrBuilder getWidgetAttachmentOrBuilder() {
      if (widgetAttachmentBuilder_ != null) {
        return widgetAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return widgetAttachment_ == null ?
            com.fenterex.messagepath.model.Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.Widgets.WidgetAttachment, com.fenterex.messagepath.model.Widgets.WidgetAttachment.WidgetAttachmentBuilder, com.fenterex.messagepath.model.Widgets.WidgetAttachmentOrBuilder> 
        getWidgetAttachmentFieldBuilder() {
      // Lazily wraps the current widget value and nulls widgetAttachment_.
      if (widgetAttachmentBuilder_ == null) {
        widgetAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.Widgets.WidgetAttachment, com.fenterex.messagepath.model.Widgets.WidgetAttachment.WidgetAttachmentBuilder, com.fenterex.messagepath.model.Widgets.WidgetAttachmentOrBuilder>(
                getWidgetAttachment(),
                getParentForChildren(),
                isClean());
        widgetAttachment_ = null;
      }
      return widgetAttachmentBuilder_;
    }

    /**
     * Field 1006, bit 0x20, in the same two-store scheme.
     */
    private com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment adaptiveCardAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment, com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.Builder, com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachmentOrBuilder> adaptiveCardAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     * @return Whether the adaptiveCardAttachment field is set.
     */
    public boolean hasAdaptiveCardAttachment() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     * @return The adaptiveCardAttachment.
     */
    public com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment getAdaptiveCardAttachment() {
      if (adaptiveCardAttachmentBuilder_ == null) {
        // Default instance when unset.
        return adaptiveCardAttachment_ == null ? com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
      } else {
        return adaptiveCardAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    public Builder setAdaptiveCardAttachment(com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment value) {
      // Null fails only on the plain-store path, before the bit is touched.
      if (adaptiveCardAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        adaptiveCardAttachment_ = value;
      } else {
        adaptiveCardAttachmentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    public Builder setAdaptiveCardAttachment(
        com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.Builder builderForValue) {
      if (adaptiveCardAttachmentBuilder_ == null) {
        // Built at call time; later edits to builderForValue do not reach this field.
        adaptiveCardAttachment_ = builderForValue.build();
      } else {
        adaptiveCardAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    public Builder mergeAdaptiveCardAttachment(com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment value) {
      if (adaptiveCardAttachmentBuilder_ == null) {
        // A stored non-default value takes the merge through getAdaptiveCardAttachmentBuilder;
        // otherwise the incoming value is stored as it is.
        if (((bitField0_ & 0x00000020) != 0) &&
          adaptiveCardAttachment_ != null &&
          adaptiveCardAttachment_ != com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance()) {
          getAdaptiveCardAttachmentBuilder().mergeFrom(value);
        } else {
          adaptiveCardAttachment_ = value;
        }
      } else {
        adaptiveCardAttachmentBuilder_.mergeFrom(value);
      }
      // Sets 0x20 only when plain storage now holds a value.
      if (adaptiveCardAttachment_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    public Builder clearAdaptiveCardAttachment() {
      // Clears 0x20 and both stores, and disposes any field builder.
      bitField0_ = (bitField0_ & ~0x00000020);
      adaptiveCardAttachment_ = null;
      if (adaptiveCardAttachmentBuilder_ != null) {
        adaptiveCardAttachmentBuilder_.dispose();
        adaptiveCardAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    public com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.Builder getAdaptiveCardAttachmentBuilder() {
      // Marks 0x20 before handing out the builder, so an empty adaptive card attachment gets
      // written.
      bitField0_ |= 0x00000020;
      onChanged();
      return getAdaptiveCardAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    public com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachmentOrBuilder getAdaptiveCardAttachmentOrBuilder() {
      // Does not create the field builder; reads the live one if it exists.
      if (adaptiveCardAttachmentBuilder_ != null) {
        return adaptiveCardAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return adaptiveCardAttachment_ == null ?
            com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment, com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.Builder, com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachmentOrBuilder> 
        getAdaptiveCardAttachmentFieldBuilder() {
      // First use moves the adaptive card value into a new field builder and nulls the plain
      // store.
      if (adaptiveCardAttachmentBuilder_ == null) {
        adaptiveCardAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment, com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment.Builder, com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachmentOrBuilder>(
                getAdaptiveCardAttachment(),
                getParentForChildren(),
                isClean());
        adaptiveCardAttachment_ = null;
      }
      return adaptiveCardAttachmentBuilder_;
    }

    /**
     * Field 1007, bit 0x40, the last attachment, in the same two-store scheme.
     */
    private com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment textMarkdownAttachment_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment, com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.Builder, com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachmentOrBuilder> textMarkdownAttachmentBuilder_;
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     * @return Whether the textMarkdownAttachment field is set.
     */
    public boolean hasTextMarkdownAttachment() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     * @return The textMarkdownAttachment.
     */
    public com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment getTextMarkdownAttachment() {
      if (textMarkdownAttachmentBuilder_ == null) {
        // Default instance when unset, so a caller never needs a null check.
        return textMarkdownAttachment_ == null ? com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
      } else {
        return textMarkdownAttachmentBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    public Builder setTextMarkdownAttachment(com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment value) {
      // Plain-store path rejects null before touching the bit.
      if (textMarkdownAttachmentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        textMarkdownAttachment_ = value;
      } else {
        textMarkdownAttachmentBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    public Builder setTextMarkdownAttachment(
        com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.Builder builderForValue) {
      if (textMarkdownAttachmentBuilder_ == null) {
        // Snapshot of builderForValue; later edits to it are not seen here.
        textMarkdownAttachment_ = builderForValue.build();
      } else {
        textMarkdownAttachmentBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    public Builder mergeTextMarkdownAttachment(com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment value) {
      if (textMarkdownAttachmentBuilder_ == null) {
        // Combines with a stored non-default value through getTextMarkdownAttachmentBuilder, which
        // sets 0x40; otherwise the incoming value replaces the field.
        if (((bitField0_ & 0x00000040) != 0) &&
          textMarkdownAttachment_ != null &&
          textMarkdownAttachment_ != com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.getDefaultInstance()) {
          getTextMarkdownAttachmentBuilder().mergeFrom(value);
        } else {
          textMarkdownAttachment_ = value;
        }
      } else {
        textMarkdownAttachmentBuilder_.mergeFrom(value);
      }
      // Sets 0x40 only when plain storage holds the merged value.
      if (textMarkdownAttachment_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    public Builder clearTextMarkdownAttachment() {
      // Clears only 0x40; bits 0x7F become 0x3F.
      bitField0_ = (bitField0_ & ~0x00000040);
      textMarkdownAttachment_ = null;
      if (textMarkdownAttachmentBuilder_ != null) {
        textMarkdownAttachmentBuilder_.dispose();
        textMarkdownAttachmentBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    public com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.Builder getTextMarkdownAttachmentBuilder() {
      // Marks 0x40 first, so the text markdown attachment counts as present from this call on.
      bitField0_ |= 0x00000040;
      onChanged();
      return getTextMarkdownAttachmentFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    public com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachmentOrBuilder getTextMarkdownAttachmentOrBuilder() {
      // Live view through the field builder if one exists; otherwise the stored or default value.
      if (textMarkdownAttachmentBuilder_ != null) {
        return textMarkdownAttachmentBuilder_.getMessageOrBuilder();
      } else {
        return textMarkdownAttachment_ == null ?
            com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
      }
    }
    /**
     * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment, com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.Builder, com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachmentOrBuilder> 
        getTextMarkdownAttachmentFieldBuilder() {
      // On first use the current value moves into the field builder and textMarkdownAttachment_ is
      // nulled.
      if (textMarkdownAttachmentBuilder_ == null) {
        textMarkdownAttachmentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment, com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment.Builder, com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachmentOrBuilder>(
                getTextMarkdownAttachment(),
                getParentForChildren(),
                isClean());
        textMarkdownAttachment_ = null;
      }
      return textMarkdownAttachmentBuilder_;
    }
    /**
     * Only narrows the return type to Builder, as does mergeUnknownFields below.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:common.messagepath.v1.CoreMessage)
  }

  // @@protoc_insertion_point(class_scope:common.messagepath.v1.CoreMessage)
  private static final com.fenterex.messagepath.model.CoreMessage DEFAULT_INSTANCE;
  static {
    // The shared empty message: every has-method returns false and every getter returns its
    // attachment's default. newBuilder, toBuilder and the typed merge compare against this object
    // by identity.
    DEFAULT_INSTANCE = new com.fenterex.messagepath.model.CoreMessage();
  }

  public static com.fenterex.messagepath.model.CoreMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CoreMessage>
      PARSER = new com.google.protobuf.AbstractParser<CoreMessage>() {
    @java.lang.Override
    public CoreMessage parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh builder; on failure the exception carries buildPartial's message, so a
      // caller can inspect what was read before the error.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converted to InvalidProtocolBufferException, so callers meet one failure type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IO failure is wrapped the same way, with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns the partial build; the library's parseFrom entry points add the initialization
      // check, which always passes here.
      return builder.buildPartial();
    }
  };

  /**
   * PARSER has no fields of its own, so parser() and getParserForType hand out the same instance.
   */
  public static com.google.protobuf.Parser<CoreMessage> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<CoreMessage> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.fenterex.messagepath.model.CoreMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

