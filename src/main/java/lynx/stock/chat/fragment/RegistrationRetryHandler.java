package lynx.stock.chat.fragment;

import kik.core.net.outgoing.OutgoingRequest;
import rx.functions.Func1;

final class RegistrationRetryHandler implements Func1 {
    private final KikRegistrationFragmentAbstract fragment;
    /**
     * Both strings are fixed when the handler is created, so every call, including repeated
     * retries, passes the same pair.
     */
    private final String firstText;
    private final String secondText;

    private RegistrationRetryHandler(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract, String str, String str2) {
        this.fragment = kikRegistrationFragmentAbstract;
        this.firstText = str;
        this.secondText = str2;
    }

    public static Func1 create(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract, String str, String str2) {
        return new RegistrationRetryHandler(kikRegistrationFragmentAbstract, str, str2);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // firstText goes before secondText, following the argument order of create. Swapping them
        // at the call site swaps them here.
        return KikRegistrationFragmentAbstract.retryRegistration(this.fragment, this.firstText, this.secondText, (OutgoingRequest) obj);
    }
}
