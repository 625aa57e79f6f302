/*
 * Shared stateless subscriber that sends each prepared analytics event it receives; every item
 * must be a Mixpanel.Event, or the cast fails.
 */
package lynx.stock.chat.vm.profile.gridvm;

import com.zenlafen.stock.Mixpanel;

import rx.functions.Action1;

final class SendEventAction implements Action1 {
    private static final SendEventAction INSTANCE = new SendEventAction();

    private SendEventAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object event) {
        ((Mixpanel.Event) event).send();
    }
}
