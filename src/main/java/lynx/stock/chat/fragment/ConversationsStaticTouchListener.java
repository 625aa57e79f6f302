/*
 * Shared, stateless touch listener: one instance serves every view it is set on and defers to a
 * static method on the conversations fragment, so it holds no fragment reference.
 */
package lynx.stock.chat.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ConversationsStaticTouchListener implements View.OnTouchListener {
    private static final ConversationsStaticTouchListener INSTANCE = new ConversationsStaticTouchListener();

    private ConversationsStaticTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Returning true tells Android the touch was consumed; that decision rests wholly with
        // onStaticTouch.
        return KikConversationsFragment.onStaticTouch(motionevent);
    }
}
