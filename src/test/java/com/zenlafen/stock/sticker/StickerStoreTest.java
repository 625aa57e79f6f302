package com.zenlafen.stock.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spannable;

import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.zenlafen.stock.emoji.EmojiSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.interfaces.LocalStorage;
import kik.core.storage.PreferencesLocalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smileys in message text are drawn as pictures, and a picked smiley stays installed. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    private final Context context = RuntimeEnvironment.application;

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
        assertEquals(Arrays.asList("3::)", "11:<3"), smileys(plain));
        assertEquals("hi :) a:)b <3", plain.toString());

        RenderInstructionSet instructions = new RenderInstructionSet();
        instructions.setRenderInstructions(new ArrayList<>(Arrays.asList(new RenderInstruction().setStart(7).setEnd(9))));
        Spannable ranged = StickerStore.buildSpannable(context, "hi :) a:)b <3", instructions, 20, false, null, false);
        assertEquals(Arrays.asList("7::)"), smileys(ranged));
    }

    @Test
    public void pickedSmileyLosesItsBadgeAndStaysInstalledAfterRestart() {
        LocalStorage storage = new PreferencesLocalStorage(context);
        StickerStore store = new StickerStore(context, null, storage, null, null, null, null, null);
        Sticker smile = store.getStickers().get(0);
        StickerStore.StickerItem before = new StickerStore.StickerItem(smile, storage.getSmileyTrayState(),
                storage.getSmileyState(smile.getId()), smile.getState());
        assertTrue(before.isEnabled());
        assertTrue(before.isLoading());
        assertFalse(store.isHelpSeen());

        List<Sticker> events = new ArrayList<>();
        store.getStickerEvents().subscribe(events::add);
        store.install(smile);
        assertTrue(events.isEmpty());
        store.commit();

        assertEquals(1, events.size());
        assertEquals(Sticker.STATE_INSTALLED, events.get(0).getState());
        StickerStore.StickerItem after = new StickerStore.StickerItem(events.get(0), storage.getSmileyTrayState(),
                storage.getSmileyState(smile.getId()), events.get(0).getState());
        assertFalse(after.isEnabled());
        assertTrue(store.isHelpSeen());

        StickerStore restarted = new StickerStore(context, null, new PreferencesLocalStorage(context), null, null, null, null, null);
        assertEquals(Sticker.STATE_INSTALLED, restarted.getStickers().get(0).getState());
        assertEquals(Sticker.STATE_AVAILABLE, restarted.getStickers().get(1).getState());
    }
}
