/*
 * SafetyNetValidator subscribes this listener to the connection's connected state. Each time the
 * emitted value is false, it asks the validator for a new nonce; a null value would throw on
 * unboxing.
 */
package lynx.stock.challenge;

import com.fenterex.events.EventListener;

final class ReconnectListener implements EventListener {

    private final SafetyNetValidator validator;

    private ReconnectListener(SafetyNetValidator validator) {
        this.validator = validator;
    }

    public static EventListener of(SafetyNetValidator validator) {
        return new ReconnectListener(validator);
    }

    @Override
    public final void onEvent(Object emitter, Object args) {
        if (!((Boolean) args)) {
            this.validator.requestNonce();
        }

    }
}
