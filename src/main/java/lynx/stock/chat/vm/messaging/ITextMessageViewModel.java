package lynx.stock.chat.vm.messaging;

import com.fenterex.message.model.attachments.RenderInstructionSet;

import rx.Observable;

public interface ITextMessageViewModel extends IMessageViewModel {
    /**
     * All three parameters are Strings, so swapping them still compiles. The order is body, then
     * title, then footer.
     */
    void setTexts(String body, String title, String footer);

    void render();

    Observable<String> getBody();

    Observable<Integer> getLineCount();

    boolean isExpandable();

    Observable<Float> getTextSize();

    Observable<Integer> getTextColor();

    Observable<Integer> getTopPadding();

    Observable<Integer> getBottomPadding();

    enum TextRenderSize {
        Default,
        DoubleHeight,
        TripleHeight
    }

    Observable<Float> getLetterSpacing();

    /** Padding above and below the text (one value for both). */
    Observable<Integer> getVerticalPadding();

    /** Padding left and right of the text (one value for both). */
    Observable<Integer> getHorizontalPadding();

    Observable<Integer> getMinHeight();

    Observable<Integer> getMinWidth();

    Observable<Integer> getGravity();

    boolean isLinkify();

    /** A smiley in the text tapped: its code, its title, and "long_press" for a long press. */
    void onLinkClick(String text, String title, String action);

    RenderInstructionSet getRenderInstructions();
}
