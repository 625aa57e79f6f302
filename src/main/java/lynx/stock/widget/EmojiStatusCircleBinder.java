/*
 * Rx action that pushes each emitted value into the captured circle view's setEmojiStatus; a value
 * of another type throws ClassCastException, while null is passed through.
 */
package lynx.stock.widget;

import kik.core.chat.profile.EmojiStatus;
import rx.functions.Action1;

final class EmojiStatusCircleBinder implements Action1
{
    private final EmojiStatusCircleView statusView;
    
    private EmojiStatusCircleBinder(final EmojiStatusCircleView statusView) {
        this.statusView = statusView;
    }
    
    public static Action1 create(final EmojiStatusCircleView emojiStatusCircleView) {
        return new EmojiStatusCircleBinder(emojiStatusCircleView);
    }
    
    @Override
    public final void call(final Object o) {
        this.statusView.setEmojiStatus((EmojiStatus)o);
    }
}
