package lynx.stock.chat.fragment;

import kik.core.net.outgoing.OutgoingRequest;
import rx.functions.Func1;

final class RegistrationRetryHandler implements Func1 {
    private final KikRegistrationFragmentAbstract fragment;
    /**
     * Both strings are fixed when the handler is created, so every call, including repeated
     * retries, passes the same pair.
     */
    private final String username;
    private final String password;

    private RegistrationRetryHandler(KikRegistrationFragmentAbstract fragment, String username, String password) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
    }

    public static Func1 create(KikRegistrationFragmentAbstract fragment, String username, String password) {
        return new RegistrationRetryHandler(fragment, username, password);
    }

    @Override // rx.functions.Func1
    public Object call(Object request) {
        // username goes before password, following the argument order of create. Swapping them
        // at the call site swaps them here.
        return KikRegistrationFragmentAbstract.logInRegisteredAccount(this.fragment, this.username, this.password, (OutgoingRequest) request);
    }
}
