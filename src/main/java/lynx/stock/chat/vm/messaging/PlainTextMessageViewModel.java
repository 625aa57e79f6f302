/*
 * Holds a text bubble's body, title and footer in subjects and derives its layout from them. The
 * body starts as the message's text, and setTexts replaces all three. render counts the body's
 * lines, and isExpandable and getMaxLines read that count to decide collapsing. getRenderSize
 * classifies short emoji-only bodies, and text size, horizontal padding, gravity and isBigSmiley
 * follow from it, while top and bottom padding depend on whether a title or footer is set.
 */
package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.util.TextHelper;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.content.ContentStore;
import kik.core.datatypes.Message;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.messages.MessageStore;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.videochat.VideoChatSession;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The bubble of a plain text message: its body, an optional title and footer, and how many lines
 * it shows before it is expanded.
 */
public class PlainTextMessageViewModel extends AbstractMessageViewModel implements ITextMessageViewModel {
    /** Lines a long message shows until it is tapped open. */
    static final int COLLAPSED_LINES = 8;

    /**
     * Filled by injectPlainTextMessageViewModel, which attach calls after super.attach; null
     * before attach.
     */
    @Inject protected MetricsReporter metricsReporter;
    @Inject protected RosterStore rosterStore;
    @Inject protected GroupStore groupStore;
    @Inject protected LocalStorage localStorage;
    @Inject protected ContentStore contentStore;
    @Inject protected TimestampSource timestampSource;
    @Inject protected ExperimentManager experiments;
    @Inject protected OneTimeUseFlagStore oneTimeUseFlagStore;
    @Inject protected VideoChatSession videoChatSession;
    @Inject protected StreamSource<Bitmap> streamSource;
    @Inject protected MessageStore messageStore;
    @Inject protected UserDirectory userDirectory;
    @Inject protected Mixpanel analytics;
    @Inject protected TextHelper utils;
    @Inject protected LocalStorage storage;

    private final BehaviorSubject<String> body;
    private final BehaviorSubject<String> title = BehaviorSubject.create((String) null);
    private final BehaviorSubject<String> footer = BehaviorSubject.create((String) null);
    /**
     * Zero until render runs, so the bubble is not expandable before that.
     */
    private final BehaviorSubject<Integer> lineCount = BehaviorSubject.create(0);

    public PlainTextMessageViewModel(Message message, String chatId, Observable<?> chat, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> replyTo, Observable<Boolean> selected) {
        super(message, chatId, chat, previousMessage, nextMessage, replyTo, selected);
        // A null message gives a null body, which render counts as zero lines.
        body = BehaviorSubject.create(message == null ? null : message.getText());
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectPlainTextMessageViewModel(this);
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.Text;
    }

    @Override
    public void setTexts(String body, String title, String footer) {
        // Each subject emits at once, but lineCount is not updated, so render must run again after
        // the body changes.
        this.body.onNext(body);
        this.title.onNext(title);
        this.footer.onNext(footer);
    }

    /** Measures the body: the line count decides whether the bubble can be expanded. */
    @Override
    public void render() {
        String text = body.getValue();
        // The -1 limit keeps trailing empty lines: "a\nb\n" counts 3, "a" counts 1, and an empty
        // or null body counts 0.
        lineCount.onNext(text == null || text.isEmpty() ? 0 : text.split("\n", -1).length);
    }

    @Override
    public Observable<String> getBody() {
        return body;
    }

    @Override
    public Observable<String> getTitle() {
        return title;
    }

    @Override
    public Observable<Boolean> isFooterVisible() {
        return footer.map(f -> f != null && !f.isEmpty());
    }

    @Override
    public Observable<Integer> getLineCount() {
        return lineCount;
    }

    @Override
    public Observable<Integer> getMaxLines() {
        // Only a collapsed bubble whose body has more than 8 lines is cut to COLLAPSED_LINES;
        // isExpandable is read when each collapse state arrives, not when lineCount changes.
        return isCollapsed().map(c -> c && isExpandable() ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    @Override
    public boolean isExpandable() {
        // Uses the last rendered count: 9 lines is expandable, exactly 8 is not.
        return lineCount.getValue() > COLLAPSED_LINES;
    }

    /** A message of one to three emoji is drawn at double or triple height. */
    protected TextRenderSize getRenderSize() {
        String text = body.getValue();
        if (text == null || text.trim().isEmpty()) {
            return TextRenderSize.Default;
        }
        String trimmed = text.trim();
        // Counts code points rather than chars, so an emoji stored as a surrogate pair counts
        // once.
        int count = trimmed.codePointCount(0, trimmed.length());
        for (int i = 0; i < trimmed.length(); i = trimmed.offsetByCodePoints(i, 1)) {
            int cp = trimmed.codePointAt(i);
            // Any letter, digit, whitespace or code point below U+2000, which includes all of
            // ASCII, makes the body ordinary text; only inner whitespace can match, since the ends
            // were trimmed.
            if (Character.isLetterOrDigit(cp) || Character.isWhitespace(cp) || cp < 0x2000) {
                return TextRenderSize.Default;
            }
        }
        // One emoji code point gives TripleHeight, two or three give DoubleHeight, and four or
        // more give Default; an emoji built from several code points is counted by its parts.
        return count <= 1 ? TextRenderSize.TripleHeight : count <= 3 ? TextRenderSize.DoubleHeight : TextRenderSize.Default;
    }

    @Override
    public Observable<Float> getTextSize() {
        // Maps the render size to 48, 32 or 16, so a single emoji is drawn at three times the
        // normal size.
        switch (getRenderSize()) {
            case TripleHeight:
                return Observable.just(48f);
            case DoubleHeight:
                return Observable.just(32f);
            default:
                return Observable.just(16f);
        }
    }

    @Override
    public Observable<Integer> getTextColor() {
        return messageTextColor();
    }

    @Override
    public Observable<Boolean> isBigSmiley() {
        // Re-evaluated on every body change, reading the current body through getRenderSize.
        return body.map(b -> getRenderSize() != TextRenderSize.Default);
    }

    /** None beside the content: the body shows, with its markup, in the bubble's text (getBody). */
    @Override
    public Observable<String> messageText() {
        return Observable.just("");
    }

    @Override
    public Observable<String> footerText() {
        return footer.map(f -> f == null ? "" : f);
    }

    @Override
    public Observable<Float> getLetterSpacing() {
        return Observable.just(0f);
    }

    @Override
    public Observable<Integer> getVerticalPadding() {
        // Sums the two paddings: a title and a footer together give 8, neither gives 0.
        return Observable.combineLatest(getTopPadding(), getBottomPadding(), (top, bottom) -> top + bottom);
    }

    /** A big smiley sits in the bubble without side padding. */
    @Override
    public Observable<Integer> getHorizontalPadding() {
        return isBigSmiley().map(big -> big ? 0 : 12);
    }

    @Override
    public Observable<Integer> getMinHeight() {
        return Observable.just(0);
    }

    @Override
    public Observable<Integer> getMinWidth() {
        return Observable.just(0);
    }

    @Override
    public Observable<Integer> getGravity() {
        return isBigSmiley().map(big -> big ? android.view.Gravity.CENTER : android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL);
    }

    @Override
    public boolean isLinkify() {
        return true;
    }

    /** A tap on a smiley of the text is a tap on the bubble. */
    @Override
    public void onLinkClick(String text, String title, String action) {
        onTap();
    }

    @Override
    public Observable<Integer> getTopPadding() {
        // Any non-null title, even an empty one, adds 4.
        return title.map(t -> t == null ? 0 : 4);
    }

    @Override
    public Observable<Integer> getBottomPadding() {
        // Any non-null footer adds 4, while isFooterVisible also requires it to be non-empty.
        return footer.map(f -> f == null ? 0 : 4);
    }

    @Override
    public RenderInstructionSet getRenderInstructions() {
        return null;
    }
}
