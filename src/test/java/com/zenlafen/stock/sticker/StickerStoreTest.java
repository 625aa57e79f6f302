/*
 * Checks that StickerStore turns smiley codes in message text into EmojiSpan objects while the
 * characters of the text stay as they were. The first render passes no render instructions. The
 * second passes buildSpannable one instruction that picks the range to draw. Both results are read
 * back through smileys.
 */
package com.zenlafen.stock.sticker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spannable;

import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.zenlafen.stock.emoji.EmojiSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smileys in message text are drawn as pictures. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    private final Context context = RuntimeEnvironment.application;

    /**
     * Lists each EmojiSpan as its start offset, a colon and the span's text, for example "3::)".
     * The list is sorted by start because getSpans gives no stated order, which lets it be
     * compared with a fixed expected list.
     */
    private static List<String> smileys(Spannable text) {
        List<String> found = new ArrayList<>();
        EmojiSpan[] spans = text.getSpans(0, text.length(), EmojiSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (EmojiSpan span : spans) {
            found.add(text.getSpanStart(span) + ":" + span.getText());
        }
        return found;
    }

    @Test
    public void codesThatStartAWordAreDrawnAndRenderInstructionsChooseTheRanges() {
        Spannable plain = StickerStore.render(context, "hi :) a:)b <3", null, 20, false, null, false);
        // Offsets in "hi :) a:)b <3": the ":)" at 3 and the "<3" at 11 each follow a space, so
        // both are drawn. The ":)" at 7 follows "a" and is not.
        assertEquals(Arrays.asList("3::)", "11:<3"), smileys(plain));
        assertEquals("hi :) a:)b <3", plain.toString());

        RenderInstructionSet instructions = new RenderInstructionSet();
        instructions.setRenderInstructions(new ArrayList<>(Arrays.asList(new RenderInstruction().setStart(7).setEnd(9))));
        Spannable ranged = StickerStore.buildSpannable(context, "hi :) a:)b <3", instructions, 20, false, null, false);
        // With one instruction covering 7 to 9, only the ":)" at offset 7 is drawn, although it
        // does not start a word. The codes at 3 and 11 outside that range are not drawn.
        assertEquals(Arrays.asList("7::)"), smileys(ranged));
    }
}
