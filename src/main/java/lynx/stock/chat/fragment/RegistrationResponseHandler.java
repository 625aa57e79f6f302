/*
 * Rx Func1 that casts each item to OutgoingRequest and returns what the static
 * saveRegisteredAccount gives for it and the captured fragment. A null item passes the cast, and
 * any other type throws ClassCastException.
 */
package lynx.stock.chat.fragment;

import kik.core.net.outgoing.OutgoingRequest;
import rx.functions.Func1;

final class RegistrationResponseHandler implements Func1 {
    private final KikRegistrationFragmentAbstract fragment;

    private RegistrationResponseHandler(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Func1 create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new RegistrationResponseHandler(kikRegistrationFragmentAbstract);
    }

    @Override // rx.functions.Func1
    public Object call(Object request) {
        return KikRegistrationFragmentAbstract.saveRegisteredAccount(this.fragment, (OutgoingRequest) request);
    }
}
