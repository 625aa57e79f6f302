/*
 * Declares what a bio editor exposes to its view: observables for error text, remaining count and
 * error state, the validator and formatter for the input field, and the ErrorType values that
 * drive them.
 */
package lynx.stock.chat.vm.chats.profile;

import lynx.stock.chat.view.ValidateableInputView;
import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

public interface IBioEditorViewModel extends ComponentLifecycle {
    Observable<String> observeErrorMessage();
    Observable<String> observeRemainingCount();
    Observable<Boolean> observeHasError();
    ValidateableInputView.TextValidator getInputValidator();
    ValidateableInputView.TextFormatter getInputFormatter();

    /**
     * NONE means valid; the next two come from local checks and the last three from a failed save.
     */
    enum ErrorType {
        NONE(""),
        TOO_LONG("too-long"),
        CONTAINS_LINK("inline-link-error"),
        SERVER_ERROR_BAD_WORD("blacklist-error"),
        SERVER_ERROR_UNKNOWN("server-error-unknown"),
        NETWORK_ERROR("network-error");

        /**
         * Sent as error_reason when a save fails; it is "" for NONE.
         */
        public final String metricName;

        private ErrorType(String metricName) {
            this.metricName = metricName;
        }
    }
}
