/*
 * Sends a Mixpanel event that has already been built. It keeps no state, so one shared instance
 * serves all callers.
 */
package lynx.stock.chat.vm.chats.profile;

import com.zenlafen.stock.Mixpanel;

import rx.functions.Action1;

final class MixpanelFlushAction implements Action1 {
    private static final MixpanelFlushAction INSTANCE = new MixpanelFlushAction();

    private MixpanelFlushAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object event) {
        ((Mixpanel.Event) event).send();
    }
}
