package kik.core.net.messageExtensions;

import com.fenterex.message.model.attachments.RenderInstructionSet;

import kik.core.datatypes.messageExtensions.MessageAttachment;

/**
 * The ranges of a message's text to render in place of the plain text (smileys and the like).
 */
public class RenderInstructionAttachment extends MessageAttachment {
    private final RenderInstructionSet instructions;

    public RenderInstructionAttachment(RenderInstructionSet instructions) {
        super(true, false);
        this.instructions = instructions;
    }

    public RenderInstructionSet getInstructions() {
        return instructions;
    }
}
