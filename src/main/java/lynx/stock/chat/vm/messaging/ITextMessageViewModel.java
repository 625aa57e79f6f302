package lynx.stock.chat.vm.messaging;

import com.fenterex.message.model.attachments.RenderInstructionSet;

import rx.d_2;

public interface ITextMessageViewModel extends IMessageViewModel {
    /**
     * All three parameters are Strings, so swapping them still compiles. The order is body, then
     * title, then footer.
     */
    void setTexts(String body, String title, String footer);

    void render();

    d_2<String> getBody();

    d_2<Integer> getLineCount();

    boolean isExpandable();

    d_2<Float> getTextSize();

    d_2<Integer> getTextColor();

    d_2<Integer> getTopPadding();

    d_2<Integer> getBottomPadding();

    enum TextRenderSize {
        Default,
        DoubleHeight,
        TripleHeight
    }

    RenderInstructionSet getRenderInstructions();
}
