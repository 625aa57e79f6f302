package lynx.stock.chat.fragment;

import kik.core.net.outgoing.OutgoingRequest;
import rx.functions.Func1;

final class RegistrationResponseMapper implements Func1 {
    private final KikRegistrationFragmentAbstract fragment;

    private RegistrationResponseMapper(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        this.fragment = kikRegistrationFragmentAbstract;
    }

    public static Func1 create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract) {
        return new RegistrationResponseMapper(kikRegistrationFragmentAbstract);
    }

    @Override // rx.functions.Func1
    public Object call(Object request) {
        // The cast rule matches the response handler, but the item goes to
        // showRegistrationError. Any item that is not an OutgoingRequest fails with
        // ClassCastException.
        return KikRegistrationFragmentAbstract.showRegistrationError(this.fragment, (OutgoingRequest) request);
    }
}
