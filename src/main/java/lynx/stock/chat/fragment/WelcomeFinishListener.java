/*
 * Event listener that calls finish on the welcome fragment captured by create for every event.
 * Both sender and value are ignored, so any event that reaches it triggers finish.
 */
package lynx.stock.chat.fragment;

import com.fenterex.events.EventListener;

final class WelcomeFinishListener implements EventListener {
    private final KikWelcomeFragment fragment;

    private WelcomeFinishListener(KikWelcomeFragment kikWelcomeFragment) {
        this.fragment = kikWelcomeFragment;
    }

    public static EventListener create(KikWelcomeFragment kikWelcomeFragment) {
        return new WelcomeFinishListener(kikWelcomeFragment);
    }

    @Override // com.fenterex.events.EventListener
    public void onEvent(Object sender, Object value) {
        this.fragment.finish();
    }
}
