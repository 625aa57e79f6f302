// protoc 3.25.5 output for the CoreMessage of the descriptor that CoreMessageProto builds;
// its descriptor and accessor table are CoreMessageProto.coreMessageDescriptor and fieldAccessorTable.

// Protobuf Java Version: 3.25.5
package com.fenterex.messagepath.model;

public interface CoreMessageOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.messagepath.v1.CoreMessage)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
   * @return Whether the visibilityRulesAttachment field is set.
   */
  boolean hasVisibilityRulesAttachment();
  /**
   * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
   * @return The visibilityRulesAttachment.
   */
  com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachment getVisibilityRulesAttachment();
  /**
   * <code>.common.messagepath.v1.VisibilityRulesAttachment visibility_rules_attachment = 1000;</code>
   */
  com.fenterex.messagepath.model.VisibilityRules.VisibilityRulesAttachmentOrBuilder getVisibilityRulesAttachmentOrBuilder();

  /**
   * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
   * @return Whether the mentionReplyAttachment field is set.
   */
  boolean hasMentionReplyAttachment();
  /**
   * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
   * @return The mentionReplyAttachment.
   */
  com.fenterex.messagepath.model.Mentions.MentionReplyAttachment getMentionReplyAttachment();
  /**
   * <code>.common.messagepath.v1.MentionReplyAttachment mention_reply_attachment = 1002;</code>
   */
  com.fenterex.messagepath.model.Mentions.MentionReplyAttachmentOrBuilder getMentionReplyAttachmentOrBuilder();

  /**
   * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
   * @return Whether the keyboardAttachment field is set.
   */
  boolean hasKeyboardAttachment();
  /**
   * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
   * @return The keyboardAttachment.
   */
  com.fenterex.messagepath.model.Keyboards.KeyboardAttachment getKeyboardAttachment();
  /**
   * <code>.common.messagepath.v1.KeyboardAttachment keyboard_attachment = 1003;</code>
   */
  com.fenterex.messagepath.model.Keyboards.KeyboardAttachmentOrBuilder getKeyboardAttachmentOrBuilder();

  /**
   * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
   * @return Whether the keyboardReplyAttachment field is set.
   */
  boolean hasKeyboardReplyAttachment();
  /**
   * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
   * @return The keyboardReplyAttachment.
   */
  com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachment getKeyboardReplyAttachment();
  /**
   * <code>.common.messagepath.v1.KeyboardReplyAttachment keyboard_reply_attachment = 1004;</code>
   */
  com.fenterex.messagepath.model.Keyboards.KeyboardReplyAttachmentOrBuilder getKeyboardReplyAttachmentOrBuilder();

  /**
   * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
   * @return Whether the widgetAttachment field is set.
   */
  boolean hasWidgetAttachment();
  /**
   * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
   * @return The widgetAttachment.
   */
  com.fenterex.messagepath.model.Widgets.WidgetAttachment getWidgetAttachment();
  /**
   * <code>.common.messagepath.v1.WidgetAttachment widget_attachment = 1005;</code>
   */
  com.fenterex.messagepath.model.Widgets.WidgetAttachmentOrBuilder getWidgetAttachmentOrBuilder();

  /**
   * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
   * @return Whether the adaptiveCardAttachment field is set.
   */
  boolean hasAdaptiveCardAttachment();
  /**
   * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
   * @return The adaptiveCardAttachment.
   */
  com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachment getAdaptiveCardAttachment();
  /**
   * <code>.common.messagepath.v1.AdaptiveCardAttachment adaptive_card_attachment = 1006;</code>
   */
  com.fenterex.messagepath.model.AdaptiveCards.AdaptiveCardAttachmentOrBuilder getAdaptiveCardAttachmentOrBuilder();

  /**
   * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
   * @return Whether the textMarkdownAttachment field is set.
   */
  boolean hasTextMarkdownAttachment();
  /**
   * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
   * @return The textMarkdownAttachment.
   */
  com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachment getTextMarkdownAttachment();
  /**
   * <code>.common.messagepath.v1.TextMarkdownAttachment text_markdown_attachment = 1007;</code>
   */
  com.fenterex.messagepath.model.TextMarkdown.TextMarkdownAttachmentOrBuilder getTextMarkdownAttachmentOrBuilder();
}
