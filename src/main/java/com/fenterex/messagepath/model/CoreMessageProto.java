package com.fenterex.messagepath.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.ximodel.CommonModelProto;

public final class CoreMessageProto {
    static final Descriptors.Descriptor coreMessageDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = {
                "\n!messagepath/v1/core_message.proto\u0012\u0015common.messagepath.v1\u001a\u0012common_model.proto\u001a\u0019protobuf_validation.proto\u001a)messagepath/v1/core_message_options.proto\u001a%messagepath/v1/visibility_rules.proto\u001a\u001dmessagepath/v1/mentions.proto\u001a\u001emessagepath/v1/keyboards.proto\u001a\u001cmessagepath/v1/widgets.proto\u001a#messagepath/v1/adaptive_cards.proto\u001a\"messagepath/v1/text_markdown.proto\"\u00f5\u0004\n\u000bCoreMessage\u0012^\n\u001bvisibility_rules_attachment",
                "\u0018\u00e8\u0007 \u0001(\u000b20.common.messagepath.v1.VisibilityRulesAttachmentB\u0006\u00da\u009d%\u0002\b\0\u0012X\n\u0018mention_reply_attachment\u0018\u00ea\u0007 \u0001(\u000b2-.common.messagepath.v1.MentionReplyAttachmentB\u0006\u00da\u009d%\u0002\b\0\u0012O\n\u0013keyboard_attachment\u0018\u00eb\u0007 \u0001(\u000b2).common.messagepath.v1.KeyboardAttachmentB\u0006\u00da\u009d%\u0002\b\0\u0012Z\n\u0019keyboard_reply_attachment\u0018\u00ec\u0007 \u0001(\u000b2..common.messagepath.v1.KeyboardReplyAttachmentB\u0006\u00da\u009d%\u0002\b\u0001\u0012K\n\u0011widget_attachment\u0018\u00ed\u0007 \u0001(\u000b2'.common.messagepath.v1.WidgetAttachmentB\u0006\u00da",
                "\u009d%\u0002\b\0\u0012X\n\u0018adaptive_card_attachment\u0018\u00ee\u0007 \u0001(\u000b2-.common.messagepath.v1.AdaptiveCardAttachmentB\u0006\u00da\u009d%\u0002\b\0\u0012X\n\u0018text_markdown_attachment\u0018\u00ef\u0007 \u0001(\u000b2-.common.messagepath.v1.TextMarkdownAttachmentB\u0006\u00da\u009d%\u0002\b\0B\u008e\u0001\n\u0019com.kik.messagepath.modelB\u0010CoreMessageProtoP\u0001ZSgit.example/example-team/example-models-common/generated/go/messagepath;messagepath\u00a0\u0001\u0001\u00a2\u0002\u0004MPTHb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CoreMessageProto.fileDescriptor = root;
                return null;
            }
        };
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[]{
                        CommonModelProto.getDescriptor(),
                        ProtobufValidation.getDescriptor(),
                        CoreMessageOptions.getDescriptor(),
                        VisibilityRules.getDescriptor(),
                        Mentions.getDescriptor(),
                        Keyboards.getDescriptor(),
                        Widgets.getDescriptor(),
                        AdaptiveCards.getDescriptor(),
                        TextMarkdown.getFileDescriptor()}, assigner);
        coreMessageDescriptor = fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                coreMessageDescriptor,
                new String[]{
                        "VisibilityRulesAttachment",
                        "MentionReplyAttachment",
                        "KeyboardAttachment",
                        "KeyboardReplyAttachment",
                        "WidgetAttachment",
                        "AdaptiveCardAttachment",
                        "TextMarkdownAttachment"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(CoreMessageOptions.optionsExtension);
        com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonModelProto.getDescriptor();
        ProtobufValidation.getDescriptor();
        CoreMessageOptions.getDescriptor();
        VisibilityRules.getDescriptor();
        Mentions.getDescriptor();
        Keyboards.getDescriptor();
        Widgets.getDescriptor();
        AdaptiveCards.getDescriptor();
        TextMarkdown.getFileDescriptor();
    }
}
