package com.zenlafen.stock.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.zenlafen.stock.emoji.EmojiSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.interfaces.FileLocator;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.interfaces.UserStore;
import kik.core.storage.ProtoStorage;

import lynx.stock.R;
import lynx.stock.callback.ExtendedStringCallback;
import lynx.stock.util.GifWidgetResourceProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The smiley engine: the smileys of the tray, whether the user has installed (picked) each one,
 * and the rendering of their text codes in a message as pictures. Installs are kept in memory until
 * commit() writes them to local storage and reports the changed stickers on getStickerEvents().
 */
public class StickerStore
{
    /** One sticker of the tray with what its badge rests on. */
    public static class StickerItem
    {
        private final Sticker sticker;
        private final boolean traySeen;
        private final boolean used;
        private final int state;

        public StickerItem(Sticker sticker, boolean traySeen, boolean used, int state)
        {
            this.sticker = sticker;
            this.traySeen = traySeen;
            this.used = used;
            this.state = state;
        }

        public Sticker getSticker()
        {
            return sticker;
        }

        /** New to the user: available but never picked. */
        public boolean isEnabled()
        {
            return !used && state == Sticker.STATE_AVAILABLE;
        }

        /** New, and the tray itself has not been used yet. */
        public boolean isLoading()
        {
            return isEnabled() && !traySeen;
        }
    }

    private static final List<ResourceSticker> BUNDLED = Collections.unmodifiableList(java.util.Arrays.asList(
            new ResourceSticker("smile", ":)", "Smile", "happy", R.drawable.smiley_smile, Sticker.STATE_AVAILABLE),
            new ResourceSticker("grin", ":D", "Grin", "happy", R.drawable.smiley_grin, Sticker.STATE_AVAILABLE),
            new ResourceSticker("wink", ";)", "Wink", "wink", R.drawable.smiley_wink, Sticker.STATE_AVAILABLE),
            new ResourceSticker("tongue", ":P", "Tongue", "wink", R.drawable.smiley_tongue, Sticker.STATE_AVAILABLE),
            new ResourceSticker("sad", ":(", "Sad", "sad", R.drawable.smiley_sad, Sticker.STATE_AVAILABLE),
            new ResourceSticker("heart", "<3", "Heart", "love", R.drawable.smiley_heart, Sticker.STATE_AVAILABLE)));

    private static final Map<String, ResourceSticker> BY_TEXT = new LinkedHashMap<>();

    static {
        for (ResourceSticker sticker : BUNDLED) {
            BY_TEXT.put(sticker.getText(), sticker);
        }
    }

    private final LocalStorage localStorage;
    private final Map<String, Sticker> stickers = new LinkedHashMap<>();
    private final List<Sticker> pending = new ArrayList<>();
    private final PublishSubject<Sticker> stickerEvents = PublishSubject.create();

    public StickerStore(Context context, ProtoStorage protoStorage, LocalStorage localStorage, Promise<Object> bootstrap, UserStore userStore,
                        StringResolver strings, GifWidgetResourceProvider resources, FileLocator fileLocator)
    {
        this.localStorage = localStorage;
        for (ResourceSticker sticker : BUNDLED) {
            stickers.put(sticker.getId(), sticker);
        }
        if (bootstrap == null) {
            refresh();
        } else {
            // Saved installs are read once the app's storage is up.
            bootstrap.addListener(new PromiseCallback<Object>() {
                @Override
                public void succeeded(Object result)
                {
                    refresh();
                }
            });
        }
    }

    public Observable<Sticker> getStickerEvents()
    {
        return stickerEvents;
    }

    /** The tray's stickers, in tray order. */
    public synchronized List<Sticker> getStickers()
    {
        return new ArrayList<>(stickers.values());
    }

    /** Marks the sticker installed; commit() saves it. */
    public synchronized void install(Sticker sticker)
    {
        if (sticker == null || !stickers.containsKey(sticker.getId())) {
            return;
        }
        Sticker installed = sticker.withState(Sticker.STATE_INSTALLED);
        stickers.put(installed.getId(), installed);
        pending.add(installed);
    }

    /** Saves the installs since the last commit and reports each installed sticker. */
    public void commit()
    {
        List<Sticker> committed;
        synchronized (this) {
            committed = new ArrayList<>(pending);
            pending.clear();
        }
        if (committed.isEmpty()) {
            return;
        }
        for (Sticker sticker : committed) {
            localStorage.putBoolean(LocalStorage.SMILEY_USED_PREFIX + sticker.getId(), true);
        }
        localStorage.putBoolean(LocalStorage.SMILEY_TRAY_SEEN, true);
        for (Sticker sticker : committed) {
            stickerEvents.onNext(sticker);
        }
    }

    /** Reads the saved installs again and reports every sticker whose state changed. */
    public void refresh()
    {
        List<Sticker> changed = new ArrayList<>();
        synchronized (this) {
            for (Sticker sticker : new ArrayList<>(stickers.values())) {
                int state = localStorage.getSmileyState(sticker.getId()) ? Sticker.STATE_INSTALLED : Sticker.STATE_AVAILABLE;
                if (state != sticker.getState()) {
                    Sticker updated = sticker.withState(state);
                    stickers.put(updated.getId(), updated);
                    changed.add(updated);
                }
            }
        }
        for (Sticker sticker : changed) {
            stickerEvents.onNext(sticker);
        }
    }

    /** Whether the tray's help has been seen: true once the user has picked a smiley. */
    public boolean isHelpSeen()
    {
        return localStorage.getSmileyTrayState();
    }

    /** The id of the smiley whose text code is the given one (letter case ignored), or null. */
    public String getResourceId(String code)
    {
        if (code == null) {
            return null;
        }
        for (ResourceSticker sticker : BUNDLED) {
            if (sticker.getText().equalsIgnoreCase(code)) {
                return sticker.getId();
            }
        }
        return null;
    }

    /** Same as render(). */
    public static Spannable buildSpannable(Context context, CharSequence text, RenderInstructionSet instructions, int sizeDp, boolean alignBaseline,
                                           ExtendedStringCallback callback, boolean suppressTouch)
    {
        return render(context, text, instructions, sizeDp, alignBaseline, callback, suppressTouch);
    }

    /**
     * The text with each smiley code drawn as its picture, sizeDp square. With render instructions
     * only their ranges are smileys; without, every code that starts the text or follows white
     * space is. A tap on a smiley goes to the callback unless touch is suppressed.
     */
    public static Spannable render(Context context, CharSequence text, RenderInstructionSet instructions, int sizeDp, boolean alignBaseline,
                                   ExtendedStringCallback callback, boolean suppressTouch)
    {
        SpannableStringBuilder out = new SpannableStringBuilder(text == null ? "" : text);
        if (out.length() == 0) {
            return out;
        }
        Resources resources = context.getResources();
        int size = Math.round(sizeDp * resources.getDisplayMetrics().density);
        boolean clickable = callback != null && !suppressTouch;
        String plain = out.toString();
        if (instructions != null && instructions.getRenderInstructions() != null) {
            for (RenderInstruction instruction : instructions.getRenderInstructions()) {
                Integer start = instruction.getStart(), end = instruction.getEnd();
                if (start == null || end == null || start < 0 || end > plain.length() || start >= end) {
                    continue;
                }
                ResourceSticker smiley = BY_TEXT.get(plain.substring(start, end));
                if (smiley != null) {
                    addSpan(out, resources, smiley, start, size, alignBaseline, callback, clickable);
                }
            }
            return out;
        }
        int i = 0;
        while (i < plain.length()) {
            ResourceSticker match = null;
            if (i == 0 || Character.isWhitespace(plain.charAt(i - 1))) {
                for (ResourceSticker smiley : BUNDLED) {
                    if (plain.startsWith(smiley.getText(), i) && (match == null || smiley.getText().length() > match.getText().length())) {
                        match = smiley;
                    }
                }
            }
            if (match == null) {
                i++;
            } else {
                addSpan(out, resources, match, i, size, alignBaseline, callback, clickable);
                i += match.getText().length();
            }
        }
        return out;
    }

    private static void addSpan(SpannableStringBuilder out, Resources resources, ResourceSticker smiley, int start, int size, boolean alignBaseline,
                                ExtendedStringCallback callback, boolean clickable)
    {
        Drawable drawable = resources.getDrawable(smiley.getResourceId());
        if (drawable == null) {
            return;
        }
        EmojiSpan span = new EmojiSpan(drawable.mutate(), smiley.getText(), smiley.getTitle(), callback, size, clickable, alignBaseline);
        out.setSpan(span, start, start + smiley.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
