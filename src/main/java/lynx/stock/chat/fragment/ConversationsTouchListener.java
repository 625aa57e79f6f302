/*
 * Instance-bound touch listener: every touch on the attached view asks the conversations fragment
 * whether to consume it, without handing over the view or the event.
 */
package lynx.stock.chat.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ConversationsTouchListener implements View.OnTouchListener {
    private final KikConversationsFragment fragment;

    private ConversationsTouchListener(KikConversationsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(KikConversationsFragment fragment) {
        return new ConversationsTouchListener(fragment);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // The fragment's boolean goes straight back to Android as the consumed flag.
        return fragment.onConversationsTouch();
    }
}
