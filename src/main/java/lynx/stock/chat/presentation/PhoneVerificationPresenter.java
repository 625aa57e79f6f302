/*
 * Contract for the code-entry step after a code was requested. start hands over the request id,
 * the number, keyboard, network provider, dialog host and context. The listener learns of
 * verification, of failure with a reason code, and of resend progress.
 */
package lynx.stock.chat.presentation;

import android.content.Context;

import lynx.stock.challenge.PhoneNumberModel;
import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.view.VerificationCodeInput;
import lynx.stock.util.KeyboardManipulator;

public interface PhoneVerificationPresenter extends ViewPresenter<VerificationCodeInput>
{
    public void start(String requestId, PhoneNumberModel phoneNumber, KeyboardManipulator keyboard, PhoneVerificationNetworkProvider networkProvider, PhoneVerificationListener listener, DialogHost dialogHost, Context context);

    public interface PhoneVerificationListener
    {
        public void onVerified(String result, PhoneNumberModel phoneNumber);

        public void onVerificationFailed(int reason);

        public void onResendStarted();

        public void onCodeResent(String requestId);
    }
}
