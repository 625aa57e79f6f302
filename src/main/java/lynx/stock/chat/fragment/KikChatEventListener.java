/*
 * EventListener that reacts to every event by calling KikChatFragment.handleEvent on the captured
 * fragment.
 */
package lynx.stock.chat.fragment;

import com.fenterex.events.EventListener;

final class KikChatEventListener implements EventListener {
    private final KikChatFragment fragment;

    private KikChatEventListener(KikChatFragment fragment) {
        this.fragment = fragment;
    }

    public static EventListener create(KikChatFragment fragment) {
        return new KikChatEventListener(fragment);
    }

    @Override
    public final void onEvent(Object first, Object second) {
        // Both event arguments are ignored, so the handler cannot tell events apart.
        KikChatFragment.handleEvent(this.fragment);
    }
}
